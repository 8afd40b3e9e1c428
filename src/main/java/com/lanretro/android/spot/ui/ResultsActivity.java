/*
 * Attaches the two-page adapter to the pager and routes page changes and tab clicks through their
 * listeners. selectTab keeps the two tab views' selected state matching the pager's current page.
 */
package com.lanretro.android.spot.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;

/**
 * The scan results in two pages, the apps and their ad libraries, with a tab for each and a close
 * button.
 */
public class ResultsActivity extends FragmentActivity {
	ViewPager mPager;
	private View firstTab;
	private View secondTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_results);
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(new ResultsPagerAdapter(getSupportFragmentManager()));
		mPager.setOnPageChangeListener(new ResultsPageChangeListener(this));
		firstTab = findViewById(R.id.tab_apps);
		secondTab = findViewById(R.id.tab_ad_libraries);
		firstTab.setOnClickListener(new ResultsFirstTabListener(this));
		secondTab.setOnClickListener(new ResultsSecondTabListener(this));
		findViewById(R.id.results_close).setOnClickListener(new ResultsCloseListener(this));
		((App) getApplication()).applyStyle(findViewById(android.R.id.content));
		// Sets the initial tab state from the pager's current page, since the page listener only
		// reacts to later changes.
		selectTab(mPager.getCurrentItem());
	}

	/**
	 * Package-visible so the listeners can call it; a position other than 0 or 1 leaves both tabs
	 * unselected.
	 */
	final void selectTab(int position) {
		firstTab.setSelected(position == 0);
		secondTab.setSelected(position == 1);
	}
}
