/*
 * Update item for the definitions. It reports the loaded definitions sequence as its size, and on
 * install it hands the unpacked definitions file to ScanEngine.reloadDefinitions.
 */
package com.lanretro.android.spot.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanretro.android.spot.scan.ScanEngine;
import com.lanretro.liveupdate.UpdateItem;

import java.io.File;

public class DefinitionsUpdater extends UpdateItem
{
	 
	public DefinitionsUpdater(Context context)
	{
			// If the engine or sequence lookup throws, the size stays unset, but the name, version
			// and language are still set.
			try {
				long defsSeqNo = ScanEngine.getInstance(context)
						.getDefsSeq();
				super.setSize(defsSeqNo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		super.setName("Norton Spot Definitions");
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
		// A null or different item name, or an empty path, returns false before the engine is
		// touched.
		if (fileName == null)
		{
			return false;
		}
		if (!fileName.equals("Norton Spot Definitions"))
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
		
		// With path /x/pkg, the file checked is /x/pkg/malwaredefs.bin; a missing file returns
		// false.
		String defFile = "malwaredefs.bin";
		File f = new File(path + defFile);
		if (f.exists())
		{
			boolean success = ScanEngine.getInstance(context).reloadDefinitions(f);
			if (!success)
			{
				return false;
			}
		
			Log.isLoggable("NortonSpot", Log.DEBUG);
		}
		else
		{
			return false;
		}

		return true;
	}
}
