/*
 * Asks the system to uninstall one scanned app and records the outcome. onCreate looks up the scan
 * result by the extra_app index and starts the platform delete screen. onActivityResult then
 * checks whether the package is still installed. If it is gone, it reports the deletion, records
 * it and removes the package from ScanResultStore, then finishes.
 */
package com.lanretro.android.spot.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.lanretro.android.spot.model.ScanResultStore;
import com.lanretro.android.spot.ping.PingLauncher;
import com.lanretro.android.spot.ping.UninstallRecorder;
import com.lanretro.android.spot.scan.PackageScanResult;

public class UninstallDialog extends Activity {

	private PackageScanResult appEntry;
	private String packageName;
	private String appLabel;
	private String versionName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		int appIndex = getIntent().getIntExtra("extra_app", -1);
		appEntry = ScanResultStore.getInstance().getResult(appIndex);
		// Name, label and version are captured now, while the package is still installed, for the
		// record made after removal.
		packageName = appEntry.getPackageInfo().packageName;
		appLabel=appEntry.getPackageInfo().applicationInfo.loadLabel(getPackageManager()).toString();
		versionName=appEntry.getPackageInfo().versionName;

		Intent intent = new Intent(Intent.ACTION_DELETE);
		intent.setData(Uri.fromParts("package",
				appEntry.getPackageInfo().packageName, null));
		startActivityForResult(intent, 1);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// The delete screen's result code is not used. Removal is judged by whether the
			// package name, compared ignoring case, is still among the installed packages.
			boolean noMatch = true;
			for (PackageInfo pInfo : getPackageManager()
					.getInstalledPackages(0)) {
				if (pInfo.packageName
						.equalsIgnoreCase(packageName)) {
					noMatch = false;
					break;
				}

			}
			if (noMatch) {
				PingLauncher.startAdDeletedNumUpdate(this.getApplicationContext(), 1);
				UninstallRecorder.record(this.getApplicationContext(), packageName,
						appLabel, versionName);
				ScanResultStore.getInstance().removePackage(
						appEntry.getPackageInfo());
			}
			break;
		default:
			break;
		}
		// The activity finishes for every request code, whether or not the app was removed.
		this.finish();

	}

}
