/*
 * Keeps only one category open: whenever a group expands, every other group of the shared category
 * adapter in ScanResultStore is collapsed. ResultsCategoryFragment sets that same adapter on the
 * list.
 */
package com.lanretro.android.spot.ui;

import android.widget.ExpandableListView;

import com.lanretro.android.spot.model.ScanResultStore;

class CategoryGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final ResultsCategoryFragment fragment;

	CategoryGroupExpandListener(ResultsCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		for (int i = 0; i < ScanResultStore.getInstance().getCategoryAdapter().getGroupCount(); i++) {
			if (groupPosition != i) {
				fragment.listView.collapseGroup(i);
			}
		}
	}
}
