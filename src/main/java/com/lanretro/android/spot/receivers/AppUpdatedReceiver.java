/*
 * Relays two system broadcasts to MainService: boot completion always, and package replacement
 * only when the replaced package is this app. The original broadcast rides along as a parcelable
 * extra under the forward action, and MainService unwraps it to decide what to do.
 */
package com.lanretro.android.spot.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretro.android.spot.service.MainService;

public class AppUpdatedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Boot completion is forwarded unconditionally.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            context.startService(new Intent(context, MainService.class)
                    .setAction("intent_action_forward_system_intent")
                    .putExtra("extra_parcelable_value_original_intent", intent));
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            String dataURI = intent.getDataString();
            if (dataURI != null) {
                if (dataURI.startsWith("package:")) {
                    // The "package:" prefix is 8 characters long, so "package:com.example.app"
                    // becomes "com.example.app".
                    String replacedPackageName = intent.getDataString().substring(8);
                    // Replacements of other installed apps are ignored.
                    if (context.getPackageName().equals(replacedPackageName)) {
                        Intent newIntent = new Intent(context, MainService.class);
                        newIntent.setAction("intent_action_forward_system_intent");
                        newIntent.putExtra("extra_parcelable_value_original_intent", intent);
                        context.startService(newIntent);
                    }
                }
            }
        }
    }
}
