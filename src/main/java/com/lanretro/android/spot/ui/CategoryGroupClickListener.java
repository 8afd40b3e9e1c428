/*
 * Handles taps on category headers itself, so at most one group is open, and tracks that group in
 * the fragment's selectedGroup, where -1 means none is open.
 */
package com.lanretro.android.spot.ui;

import android.view.View;
import android.widget.ExpandableListView;

class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final ResultsCategoryFragment fragment;

	CategoryGroupClickListener(ResultsCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (fragment.selectedGroup == -1) {
			fragment.listView.expandGroup(groupPosition);
			fragment.listView.setSelectedGroup(groupPosition);
			fragment.selectedGroup = groupPosition;
		} else if (fragment.selectedGroup == groupPosition) {
			fragment.listView.collapseGroup(fragment.selectedGroup);
			fragment.selectedGroup = -1;
		} else {
			// Another group is open: close it, then open the tapped one. Example: with group 2
			// open, tapping 4 collapses 2, expands 4 and stores 4.
			fragment.listView.collapseGroup(fragment.selectedGroup);
			fragment.listView.expandGroup(groupPosition);
			fragment.listView.setSelectedGroup(groupPosition);
			fragment.selectedGroup = groupPosition;
		}
		// Returning true consumes the click, so the list does not also toggle the group on its
		// own.
		return true;
	}

}
