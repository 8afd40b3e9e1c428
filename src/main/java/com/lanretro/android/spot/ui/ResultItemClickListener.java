/*
 * Opens the detail screen for a tapped result row, passing an index derived from the row's
 * position to DetailActivity as an intent extra.
 */
package com.lanretro.android.spot.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ResultItemClickListener implements AdapterView.OnItemClickListener {

	ResultItemClickListener(ResultsListFragment resultsFragment) {
		fragment = resultsFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(fragment.getActivity(),
				DetailActivity.class);
		// The index is shifted down by one: tapping position 3 sends 2, and position 0 sends -1.
		intent.putExtra("extra_app", position - 1);
		fragment.startActivity(intent);
	}
	
	final ResultsListFragment fragment;
}
