package com.lanretro.android.spot.model;

import java.util.List;

public class ScanEntry implements Comparable
{
	public String libraryName;  // identifies the ad library
	public List apps;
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
			// Entries are equal when library names match ignoring case.
			return other.libraryName.equalsIgnoreCase(this.libraryName);
		}
		else
		{
			return super.equals(o);
		}
	}
	
   
}
