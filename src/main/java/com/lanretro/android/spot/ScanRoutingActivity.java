/*
 * Works as a launch step with no screen of its own: it picks the app dialog or the EULA screen
 * depending on whether the EULA was accepted, records the scan source as SELF, sends the feature
 * discovery ping, passes the caller's extras on and finishes.
 */
package com.lanretro.android.spot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanretro.android.appadvisor.AppDialogActivity;
import com.lanretro.android.spot.util.PrefsHelper;
import com.lanretro.android.spot.util.LicenseCheck;
import com.lanretro.android.spot.origin.Source;
import com.lanretro.android.spot.ping.FeatureDiscoveryPing;
import com.lanretro.android.spot.ui.EulaActivity;

public class ScanRoutingActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent;

		// launch the app dialog once the EULA is accepted, the EULA otherwise
		if (LicenseCheck.isEulaAccepted(this))
			intent = new Intent(this, com.lanretro.android.appadvisor.AppDialogActivity.class);
		else
			intent = new Intent(this, EulaActivity.class);

		// save self as the scan source
		PrefsHelper.saveScanSource(getApplicationContext(), Source.SELF.getValue());

		// Feature Discovery Ping
		FeatureDiscoveryPing.getInstance().Send(this, "FeatureDiscoveryPing");

		// Retrieve extras of calling intent and set it to the activity intent
		Bundle bundle = getIntent().getExtras();
		// getExtras returns null when the caller sent no extras, so they are copied only when
		// present.
		if (bundle != null)
			intent.putExtras(bundle);

		startActivity(intent);
		// Finishing right after startActivity keeps this activity out of the back stack.
		finish();
	}
}
