/*
 * Click handler that asks the owning EulaActivity to show its managed dialog with id 0.
 */
package com.lanretro.android.spot.ui;

import android.view.View;

class EulaDialogListener implements View.OnClickListener {
	final EulaActivity activity;

	EulaDialogListener(EulaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(0);
	}

}
