package com.lanretro.android.spot.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.lanretro.android.appadvisor.AppDialogActivity;
import com.lanretro.android.spot.service.MainService;

class EulaAcceptListener implements View.OnClickListener {
	final EulaActivity activity;

	EulaAcceptListener(EulaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		SharedPreferences settings = activity.getSharedPreferences(
				"NortonSpot", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// commit writes the flag synchronously, so acceptance is stored before EntryActivity opens
		// and this screen finishes.
		editor.putBoolean("eula_accepted", true);
		editor.commit();
		// The rest of the app asks LicenseCheck, whose flag MainService sets. A share that opened
		// the EULA (ScanRoutingActivity passes the shared text in the extras) goes on to the app
		// dialog.
		boolean fromShare = activity.getIntent().hasExtra(Intent.EXTRA_TEXT);
		Intent accepted = new Intent(activity, MainService.class);
		accepted.setAction(fromShare ? "intent_action_eula_accepted_from_share" : "intent_action_eula_accepted");
		activity.startService(accepted);
		Intent entry = fromShare ? new Intent(activity, AppDialogActivity.class).putExtras(activity.getIntent())
				: new Intent(activity, EntryActivity.class);
		activity.startActivity(entry);
		activity.finish();
	}

}
