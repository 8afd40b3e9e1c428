/*
 * Runs the ad library scan behind a progress screen. onCreate sets up the custom title and
 * progress bar and starts a thread with a ScanRunnable. The static scanPackages does the scan for
 * a given activity: it reports percent progress through progressListener, loads the results into
 * ScanResultStore and then sends message 101 to handler. openResults moves on to ResultsActivity
 * and updateProgress sets the bar. The back key is ignored while the screen is up.
 */
package com.lanretro.android.spot.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;
import com.lanretro.android.spot.model.ScanResultStore;
import com.lanretro.android.spot.ping.PingLauncher;
import com.lanretro.android.spot.scan.PackageScanResult;
import com.lanretro.android.spot.scan.PackageScanner;
import com.lanretro.android.spot.scan.ScanProgressListener;
import com.lanretro.android.spot.scan.ScanSession;
import com.lanretro.android.spot.util.PackageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ScanActivity extends Activity {
	private Thread scanThread;
	/**
	 * Created in onCreate before the thread starts; scanPackages posts its completion message
	 * through it.
	 */
	ScanHandler handler;
	private ProgressBar progressBar;
	ScanProgressListener progressListener = new ScanProgressRelay(this);

	/**
	 * Scans the installed packages for ad libraries, stores the packages that
	 * contain one and tells the handler that the scan is done.
	 */
	static void scanPackages(ScanActivity activity) {
		ScanSession.start();
		Context context = activity.getApplicationContext();
		ScanProgressListener listener = activity.progressListener;
		// Only packages with at least one AdLibrary match end up here, as PackageScanResults
		// paired with all their match rows.
		List adwareResults = new LinkedList();
		List<PackageInfo> installedPackages = context.getPackageManager()
				.getInstalledPackages(0);
		List<PackageInfo> packagesToScan = new ArrayList<PackageInfo>();
		for (int i = 0; i < installedPackages.size(); i++) {
			PackageInfo info = installedPackages.get(i);
			// packages of type 6 are left out of the scan
			if (PackageUtils.getPackageType(context, info.packageName) != 6) {
				packagesToScan.add(info);
			}
		}
		int total = packagesToScan.size();
		int scanned = 0;
		// Progress is only computed inside this loop, so with no packages to scan, total is never
		// used as a divisor. Example: after 3 of 8 packages the integer percent is 3 * 100 / 8 =
		// 37.
		for (PackageInfo info : packagesToScan) {
			List matches = PackageScanner.getInstance(context).scan(info);
			// A null result still counts as scanned, so progress can reach 100.
			if (matches == null) {
				scanned++;
				listener.onProgress(scanned * 100 / total);
				continue;
			}
			boolean hasAdLibrary = false;
			for (Iterator iterator = matches.iterator(); iterator.hasNext();) {
				// Key 3 of each match row holds its type; only "AdLibrary" makes the package
				// count.
				String type = (String) ((Map) iterator.next()).get(3);
				if (type.equals("AdLibrary")) {
					hasAdLibrary = true;
					break;
				}
			}
			if (!hasAdLibrary) {
				matches = null;
			}
			// A package with no AdLibrary row is not kept.
			if (matches != null && !matches.isEmpty()) {
				Log.i("AdScan", "Found Adware: " + info.packageName);
				adwareResults.add(new PackageScanResult(info, matches));
			}
			scanned++;
			listener.onProgress(scanned * 100 / total);
		}
		// The store is loaded before message 101 is sent, so whatever the handler does on 101
		// finds the new results. The found count is reported afterwards.
		ScanResultStore.getInstance().load(adwareResults,
				activity.getApplicationContext());
		activity.handler.sendEmptyMessage(101);
		PingLauncher.startAdFoundNumUpdate(activity.getApplicationContext(),
				adwareResults.size());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, and the custom title layout is set
		// after both.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_scan);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.view_norton_title);
		handler = new ScanHandler(this);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		scanThread = new Thread(new ScanRunnable(this));
		scanThread.start();
		App app = (App) this.getApplication();
		app.applyStyle(this.findViewById(android.R.id.content));
		app.applyStyle( findViewById(R.id.title_text));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		/* Must Disable the back key during scanning */
	}

	/**
	 * Finishing after starting ResultsActivity keeps the scan screen off the back stack.
	 */
	public final void openResults() {
		Intent resultsIntent = new Intent(ScanActivity.this,
				ResultsActivity.class);
		startActivity(resultsIntent);
		finish();
	}

	public final void updateProgress(int progress) {
		progressBar.setProgress(progress);
	}
}
