/*
 * Wraps one package with its engine matches and rates it. The highest match score decides both the
 * risk level and the sort order.
 */
package com.lanretro.android.spot.scan;

import android.content.pm.PackageInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PackageScanResult implements Comparable {
	private PackageInfo packageInfo;
	
	private List matches;
	
	public PackageScanResult(PackageInfo pkgInfo, List matches) {
		this.packageInfo = pkgInfo;
		this.matches = matches;
	}

	public final PackageInfo getPackageInfo() {
		return packageInfo;
	}

	public final List getMatches() {
		return matches;
	}

	/**
	 * Below 100 is low, 100 to 299 is medium, and 300 and up is high. For example, matches scoring
	 * 50 and 250 give a maximum of 250, which rates medium.
	 */
	public final RiskLevel getRiskLevel() {
		int score = computeMaxScore();

		if (score < 100) {
			return RiskLevel.low;
		} else {
			if (score < 300) {
				return RiskLevel.med;
			} else {
				return RiskLevel.high;
			}
		}
	}

	private int computeMaxScore() 
	{
		// Starting at -1 means a package with no matches scores -1 and rates low.
		int max = -1;
		
		Iterator iter = matches.iterator();
		while (iter.hasNext()) 
		{
			Map match = (Map) iter.next();
			int score = (Integer) match.get(6);
			
			// TODO: not sure if this is right...
			if (max < score) max = score;
		}
		
		return max;
	}

    // sort highest score to lowest score.
	@Override
	public int compareTo(Object another)
	{
		// Subtracting gives descending order: this at 300 and other at 100 yields -200, so this
		// sorts first.
		PackageScanResult other = (PackageScanResult)another;
		// sort highest score to lowest score.
		return other.computeMaxScore() - computeMaxScore();
	}
	
}
