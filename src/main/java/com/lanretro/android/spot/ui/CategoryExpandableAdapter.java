/*
 * Groups scan results by ad library for a two-level category list. Each group is a ScanEntry
 * holding a library name, a score and the ListEntry items of every package that carries that
 * library. The constructor runs buildCategories, which reads each PackageScanResult's match rows
 * through collectLibraries, merges packages into groups by library name and sorts the groups. The
 * view methods then read that list. selectedGroup, kept in step by the expand and collapse
 * callbacks, paints the open group and its children with the selected background.
 */
package com.lanretro.android.spot.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;
import com.lanretro.android.spot.model.ListEntry;
import com.lanretro.android.spot.model.ScanEntry;
import com.lanretro.android.spot.scan.PackageScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	/**
	 * Sorted list of ScanEntry groups, replaced on every buildCategories call.
	 */
	private List categories;
	/**
	 * Position of the group last expanded through this adapter, or -1 after a collapse; only the
	 * row colouring reads it.
	 */
	private int selectedGroup = -1;

	public CategoryExpandableAdapter(Context context, List scanResults) {
		this.context = context;
		this.buildCategories(scanResults);
	};

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
		selectedGroup = -1;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
		selectedGroup = groupPosition;

	}

	public Object getChild(int groupPosition, int childPosition) {
		return this.getChildItem(groupPosition, childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public int getChildrenCount(int groupPosition) {
		// A group's child count is the number of packages listed under its library.
		return ((ScanEntry) categories.get(groupPosition)).apps
				.size();
	}

	public Object getGroup(int groupPosition) {
		return this.getCategory(groupPosition);
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public int getGroupCount() {
		return categories.size();
	}

	/**
	 * Each package adds one ListEntry to every distinct library it carries, so one app can appear
	 * under several groups. Example: package 0 with library A and package 1 with A and B give
	 * group A with entries 0 and 1, and group B with entry 1, before sorting.
	 */
	public final List buildCategories(List results) {

		List result = new ArrayList();
		boolean ok = true;
		for (int i = 0; i < results.size(); i++) {
			PackageScanResult scanResult = (PackageScanResult) results.get(i);
			List matches = scanResult.getMatches();
			List libs = new ArrayList();
			HashSet details = new HashSet();
			// ok is reset for each package. A false result skips only this package and logs an
			// error, and the partly filled details set is dropped.
			ok = collectLibraries(matches, libs, details);
			if (ok) {

				for (LibraryKey key : (HashSet<LibraryKey>) details) {
					boolean included = false;
					// Groups are matched here by exact, case-sensitive name, while LibraryKey
					// merges names case-insensitively only within one package.
					for (int j = 0; j < result.size(); j++) {
						if (((ScanEntry) result.get(j)).libraryName
								.equals(key.name)) {
							// position is the package's index i in results; click handlers later
							// pass it as extra_app to look the package up again.
							ListEntry entry = new ListEntry();
							entry.result = scanResult;
							entry.position = i;
							((ScanEntry) result.get(j)).apps
									.add(entry);
							included = true;
							break;
						}
					}

					if (!included) {
						ScanEntry entry = new ScanEntry();
						entry.libraryName = key.name;
						// The group's score comes from the key that first created it; later
						// packages with the same library do not change it.
						entry.score = key.score;
						entry.apps = new ArrayList();
						ListEntry item = new ListEntry();
						item.result = scanResult;
						item.position = i;
						entry.apps.add(item);
						result.add(entry);
					}
				}
			} else {
				Log.e("AdScan", "create category list failed.");
			}
		}
		// sort the list
		Collections.sort(result);
		// assign to field categories
		this.categories = result;
		return result;
	}

	/**
	 * Reads match rows as maps keyed by integer column. Column 3 must equal "AdLibrary" or the row
	 * is skipped, and column 2 is appended to libs. Column 5 must be a HashMap of modules, each a
	 * HashMap whose key 2 is a String name and key 1 an Integer score. Every module becomes a
	 * LibraryKey in details, so equal names collapse to the first one added. Any
	 * ClassCastException stops reading the list and returns false.
	 */
	private static boolean collectLibraries(List list, List libs,
			HashSet details) {
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();

			String lib = (String) row.get(2);
			if (!((String) row.get(3)).equals("AdLibrary")) {
				continue;
			}
			libs.add(lib);
			Object modulesValue = row.get(5);
			try {
				HashMap modules = (HashMap) modulesValue;
				Iterator moduleIterator = modules.entrySet().iterator();
				while (moduleIterator.hasNext()) {
					Map.Entry moduleEntry = (Map.Entry) moduleIterator.next();
					HashMap module = (HashMap) moduleEntry.getValue();
					String name = (String) module.get(2);
					Integer score = (Integer) module.get(1);
					LibraryKey key = new LibraryKey();
					key.name = name;
					key.score = score.intValue();
					details.add(key);
				}
			} catch (ClassCastException e) {
				Log.e("AdScan", "ClassCastException, Create detail view failed.");
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns the entry at the given child position of a category.
	 */

	public final ListEntry getChildItem(int groupPosition, int childPosition) {
		ListEntry item = (ListEntry) ((ScanEntry) categories.get(groupPosition)).apps
				.get(childPosition);
		return item;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private ScanEntry getCategory(int position) {
		return (ScanEntry) categories.get(position);
	}

	/**
	 * A new row is inflated on every call and convertView is not reused, so rows of unselected
	 * groups need no background reset. The count shows how many packages are in the group.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		View rowView = ((App) this.context.getApplicationContext()).inflate(
				R.layout.view_list_row_category_results, null);
		TextView nameView = (TextView) rowView.findViewById(R.id.app_category_name);
		nameView.setText(this.getCategory(groupPosition).libraryName);
		TextView countView = (TextView) rowView.findViewById(R.id.app_count);
		countView.setText(String.valueOf(this.getCategory(groupPosition).apps
				.size()));
		if (selectedGroup == groupPosition)
			rowView.setBackgroundColor(context.getResources().getColor(
					R.color.expandable_list_selected_bg));
		return rowView;

	}

	/**
	 * Child rows show the app's label and icon, both loaded through the PackageManager from the
	 * stored PackageInfo. They take the selected background along with their open group.
	 */
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View rowView = ((App) this.context.getApplicationContext()).inflate(
				R.layout.view_list_row_category_results_child, null);
			TextView textName = (TextView) rowView
					.findViewById(R.id.app_name);

			ListEntry entry = this
					.getChildItem(groupPosition, childPosition);
			textName.setText(entry.result.getPackageInfo().applicationInfo
					.loadLabel(context.getPackageManager()));
			
			ImageView icon = (ImageView) rowView.findViewById(R.id.app_icon);
			icon.setImageDrawable(entry.result.getPackageInfo().applicationInfo.loadIcon(context
					.getPackageManager()));
			if (selectedGroup == groupPosition)
				rowView.setBackgroundColor(context.getResources().getColor(
						R.color.expandable_list_selected_bg));
			return rowView;

	}

}
