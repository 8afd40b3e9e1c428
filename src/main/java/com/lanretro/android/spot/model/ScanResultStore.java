/*
 * Holds one shared, sorted list of package scan results and the two adapters built on it. load
 * must run first: it sorts the given list in place, highest score first, and hands that same list
 * to both adapters. removePackage later edits the list and rebuilds both adapters from it.
 */
package com.lanretro.android.spot.model;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lanretro.android.spot.scan.PackageScanResult;
import com.lanretro.android.spot.ui.CategoryExpandableAdapter;
import com.lanretro.android.spot.ui.ResultsAdapter;

import java.util.Collections;
import java.util.List;

public class ScanResultStore
{
	private List results;
    private ResultsAdapter listAdapter;
    private CategoryExpandableAdapter categoryAdapter;          
	
    private static ScanResultStore instance;

    public static synchronized ScanResultStore getInstance()
    {
    	if (instance == null)
    	{
    		instance = new ScanResultStore();
    	}
    	return instance;
    }

    private ScanResultStore()
    {
        // hidden constructor
    }

    /**
     * Sorting relies on PackageScanResult.compareTo, so every element must be a PackageScanResult.
     */
    public final void load(List results, Context context)
    {
		this.results = results;
		Collections.sort(this.results);

		listAdapter = new ResultsAdapter(context, results);
		categoryAdapter = new CategoryExpandableAdapter(context, results);
    }

    public final ResultsAdapter getListAdapter()
    {
        return listAdapter;
    }

    public final CategoryExpandableAdapter getCategoryAdapter()
    {
        return categoryAdapter;
    }

    public final List getResults()
    {
        return results;
    }

    /**
     * Returns null before load, or when pos is outside 0 to size minus one.
     */
    public final PackageScanResult getResult(int pos)
    {
        if (results != null && pos >= 0 && pos < results.size())
        {
            return (PackageScanResult)results.get(pos);
        }
        return null;
    }
    
    /**
     * Removes only the first result whose package name matches ignoring case. With no match the
     * list is unchanged, but both adapters are still rebuilt and notified.
     */
    public final void removePackage(PackageInfo pkg)
    {
        for (int i = 0; i < this.results.size(); i++)
        {
            PackageScanResult result = (PackageScanResult)this.results.get(i);
            if (result.getPackageInfo().packageName.equalsIgnoreCase(pkg.packageName))
            {
                this.results.remove(i);
                break;
            }
        }
        
        listAdapter.populate(this.results);
        listAdapter.notifyDataSetChanged();
        categoryAdapter.buildCategories(this.results);
        categoryAdapter.notifyDataSetChanged();
    }
}
