/*
 * In onCreate, fills the version text from the package manager, wires the notices view to
 * AboutClickListener and applies the app's style to the whole content view. onCreateDialog
 * supplies the notices dialog whenever id 0 is requested.
 */
package com.lanretro.android.spot.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;

/**
 * The app's name and version; the notices link opens dialog 0 with the third-party notices.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        try {
            // Flags 0 asks for no extra package data; only versionName is read.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // this app is always installed
        }
        findViewById(R.id.about_notices).setOnClickListener(new AboutClickListener(this));
        ((App) getApplication()).applyStyle(findViewById(android.R.id.content));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 0) {
            return new AlertDialog.Builder(this).setTitle(R.string.about_notices)
                    .setMessage(R.string.about_notices_text)
                    .setPositiveButton(android.R.string.ok, null).create();
        }
        // Any other id falls back to Activity's default, which returns null.
        return super.onCreateDialog(id);
    }
}
