/*
 * First onboarding screen. It reports a visit to MainService on create and a resume on every
 * resume, where MainService cancels the notification. When LicenseCheck reports the app as
 * updated, it swaps to the upgrade title and text. The continue button opens TutorialActivity with
 * this activity's launch extras copied over, then finishes so that Back does not return here.
 */
package com.lanretro.android.spot.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;
import com.lanretro.android.spot.service.MainService;
import com.lanretro.android.spot.util.LicenseCheck;

public class WelcomeActivity extends Activity implements android.view.View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom title must be requested before setContentView, and its layout set afterwards.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_welcome);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.page_title);

        super.onCreate(savedInstanceState);

        findViewById(R.id.continue_next).setOnClickListener(this);
        App app = (App) getApplication();
        app.applyStyle(findViewById(android.R.id.content));
        app.applyStyle(findViewById(R.id.custom_page));

        Intent intent = new Intent(this, MainService.class);
        intent.setAction("intent_action_welcome_visited");
        startService(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_next:
                Intent intent = new Intent(this, TutorialActivity.class);
                // Copying the extras passes them on to TutorialActivity, which hands them to
                // MainService for feature tracking.
                Bundle bundle = getIntent().getExtras();
                if (null != bundle) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                // Finishing removes this screen from the back stack.
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        TextView title = (TextView) findViewById(R.id.get_started_title);
        TextView text = (TextView) findViewById(R.id.get_started_text);
        // This is checked on each resume, so the upgrade wording is used once the flag is set;
        // otherwise the layout's default text stays.
        if (LicenseCheck.isAppUpdated(this)) {
            title.setText(R.string.get_started_title_upgrade);
            text.setText(R.string.get_started_text_upgrade);
        }

        // MainService handles this action by cancelling the notification.
        Intent intent = new Intent(this, MainService.class);
        intent.setAction("intent_action_resume_welcome");
        startService(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
