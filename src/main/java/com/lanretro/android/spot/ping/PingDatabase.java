/*
 * Wraps one shared SQLite connection to the Ping table in a reference-counted singleton, and
 * offers insert, delete, upsert and query calls that each set or filter the type column. Each
 * getInstance call adds one reference and reopens the connection if an earlier close shut it. Each
 * close drops one reference, and the connection closes only when the count reaches zero, so every
 * getInstance needs a matching close. Caller where clauses get " and type=?" appended, with the
 * type bound as the last argument.
 */
package com.lanretro.android.spot.ping;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * This is the class which is used for database operations with the PingDatabase.
 */
public class PingDatabase {

    /**
     * Guards creation of the instance, the reference count and reopening of the connection.
     */
    private static final Object lock = new Object();
    private static PingDatabase instance = null;
    /**
     * Number of getInstance calls not yet matched by a close, shared by all callers.
     */
    private static int openCount = 0;
    private SQLiteDatabase database;
    private SQLiteOpenHelper helper;

    /**
     * The context is used only here, so later getInstance calls reuse the helper built from the
     * first caller's context.
     */
    private PingDatabase(Context context) {
        helper = new PingDatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    public static PingDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new PingDatabase(context);
            }
        }
        // Runs on every call, not only the first: the count goes up once per caller, and a
        // connection closed when the count last reached zero is reopened here.
        synchronized (lock) {
            openCount++;
            if (!instance.database.isOpen()) {
                instance.database = instance.helper.getWritableDatabase();
            }
        }
        return instance;
    }

    public final void close() {
        synchronized (lock) {
            if (openCount > 0) {
                openCount--;
            }
            // Extra close calls cannot push the count below zero; at zero the connection is
            // closed, and the next getInstance reopens it.
            if (openCount <= 0) {
                database.close();
            }
        }
    }

    /**
     * Type and module id are put into the caller's ContentValues itself, so that object is changed
     * in place.
     */
    public final void insertPing(String type_, ContentValues values_) {
        values_.put("type", type_);
        values_.put("Module", PingUtil.getModuleId());
        database.insert("Ping", null, values_);
    }

    public final void deletePing(String type_, String where_, String[] selectionArgs_) {
        // The type always takes the last bind slot; with null args, a one-slot array holds just
        // the type. Example: where "A=?" with ["x"] becomes "A=? and type=?" with ["x", type].
        String[] args = selectionArgs_ == null ? new String[1] : Arrays.copyOf(selectionArgs_, selectionArgs_.length + 1);
        args[args.length - 1] = type_;
        database.delete("Ping", TextUtils.isEmpty(where_) ? "type=?" : where_ + " and type=?", args);
    }

    public final void upsertPing(String type_, String where_, String[] selectionArgs_, ContentValues values_) {
        if (TextUtils.isEmpty(where_)) {
            where_ = "type=?";
            selectionArgs_ = new String[]{type_};
        } else {
            where_ = where_ + " and type=?";
            String[] tmpArgs = new String[selectionArgs_.length + 1];
            System.arraycopy(selectionArgs_, 0, tmpArgs, 0, selectionArgs_.length);
            tmpArgs[selectionArgs_.length] = type_;
            selectionArgs_ = tmpArgs;
        }

        // The query only counts matches: zero rows leads to an insert, exactly one to an update of
        // that row, and more than one to an exception.
        Cursor c = database.query("Ping", new String[]{"Module", "type"},
                where_, selectionArgs_, null, null, null);

        // Copying keeps the caller's values unchanged while module and type are forced onto the
        // row.
        ContentValues cvs = new ContentValues(values_);
        cvs.put("Module", PingUtil.getModuleId());
        cvs.put("type", type_);

        if (!c.moveToFirst()) {
            c.close();
            if (database.insertOrThrow("Ping", null, cvs) == -1) {
                throw new SQLException("Failed to insert values for " +
                        PingUtil.getModuleId() + ", ping type =" + type_);
            }
        } else {
            // Once moveToFirst has succeeded, isLast being false means a second row exists.
            if (!c.isLast()) {
                c.close();
                throw new SQLException("Cannot update Ping table since multiple rows are selected.");
            }
            c.close();
            database.update("Ping", cvs, where_, selectionArgs_);
        }
    }

    /**
     * Returns an open cursor over columns A through Z, which the caller must close.
     */
    public final Cursor queryPing(String type_, String where_, String[] selectionArgs_) {
        if (TextUtils.isEmpty(where_)) {
            where_ = " type = ?";
            selectionArgs_ = new String[]{type_};
        } else {
            where_ = where_ + " and type = ?";
            String[] tmpArgs = new String[selectionArgs_.length + 1];
            System.arraycopy(selectionArgs_, 0, tmpArgs, 0, selectionArgs_.length);
            tmpArgs[selectionArgs_.length] = type_;
            selectionArgs_ = tmpArgs;
        }

        return database.query("Ping", "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z".split(","), where_,
                selectionArgs_, null, null, null);
    }
}
