/*
 * Opens the detail screen for a tapped app in the category list. The child's ListEntry comes from
 * the list's CategoryExpandableAdapter, and its position travels to DetailActivity as extra_app;
 * that position is the package's index in the scan results.
 */
package com.lanretro.android.spot.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.lanretro.android.spot.model.ListEntry;

class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {
	final ResultsCategoryFragment fragment;

	CategoryChildClickListener(ResultsCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		CategoryExpandableAdapter adapter = (CategoryExpandableAdapter) parent.getExpandableListAdapter();
		ListEntry item = adapter.getChildItem(groupPosition, childPosition);
		Intent detail = new Intent(fragment.getActivity(), DetailActivity.class);
		detail.putExtra("extra_app", item.position);
		fragment.startActivity(detail);
		return false;
	}

}
