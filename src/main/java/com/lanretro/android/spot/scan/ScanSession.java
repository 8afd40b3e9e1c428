/*
 * Only forces EngineSingleton to be created; nothing else runs here.
 */
package com.lanretro.android.spot.scan;

/**
 * Marks the start of a scan of the installed packages.
 */
public class ScanSession
{
	public static void start()
	{
		EngineSingleton.getInstance();
	}
}
