/*
 * Builds the long-press menu for a results row, with one entry labelled by the uninstall string.
 */
package com.lanretro.android.spot.ui;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;

import com.lanretro.android.spot.R;

class ResultContextMenuListener implements
		View.OnCreateContextMenuListener {

	ResultContextMenuListener(ResultsListFragment resultsFragment) {
		fragment = resultsFragment;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		// All ids are Menu.NONE, so a selection handler cannot tell items apart by id.
		menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.uninstall);
	}

	final ResultsListFragment fragment;
}
