/*
 * Keeps one lazily created scanner that holds only the application context, so a passed activity
 * is never retained. Each package is forwarded to the engine built for that context.
 */
package com.lanretro.android.spot.scan;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * Scans one installed package through the process-wide ScanEngine.
 */
public class PackageScanner
{
	private static PackageScanner instance;

	private Context context;

	private PackageScanner(Context context)
	{
		this.context = context.getApplicationContext();
	}

	/**
	 * Synchronized so two threads on first use cannot build two instances; the contexts passed on
	 * later calls are ignored.
	 */
	public static synchronized PackageScanner getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new PackageScanner(context);
		}
		return instance;
	}

	/**
	 * Returns the engine's matches for the package, or null if the scan fails.
	 */
	public final List scan(PackageInfo info)
	{
		return ScanEngine.getInstance(context).scanPackage(info);
	}
}
