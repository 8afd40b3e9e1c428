/*
 * Describes one slot: a root folder under the parent directory, with engine and defs subfolders.
 * Construction only computes and checks the paths. create makes the root, the getters make the
 * subfolders on demand, and clear deletes the whole root. Once cleared, exists returns false,
 * which is how ScanEngine tells that a slot is empty.
 */
package com.lanretro.android.spot.scan;

import java.io.File;

class StagingSlot 
{
	final ScanEngine owner;

	private File directory; // parent directory
	
	private File root;     // subdirectory for this slot
	private File engineDir;
	private File defsDir;
	
	
	public StagingSlot(ScanEngine owner, File dir, String name)
	{
		this.owner = owner;
		this.directory = dir;
		
		root = new File(directory, name);
		checkDirectory(root);
		
		engineDir = new File(root, "engine");
		checkDirectory(engineDir);
		
		defsDir = new File(root, "defs");
		checkDirectory(defsDir);
	}
	
	/**
	 * Missing paths pass; an existing path must be a writable directory.
	 */
	private static void checkDirectory(File dir)
	{
		if (dir.exists())
		{
			if (!dir.isDirectory())
			{
				throw new IllegalArgumentException("Invalid staging directory, already exists as a file: " + dir.getAbsolutePath());
			}
			if (!dir.canWrite())
			{
				throw new IllegalArgumentException("Invalid staging directory, cannot write: " + dir.getAbsolutePath());
			}
		}
	}

	public final boolean exists()
	{
		return root.exists();
	}
	
	public final void create()
	{
		root.mkdirs();
	}
	
	public final void clear()
	{
		deleteContents(root);
		// deleteContents only empties root; this removes root itself, so exists() becomes false.
		root.delete();
	}
	
	private void deleteContents(File dir)
	{
		File[] files = dir.listFiles();
		// listFiles returns null for a missing directory, so clearing an absent slot does nothing.
		if (files == null) return;
		
		for (File f : files)
		{
			if (f.isDirectory()) deleteContents(f);
			f.delete();
		}
	}
	
	/**
	 * mkdir does not create parent folders, so the root must already exist, which create ensures.
	 */
	public final File getEngineDir()
	{
		if (!engineDir.exists())
		{
			engineDir.mkdir();
		}
		return engineDir;
	}
	
	public final File getDefsDir()
	{
		if (!defsDir.exists())
		{
			defsDir.mkdir();
		}
		return defsDir;
	}
	
	public final String getAbsolutePath()
    {
	    return root.getAbsolutePath();
    }
}
