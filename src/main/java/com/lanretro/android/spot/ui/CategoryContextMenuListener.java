/*
 * Builds the long-press menu for the category list. It adds a single uninstall item only when the
 * pressed row is an app, not a category header, and ResultsCategoryFragment.onContextItemSelected
 * handles the chosen item.
 */
package com.lanretro.android.spot.ui;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;

import com.lanretro.android.spot.R;

class CategoryContextMenuListener implements View.OnCreateContextMenuListener {
	final ResultsCategoryFragment fragment;

	CategoryContextMenuListener(ResultsCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;
		int child = ExpandableListView.getPackedPositionChild(info.packedPosition);
		// getPackedPositionChild gives -1 for a group header row, so headers get no item; an app
		// row gives its index, 0 or more.
		if (child >= 0) {
			menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.uninstall);
		}
	}
}
