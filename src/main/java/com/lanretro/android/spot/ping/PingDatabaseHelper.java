/*
 * Opens ping.db at schema version 1 and creates the Ping table on first open: type and Module,
 * then one TEXT column for each letter from A to Z, built in a loop.
 */
package com.lanretro.android.spot.ping;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the "Ping" table: the ping type, the Module id and the columns A to Z. Every column is
 * TEXT, so numbers and booleans are stored as the text that readPingEntries reads back and that
 * PingUtil.deleteMatching compares.
 */
class PingDatabaseHelper extends SQLiteOpenHelper {

    PingDatabaseHelper(Context context) {
        super(context, "ping.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE Ping (type TEXT, Module TEXT");
        for (char c = 'A'; c <= 'Z'; c++) {
            // For example, the finished statement is "CREATE TABLE Ping (type TEXT, Module TEXT, A
            // TEXT, B TEXT, ..., Z TEXT)", 28 columns in all.
            sql.append(", ").append(c).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
