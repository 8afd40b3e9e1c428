/*
 * Shows the scan results grouped by ad library in an expandable list backed by the shared
 * CategoryExpandableAdapter from ScanResultStore. It wires listeners that open details on an app
 * tap, keep one group open and offer uninstall on long press. selectedGroup is package-visible
 * state that CategoryGroupClickListener reads and writes; -1 means no group is open.
 */
package com.lanretro.android.spot.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lanretro.android.spot.R;
import com.lanretro.android.spot.model.ListEntry;
import com.lanretro.android.spot.model.ScanResultStore;

public class ResultsCategoryFragment extends Fragment {
	ExpandableListView listView;
	int selectedGroup = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		listView = (ExpandableListView) inflater.inflate(
				R.layout.fragment_categories, null);
		listView.setAdapter(ScanResultStore.getInstance().getCategoryAdapter());
		listView.setOnChildClickListener(new CategoryChildClickListener(this));
		listView.setOnGroupExpandListener(new CategoryGroupExpandListener(this));
		listView.setOnCreateContextMenuListener(new CategoryContextMenuListener(
				this));
		listView.setOnGroupClickListener(new CategoryGroupClickListener(this));

		return listView;
	}


	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The support library offers the item to each fragment in turn: this list's items only.
		if (!(item.getMenuInfo() instanceof ExpandableListView.ExpandableListContextMenuInfo)) {
			return false;
		}
		ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item
				.getMenuInfo();
		long packedPos = info.packedPosition;
		int group = ExpandableListView.getPackedPositionGroup(packedPos);
		// child is -1 for a header row, but CategoryContextMenuListener adds the menu item only
		// for app rows.
		int child = ExpandableListView.getPackedPositionChild(packedPos);
		CategoryExpandableAdapter adapter = (CategoryExpandableAdapter) listView.getExpandableListAdapter();
		ListEntry entry = adapter.getChildItem(group, child);
		Intent uninstall = new Intent(this.getActivity(), UninstallDialog.class);
		// entry.position is the package's index in the scan results, which UninstallDialog looks
		// up in ScanResultStore.
		uninstall.putExtra("extra_app", entry.position);
		startActivity(uninstall);
		return true;
	}
}
