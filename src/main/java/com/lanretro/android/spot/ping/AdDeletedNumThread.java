/*
 * Adds count to the Q total, which is stored as a string in the ping row with request id 12001,
 * and does so on its own thread. The row is read, parsed, increased and upserted. If no row
 * exists, the count is dropped; AdDetectedNumThread is the thread that inserts the row, seeding Q
 * with "0".
 */
package com.lanretro.android.spot.ping;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

final class AdDeletedNumThread extends Thread {
    final Context context;

    final int count;

    AdDeletedNumThread(final String name, final Context context, final int count) {
        super(name);
        this.context = context;
        this.count = count;
    }

    @Override
    public final void run() {
        // update Q (ad deleted number)
        PingDatabase db = PingDatabase.getInstance(context);

        String request_id = "12001";

        Cursor c = db.queryPing(request_id, null, null);

        if (c != null && c.getCount() > 0) {
            // update
            c.moveToFirst();
            int qNumber;
            String qStr = c.getString(c.getColumnIndex("Q"));
            // A null or non-numeric Q makes parseInt throw, ending the thread.
            qNumber = Integer.parseInt(qStr);
            c.close();

            // Example: a stored "3" plus a count of 2 writes "5".
            qNumber += count;

            ContentValues cv = new ContentValues();
            cv.put("Q", "" + qNumber);
            db.upsertPing(request_id, null, null, cv);

            db.close();
        }
        else {
            if (c != null)
                c.close();
            db.close();
        }
    }
}
