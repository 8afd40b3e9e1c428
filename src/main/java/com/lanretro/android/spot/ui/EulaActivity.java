/*
 * Gives the agreement link both a click and a touch listener, gives the accept button
 * EulaAcceptListener and styles the view. Every resume sends MainService an intent. Dialog 0,
 * built here, shows the full agreement text.
 */
package com.lanretro.android.spot.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;
import com.lanretro.android.spot.service.MainService;

/**
 * The licence agreement: a text that opens the full agreement as dialog 0, and the accept button.
 */
public class EulaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eula);
		TextView link = (TextView) findViewById(R.id.eula_link);
		link.setOnClickListener(new EulaDialogListener(this));
		link.setOnTouchListener(new EulaTouchListener(this));
		findViewById(R.id.eula_accept).setOnClickListener(new EulaAcceptListener(this));
		((App) getApplication()).applyStyle(findViewById(android.R.id.content));
	}

	@Override
	protected void onResume() {
		super.onResume();
		Intent intent = new Intent(this, MainService.class);
		// The action string is how MainService tells this start apart; it is sent on every resume,
		// including the first one after onCreate.
		intent.setAction("intent_action_resume_eula");
		startService(intent);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any other id goes to Activity's default, which returns null.
		if (id != 0) {
			return super.onCreateDialog(id);
		}
		return new AlertDialog.Builder(this).setTitle(R.string.eula_title)
				.setMessage(R.string.eula_full_text)
				.setPositiveButton(android.R.string.ok, null).create();
	}
}
