/*
 * Reads an index from the intent, fetches that result from the shared ScanResultStore and fills
 * the views from its PackageInfo, risk level and match maps. Both the index and the fetched object
 * are kept, so onResume can check that the store still holds this exact object at that index and
 * close the screen if it does not.
 */
package com.lanretro.android.spot.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;
import com.lanretro.android.spot.model.ScanResultStore;
import com.lanretro.android.spot.scan.PackageScanResult;

import java.util.Iterator;
import java.util.Map;

/**
 * One app of the scan results, at index "extra_app" in ScanResultStore: its icon, name, version,
 * risk level and ad libraries, and an Uninstall button.
 */
public class DetailActivity extends Activity {

	// indexed by RiskLevel's ordinal: high, med, low
	private static final int[] RISK_ICONS = { R.drawable.ic_high, R.drawable.ic_med, R.drawable.ic_low };
	private static final int[] RISK_TEXTS = { R.string.risk_high, R.string.risk_med, R.string.risk_low };

	private int appIndex;
	private PackageScanResult result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		// The result object is kept alongside the index because onResume compares the two by
		// identity (!=), not by equality.
		appIndex = getIntent().getIntExtra("extra_app", -1);
		result = ScanResultStore.getInstance().getResult(appIndex);
		PackageInfo info = result.getPackageInfo();
		PackageManager pm = getPackageManager();
		((ImageView) findViewById(R.id.app_icon)).setImageDrawable(info.applicationInfo.loadIcon(pm));
		((TextView) findViewById(R.id.app_name)).setText(info.applicationInfo.loadLabel(pm));
		((TextView) findViewById(R.id.app_version)).setText(getString(R.string.version) + " "
				+ info.versionName);
		// The ordinal picks the same slot in both arrays, so RISK_ICONS and RISK_TEXTS must keep
		// RiskLevel's declaration order and have one entry per level.
		int risk = result.getRiskLevel().ordinal();
		((ImageView) findViewById(R.id.severity)).setImageResource(RISK_ICONS[risk]);
		((TextView) findViewById(R.id.risk_level)).setText(RISK_TEXTS[risk]);

		// the names (key 2) of the matches of type "AdLibrary" (key 3), one a line
		StringBuilder libraries = new StringBuilder();
		for (Iterator iterator = result.getMatches().iterator(); iterator.hasNext();) {
			Map match = (Map) iterator.next();
			if ("AdLibrary".equals(match.get(3))) {
				// A newline is added only before the second and later names, so the text never
				// starts or ends with one; libraries a and b give a, newline, b.
				libraries.append(libraries.length() > 0 ? "\n" : "").append(match.get(2));
			}
		}
		((TextView) findViewById(R.id.ad_libraries)).setText(libraries);
		// The listener receives the index, not the result, so it works through the same store slot
		// that onResume checks.
		findViewById(R.id.uninstall).setOnClickListener(new DetailUninstallListener(this, appIndex));
		((App) getApplication()).applyStyle(findViewById(android.R.id.content));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// once the app is uninstalled the results have moved on: its index names another app
		if (ScanResultStore.getInstance().getResult(appIndex) != result) {
			finish();
		}
	}
}
