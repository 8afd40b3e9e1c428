/*
 * Shows the scan results as a flat list, using the shared list adapter from ScanResultStore, with
 * a sort prompt header that cannot be selected. When there are no results, the list is hidden and
 * the no-greyware message is shown instead. A long press on a row opens UninstallDialog for that
 * app.
 */
package com.lanretro.android.spot.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;
import com.lanretro.android.spot.model.ScanResultStore;

public class ResultsListFragment extends Fragment {
	public ResultsListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_results, null);
		ListView listView = (ListView) root.findViewById(R.id.results_list);
		View prompt = ((App) this.getActivity().getApplicationContext())
				.inflate(R.layout.view_sort_prompt, null);
		// The false flag keeps the header row from being selected.
		listView.addHeaderView(prompt, null, false);/* Must do it before setAdapter*/
		if (ScanResultStore.getInstance().getResults() != null && ScanResultStore.getInstance().getResults().size() > 0) {
			listView.setAdapter(ScanResultStore.getInstance().getListAdapter());
			listView.setOnItemClickListener(new ResultItemClickListener(this));
		}else{
			// Reached when the results are null or empty.
			listView.setVisibility(View.GONE);
			root.findViewById(R.id.results_no_greyware).setVisibility(View.VISIBLE);
		}
		listView.setOnCreateContextMenuListener(new ResultContextMenuListener(this));

		return root;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The support library offers the item to each fragment in turn: this list's items only.
		if (!(item.getMenuInfo() instanceof AdapterView.AdapterContextMenuInfo)) {
			return false;
		}
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		int listPosition = info.position;
		Intent uninstall = new Intent(this.getActivity(), UninstallDialog.class);
		// The header takes list position 0, so subtracting 1 turns a row position into a scan
		// result index. Example: the third app row sits at position 3 and maps to index 2.
		uninstall.putExtra("extra_app", listPosition - 1);
		startActivity(uninstall);
		return true;
	}
}
