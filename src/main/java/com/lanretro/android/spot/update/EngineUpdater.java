/*
 * Update item for the scan engine. Its size starts as the loaded engine sequence. install hands
 * the unpacked engine jar to ScanEngine.reloadEngine, which keeps the active definitions.
 */
package com.lanretro.android.spot.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanretro.android.spot.R;
import com.lanretro.android.spot.scan.ScanEngine;
import com.lanretro.liveupdate.UpdateItem;

import java.io.File;

public class EngineUpdater extends UpdateItem
{

	public EngineUpdater(Context context)
	{
		// Lookup failures are only printed; the size stays unset while the description, name,
		// version and language are still set.
		try {
			long engineSeqNo = ScanEngine.getInstance(context)
					.getEngineSeq();
			

				super.setSize(engineSeqNo);
				Log.isLoggable("NortonSpot", Log.DEBUG);
		
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.setDescription(context.getString(R.string.scan_engine));
		super.setName("Norton Spot Engine");
		super.setVersion("1.0");
		super.setLanguage("symalllanguages");
	}

    /* (non-Javadoc)
     * @see com.lanretro.liveupdate.UpdateItem#install(android.content.Context, java.lang.String, long, java.lang.String)
     */
	@Override
	public final boolean install(Context context, String fileName, long length,
			String path)
	{
		// A null or mismatched item name, or an empty path, ends the install with false before the
		// engine is touched.
		if (fileName == null)
		{
			return false;
		}
		if (!fileName.equals("Norton Spot Engine"))
		{
			return false;
		}
		if (TextUtils.isEmpty(path))
		{
			return false;
		}

		// where the files were unpacked
		if (!path.endsWith("/"))
			path += "/";
		
		String engineJar = "MobileSecurityEngine.jar";
		
			// With path /x/pkg, the jar checked is /x/pkg/MobileSecurityEngine.jar; a missing jar
			// returns false.
			File f = new File(path + engineJar);
			if (f.exists())
			{
				Log.isLoggable("NortonSpot", Log.DEBUG);
				// load the engine
				boolean success = ScanEngine.getInstance(context)
						.reloadEngine(f);
				// A failed reload returns false and leaves the size unchanged.
				if (!success)
				{
					return false;
				}
			
				 long updateSeq = ScanEngine.getInstance(context).getDefsSeq();
				 
					Log.isLoggable("LiveUpdate", Log.DEBUG);
				 //engine updated LiveUpdate item size to current def sequence.
				 super.setSize(updateSeq);
			}
			else
			{
				return false;
			}
		
		
		return true;
	}

}
