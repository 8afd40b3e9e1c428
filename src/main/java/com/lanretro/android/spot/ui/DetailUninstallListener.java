/*
 * Uninstall button handler for the detail screen. It starts UninstallDialog with the index of the
 * shown app as extra_app, so the dialog can find that scan result.
 */
package com.lanretro.android.spot.ui;

import android.content.Intent;
import android.view.View;

class DetailUninstallListener implements View.OnClickListener {
	final DetailActivity activity;
	final int appIndex;

	DetailUninstallListener(DetailActivity activity, int appIndex) {
		this.activity = activity;
		this.appIndex = appIndex;
	}

	@Override
	public void onClick(View v) {
		Intent uninstall = new Intent(activity, UninstallDialog.class);
		uninstall.putExtra("extra_app", appIndex);
		activity.startActivity(uninstall);
	}

}
