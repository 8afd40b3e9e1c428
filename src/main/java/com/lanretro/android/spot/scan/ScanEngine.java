/*
 * Keeps one scanner loaded from one of two on-disk slots, ping and pong. On the first getInstance
 * it uses whichever existing slot loads, or else copies the bundled engine and defs assets into
 * slot 0. An update copies the new part, plus the active slot's other part, into the inactive slot
 * and loads it. Only when that succeeds does it switch activeSlot and scanner and clear the old
 * slot. scanPackage runs each scan on the current scanner.
 */
package com.lanretro.android.spot.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.util.Log;

import com.lanretro.starmobile.androidwrapper.DynamicEngineLoader;
import com.lanretro.starmobile.androidwrapper.MobileSecurityEngineUtils;
import com.lanretro.starmobile.engine.MobileSecurityEngineException;
import com.lanretro.starmobile.engine.MobileSecurityEngineFactory;
import com.lanretro.starmobile.engine.MobileSecurityScanner;
import com.lanretro.util.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScanEngine 
{
	private static ScanEngine instance;
	private static boolean initialized = false;
	
	private Context context;
	
	private StagingSlot slots[];
	/**
	 * Index of the loaded slot, or -1 while nothing is loaded.
	 */
	private int activeSlot;
	/**
	 * Replaced only by tryLoadSlot, after both engine and definitions loaded from one slot; null
	 * while nothing has loaded.
	 */
	private MobileSecurityScanner scanner;
	
	private ScanEngine(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Only the context from the first call is kept; later callers' contexts are ignored.
	 */
	public static synchronized ScanEngine getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new ScanEngine(context);
			
			Log.isLoggable("NortonSpot", Log.DEBUG);
			
			instance.scanner = null;
			
			File engineRoot = instance.context.getDir("engineData", Context.MODE_PRIVATE);
			instance.slots = new StagingSlot[2];
			// StagingSlot throws IllegalArgumentException if a slot path exists as a file or is
			// not writable, and that exception propagates out of getInstance.
			instance.slots[0] = new StagingSlot(instance, engineRoot, "ping");
			instance.slots[1] = new StagingSlot(instance, engineRoot, "pong");
			
			instance.activeSlot = -1;
			
			// First try loading an already installed slot, if it exists
			for (int i = 0; i < instance.slots.length; i++)
			{
				// tryLoadSlot deletes a slot that fails to load.
				boolean success = instance.tryLoadSlot(instance.slots[i]);
				if (!success) continue;
				
				Log.isLoggable("NortonSpot", Log.DEBUG);
				instance.activeSlot = i;
				// Leaves only one slot on disk: if slot 0 loads, slot 1 is cleared, and the loop
				// stops at the first success.
				instance.slots[instance.nextSlot(instance.activeSlot)].clear();
				break;
			}
			
			// A value of -1 here means neither slot loaded, so the bundled assets are the
			// fallback. If they fail too, scanner stays null, the sequence getters return 0 and
			// both reload methods return false.
			if (instance.activeSlot < 0)
			{
				// We didn't load anything! Copy in the assets from our APK.
				Log.isLoggable("NortonSpot", Log.DEBUG);
				StagingSlot slot = instance.slots[0];
				slot.create();
				try
				{
					// copyAssets copies only the files listed directly under each asset folder.
					instance.copyAssets("engine", slot.getEngineDir());
					instance.copyAssets("defs", slot.getDefsDir());
		        	// Try to load from the new directories in assets
					boolean success = instance.tryLoadSlot(slot);
					
					if (success)
					{
						instance.activeSlot = 0;
						Log.isLoggable("NortonSpot", Log.DEBUG);
					}
				}
				catch (IOException e)
				{
					LogHelper.error("NortonSpot", "Failed to copy engine or defs from assets: " + 
							e.getMessage(), e);
				}
			}
			
			initialized = true;
		}
		return instance;
	}
	
	public final long getDefsSeq() {

		// Stays 0 while no scanner is loaded; otherwise property 3 is read as a Long.
		long defsSeqNo = 0;

		if (scanner == null) {
			Log.isLoggable("NortonSpot", Log.DEBUG);
		} else {
			defsSeqNo = (Long) scanner.getProperty(3);
			Log.isLoggable("NortonSpot", Log.DEBUG);
		}

		return defsSeqNo;
	}

	public final long getEngineSeq() {
		long engineSeqNo = 0;

		if (scanner == null) {
			Log.isLoggable("NortonSpot", Log.DEBUG);
		} else {

			// Property 2 comes back as an Integer and is widened to long.
			engineSeqNo = (Integer) scanner
					.getProperty(2);
			Log.isLoggable("NortonSpot", Log.DEBUG);

		}

		return engineSeqNo;
	}

	
	/**
	 * Keeps the active engine and takes new definitions from srcDirectory, which may be a single
	 * file or a directory.
	 */
	public final boolean reloadDefinitions(File srcDirectory)
	{ 
		if (activeSlot < 0)
		{
			LogHelper.warn("NortonSpot", "Cannot just load new defs, no valid engine loaded");
			return false;
		}
		else
		{
			return swapSlot(slots[activeSlot].getEngineDir(), srcDirectory);
		}	
	}
	
	/**
	 * Mirror of reloadDefinitions: the new engine comes from srcDirectory, and the definitions are
	 * copied from the active slot.
	 */
	public final boolean reloadEngine(File srcDirectory)
	{
		if (activeSlot < 0)
		{
			LogHelper.warn("NortonSpot", "Cannot just load new engine, no valid defs loaded");
			return false;
		}
		else
		{
			return swapSlot(srcDirectory, slots[activeSlot].getDefsDir());
		}
	}
	
	/**
	 * If the new slot fails to load, tryLoadSlot has already cleared it, and activeSlot and
	 * scanner keep their old values, so the previous engine stays in use.
	 */
	private boolean swapSlot(File engineSrc, File defsSrc)
	{
		// to determine which slot we should install in, always
		// pick the non-active slot
		int nextSlot = nextSlot(activeSlot);
		StagingSlot slot = slots[nextSlot];
		// also, make sure the directory exists
		slot.create();
		
		boolean success = false;
		
		try
		{
			// Both parts are copied so the new slot is complete on its own. For example, with
			// activeSlot 0 this fills pong from ping's engine plus the new definitions.
			copyDirectory(engineSrc, slot.getEngineDir());
			copyDirectory(defsSrc, slot.getDefsDir());
			
        	// Try to load from the new slot we've created
			boolean trySuccess = tryLoadSlot(slot);
			
			if (trySuccess)
			{
				int oldSlot = activeSlot;
				activeSlot = nextSlot;
				if (oldSlot >= 0)
				{
					// we just did a swap, get rid of the old directories
					slots[oldSlot].clear();
				}
				
				success = true;
			}
		}
		catch (IOException e)
		{
			LogHelper.error("NortonSpot", "Failed to copy engine or defs: " + 
					e.getMessage(), e);
		}
		return success;
	}
	
	/**
	 * Loads the engine, then the definitions, from the slot, and installs the new scanner only
	 * when both succeed.
	 */
	private boolean tryLoadSlot(StagingSlot slot)
	{
		boolean loaded = false;
		try
		{
			if (slot.exists())
			{
				MobileSecurityScanner newScanner = 
					loadScanner(slot.getEngineDir());
				if (newScanner != null)
				{
					boolean defsLoaded = loadDefinitions(newScanner, 
							slot.getDefsDir());
					if (defsLoaded)
					{
						scanner = newScanner;
						
						String seq = "get seq from engine:\t" + ((Integer)scanner.getProperty(2)).longValue();
						Log.isLoggable("NortonSpot", Log.DEBUG);
						
						String s = "get seq from def:\t" + ((Long)scanner.getProperty(3)).longValue();
						Log.isLoggable("NortonSpot", Log.DEBUG);
						loaded = true;
					}
				}
			}
		}
		// a slot that could not be loaded is removed
		finally
		{
			// Also runs when an unchecked exception escapes above, so every unsuccessful attempt
			// deletes the slot's directory.
			if (!loaded)
			{
				slot.clear();
			}
		}
		return loaded;
	}
	
	// returns non-null on success
	private MobileSecurityScanner loadScanner(File srcDir)
	{
		try
		{
			
			Log.isLoggable("NortonSpot", Log.DEBUG);
			
			// Any MobileSecurityEngineException from loading or creating the scanner becomes a
			// null return.
			MobileSecurityEngineFactory factory = DynamicEngineLoader.loadFactory(srcDir, context);
			
			Log.isLoggable("NortonSpot", Log.VERBOSE);
			
			Log.isLoggable("NortonSpot", Log.VERBOSE);
			
			Log.isLoggable("NortonSpot", Log.VERBOSE);
			
			return factory.createScanner();
			
		}
		catch (MobileSecurityEngineException e)
		{
			LogHelper.error("NortonSpot", "Failed to load engine from directory " + srcDir.getAbsolutePath() +
					": " + e.getMessage(), e);
			
			return null;
		}
	}
	
	private static boolean loadDefinitions(MobileSecurityScanner scanner, File srcDir)
	{
		try
		{
			
			Log.isLoggable("NortonSpot", Log.DEBUG);
			
			// Definitions load into the new scanner before it replaces the current one, so a
			// failure here leaves the old scanner active.
			scanner.loadDefinitions(srcDir);
			
			return true;
		}
		catch (MobileSecurityEngineException e)
		{
			LogHelper.error("NortonSpot", "Failed to load definitions from directory " + srcDir.getAbsolutePath() +
					": " + e.getMessage(), e);
			return false;
		}
	}


	/**
	 * Copies each entry listed under the asset folder into outDir as a file of the same name,
	 * overwriting any existing one. Both streams are closed in finally.
	 */
	private void copyAssets(String parentDir, File outDir)
		throws IOException
    {
		AssetManager am = context.getAssets();
		
		String[] files = am.list(parentDir);
		for (String file : files)
		{
			InputStream in = null;
			OutputStream out = null;
			try
			{
				in = am.open(parentDir + File.separatorChar + file);
				File outFile = new File(outDir, file);
				out = new FileOutputStream(outFile);
				
				pipeStreams(in, out);
			}
			finally
			{
				if (in != null) in.close();
				if (out != null) out.close();
			}
		}
    }
	
	/**
	 * For a directory, copies its children, not the directory itself, recursing into subfolders.
	 * For a single file, copies it into outDir under its own name, e.g. .../malwaredefs.bin
	 * becomes <slot>/defs/malwaredefs.bin.
	 */
	private void copyDirectory(File src, File outDir)
	throws IOException
	{
		if (src.isDirectory())
		{
			File[] files = src.listFiles();
			for (File f : files)
			{
				File outFile = new File(outDir, f.getName());
				if (f.isDirectory())
				{
					outFile.mkdir();
					copyDirectory(f, outFile);
				}
				else
				{
					copyFile(f, outFile);
				}
			}
		}
		else if (src.isFile())
		{
			File outFile = new File(outDir, src.getName());
			copyFile(src, outFile);
		}
		else
		{
			// neither a directory nor a normal file, skipped
			Log.isLoggable("NortonSpot", Log.DEBUG);
		}
	}
	
	private static void copyFile(File in, File out)
		throws IOException
	{
		InputStream inStream = null;
		OutputStream outStream = null;
		
		try
		{
			inStream = new FileInputStream(in);
			outStream = new FileOutputStream(out);
			
			pipeStreams(inStream, outStream);
		}
		finally
		{
			if (inStream != null) inStream.close();
			if (outStream != null) outStream.close();
		}
	}

	/**
	 * Copies in 10 KiB chunks until read returns -1 at end of stream.
	 */
	private static void pipeStreams(InputStream in, OutputStream out)
			throws IOException {
		byte[] buffer = new byte[10 * 1024];
		int read = in.read(buffer);
		while (read > 0)
		{
			out.write(buffer, 0, read);
			read = in.read(buffer);
		}
	}

	/**
	 * With two slots: -1 maps to 0, 0 to 1, and 1 to 0.
	 */
	private int nextSlot(int slot)
	{
		if (slot < 0)
		{
			// the only valid condition because there are only
			// two slots
			return 0;
		}
		
		return (slot + 1) % this.slots.length;
	}
	
	
	/**
	 * Returns the engine's list of matches for the package, or null if the scan throws.
	 */
	public final List scanPackage(PackageInfo pkg) {
		Map parameterMap = MobileSecurityEngineUtils.createScanParameterMap(pkg);
		
		return runScan(parameterMap);
	}
	private List runScan(Map parameterMap)
	{
		MobileSecurityScanner scanner = this.scanner;
		scanner.setSetting(1, true);
		scanner.setSetting(3, false);
		// Passes the device language code, such as en, to the engine.
		scanner.setSetting(2, Locale.getDefault().getLanguage());
		
		List malwares = null;
		try
		{
			malwares = scanner.malwareScanFile(parameterMap);
			if(!malwares.isEmpty())
			{
				Iterator iterator = malwares.iterator();
				while (iterator.hasNext()) 
				{
					// Each match is a Map; keys 2 and 3 are read as the malware name and type.
					Map match = (Map)iterator.next();
					
					String name = (String) match.get(2);
					String type= (String) match.get(3);
					
					String nameMsg = "Found malware/greyware: " + name;
					Log.isLoggable("NortonSpot", Log.DEBUG);
					String typeMsg = "malware type: " + type;
					Log.isLoggable("NortonSpot", Log.DEBUG);
				}
				
			}
		}
		catch (Exception t)
		{
			LogHelper.error("NortonSpot", "Failed to scan package: " + 
					t.getMessage(), t);
		}
		return malwares;
	}

}
