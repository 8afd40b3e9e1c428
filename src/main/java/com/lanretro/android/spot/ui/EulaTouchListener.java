/*
 * Gives a text view press feedback: the text turns black when a finger goes down and returns to
 * the orange text colour when it lifts.
 */
package com.lanretro.android.spot.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanretro.android.spot.R;

class EulaTouchListener implements View.OnTouchListener {
	final EulaActivity activity;

	EulaTouchListener(EulaActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) v).setTextColor(Color.BLACK);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			((TextView) v).setTextColor(activity.getResources().getColor(
					R.color.orange_text));
		}
		// Returning false lets the view go on handling the touch, so its click listener still
		// fires.
		return false;
	}

}
