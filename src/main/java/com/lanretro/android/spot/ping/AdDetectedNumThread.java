/*
 * Adds count to the P total, which is stored as a string in the ping row with request id 12001,
 * and does so on its own thread. An existing row is read, parsed, increased and upserted. A
 * missing row is inserted with P equal to count and Q set to "0".
 */
package com.lanretro.android.spot.ping;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

final class AdDetectedNumThread extends Thread {
    final Context context;

    final int count;

    AdDetectedNumThread(final String name, final Context context, final int count) {
        super(name);
        this.context = context;
        this.count = count;
    }

    @Override
    public final void run() {
        // P (ad detected number)
        PingDatabase db = PingDatabase.getInstance(context);

        String request_id = "12001";

        Cursor c = db.queryPing(request_id, null, null);

        if (c != null && c.getCount() > 0) {
            // update
            c.moveToFirst();
            int pNumber;
            String pStr = c.getString(c.getColumnIndex("P"));
            // A null or non-numeric P makes parseInt throw NumberFormatException, ending the
            // thread.
            pNumber = Integer.parseInt(pStr);
            c.close();

            pNumber += count;

            ContentValues cv = new ContentValues();
            cv.put("P", "" + pNumber);
            db.upsertPing(request_id, null, null, cv);

            db.close();
        }
        else {
            // insert
            if (c != null)
                c.close();
            
            // Example: a first report of 4 detections stores P as "4" and Q as "0".
            int pNumber = count;
            ContentValues cv = new ContentValues();
            cv.put("P", "" + pNumber);
            // Seeding Q lets AdDeletedNumThread later parse and increase it.
            cv.put("Q", "0");
            db.insertPing(request_id, cv);

            db.close();
        }
    }

}
