/*
 * Click handler that asks the owning AboutActivity to show its managed dialog with id 0.
 */
package com.lanretro.android.spot.ui;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(0);
	}

}
