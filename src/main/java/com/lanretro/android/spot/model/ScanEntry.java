package com.lanretro.android.spot.model;

import java.util.List;

public class ScanEntry implements Comparable
{
	public String packageName;  // identifies package
	public List matches;
	public int score;

	@Override
	public int compareTo(Object another) 
	{
		// Higher score sorts first.
		return ((ScanEntry)another).score - score;
	}

	@Override
	public boolean equals(Object o) 
	{
		if (o instanceof ScanEntry)
		{
			ScanEntry other = (ScanEntry)o;
			// Entries are equal when package names match ignoring case.
			return other.packageName.equalsIgnoreCase(this.packageName);
		}
		else
		{
			return super.equals(o);
		}
	}
	
   
}
