/*
 * Shows the tutorial as a bundled HTML page in a WebView and reports each lifecycle step to
 * MainService. It reports a visit on create (passing the launch extras along) and a resume on
 * every resume. On resume it picks between two raw HTML pages depending on the installed version
 * code of com.android.vending. The button launches that package and notifies MainService whether
 * or not the launch succeeded.
 */
package com.lanretro.android.spot.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Toast;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;
import com.lanretro.android.spot.service.MainService;

public class TutorialActivity extends Activity implements android.view.View.OnClickListener {

    private final String newTutorialUrl = "file:///android_res/raw/tutorial_html.html";
    private final String oldTutorialUrl = "file:///android_res/raw/tutorial_old_html.html";

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom title feature must be requested before setContentView, and its layout set
        // after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_tutorial);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.page_title);

        super.onCreate(savedInstanceState);

        WebView webview = (WebView) findViewById(R.id.tutorial_content);
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setLightTouchEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webview.getSettings().setDisplayZoomControls(false);
        }
        findViewById(R.id.github).setOnClickListener(this);
        App application = (App) getApplication();
        application.applyStyle(findViewById(android.R.id.content));
        application.applyStyle(findViewById(R.id.custom_page));

        // Forwarding the extras lets MainService read a "feature_discovered" source passed in
        // through WelcomeActivity.
        Intent intent = new Intent(this, MainService.class);
        intent.setAction("intent_action_tutorial_visited");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startService(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        WebView webview = (WebView) findViewById(R.id.tutorial_content);
        // The page is reloaded on every resume, so the choice follows the currently installed
        // version.
        if (hasMinVendingVersion()) {
            webview.loadUrl(newTutorialUrl);
        } else {
            webview.loadUrl(oldTutorialUrl);
        }

        Intent intent = new Intent(this, MainService.class);
        intent.setAction("intent_action_resume_tutorial");
        // MainService handles this action by cancelling the notification.
        startService(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.github:
                // This returns null when the package is not installed or has no launcher activity;
                // each failure path shows its own toast.
                Intent intent = getPackageManager()
                        .getLaunchIntentForPackage("com.android.vending");
                if (intent != null) {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        Toast.makeText(this, 2131230788, Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(this, 2131230787, Toast.LENGTH_SHORT)
                            .show();
                }

                // MainService receives this action whether or not the launch worked.
                Intent service = new Intent(this, MainService.class);
                service.setAction("intent_action_try_it_in_google_play");
                startService(service);
                break;
        }
    }

    /**
     * Returns false when the package is missing. For example, version code 80290012 is below the
     * threshold and selects the old page.
     */
    private boolean hasMinVendingVersion() {
        PackageManager packageManager = getPackageManager();
        String packageName = "com.android.vending";
        boolean isMinVersion = false;
        try {
            int versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            if (versionCode >= 80290013) {
                isMinVersion = true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return isMinVersion;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The About item is added in code rather than inflated from a menu resource.
        menu.add(Menu.NONE, R.id.about, Menu.NONE, R.string.str_about).setIcon(R.drawable.ic_info);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
