/*
 * Wires the scan button to ScanStartListener and styles the content view on create. Adds one About
 * item to the options menu, and selecting it starts AboutActivity.
 */
package com.lanretro.android.spot.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;

/**
 * The entry screen: starts a scan, and opens About from the menu.
 */
public class EntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entry);
		findViewById(R.id.scan_button).setOnClickListener(new ScanStartListener(this));
		((App) getApplication()).applyStyle(findViewById(android.R.id.content));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, R.id.about, Menu.NONE, R.string.str_about).setIcon(R.drawable.ic_info);
		// Activity's default returns true, so the menu with the added item is shown.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.about) {
			startActivity(new Intent(this, AboutActivity.class));
		}
		// Calls through to the superclass even after handling About, so the method returns the
		// default result rather than true.
		return super.onOptionsItemSelected(item);
	}
}
