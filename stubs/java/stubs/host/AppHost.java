/*
 * The start command's host (not part of the app): runs the app under Robolectric. It starts the
 * ping server stand-in on 127.0.0.1 and points the app's "ping" setting at it, and the
 * reputation-service stand-in on the data file -Dhost.reputations (stubs/reputation/reputations.txt
 * unless named) with "reputation" pointed at it, launches the
 * launcher activity or the intent named with -Dhost.* properties, follows the activities and
 * services the app starts, prints which screen is showing with its visible texts and saves a PNG
 * of it as target/host-<Activity>.png. README gives the command.
 *
 *   -Dhost.activity=.ui.WelcomeActivity      the activity (a name starting with "." is in the app's package)
 *   -Dhost.action=... -Dhost.type=...        the intent's action and MIME type
 *   -Dhost.text=... -Dhost.subject=...       EXTRA_TEXT / EXTRA_SUBJECT; with no action, a shared
 *                                            text (ACTION_SEND, text/plain)
 *   -Dhost.extra.<name>=<value>              a String extra, or with <value> = Class#CONSTANT that enum
 *                                            constant (e.g. .origin.Source#UPGRADE_NOTIFICATION)
 *   -Dhost.tap=<id name>,...                 once the screen settles, taps its view of that id (e.g.
 *                                            eula_accept) and follows again; then the next id
 *   -Dhost.apps=<folder>                     before the launch, installs each .apk of the folder (e.g.
 *                                            stubs/apps), as a device has apps installed
 * A screen's own worker threads (the scan's) are waited for, once each, before it counts as settled.
 */
package stubs.host;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.ping.PingServer;
import stubs.reputation.ReputationServer;

@RunWith(AppHost.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppHost {

    /** Starts the ping server stand-in before the app (whose start sends pings) is created. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws Exception {
            super(testClass);
            PingServer server = new PingServer();
            System.setProperty("ping", server.url());
            System.out.println("host: ping server stand-in at " + server.url());
            ReputationServer reputation = new ReputationServer(Paths.get(System.getProperty("host.reputations", "stubs/reputation/reputations.txt")));
            System.setProperty("reputation", reputation.url());
            System.out.println("host: reputation service stand-in at " + reputation.url());
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<Thread> joined = new HashSet<>();
    private Activity shown;

    @Test
    public void run() throws Exception {
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        installApps();
        launch(namedIntent());
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("host.tap", "").split(",")));
        taps.remove("");
        // follow what the app starts until it starts nothing more
        for (boolean moved = true; moved; ) {
            moved = background.runAll() > 0; // the app's AsyncTasks, on a background thread
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; moved = true) {
                startService(service);
            }
            Intent activity = shadowOf(app).getNextStartedActivity();
            if (activity != null) {
                launch(activity);
                moved = true;
            }
            if (!moved && shown != null) {
                moved = joinWorkers(shown);
            }
            if (!moved && !taps.isEmpty() && shown != null) {
                String tap = taps.remove(0);
                System.out.println("host: tapping " + tap);
                shown.findViewById(shown.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
                moved = true;
            }
        }
        assertNotNull("no activity is showing", shown);
        System.out.println("host: screen " + shown.getClass().getName());
        printTexts(shown.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("host: dialog over it");
            printTexts(dialog.getWindow().getDecorView());
        }
        File png = new File("target", "host-" + shown.getClass().getSimpleName() + ".png");
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("host: screenshot " + png.getPath());
    }

    private Intent namedIntent() throws Exception {
        Intent intent = new Intent();
        String activity = System.getProperty("host.activity");
        if (activity != null) {
            intent.setClassName(app, appName(activity));
        }
        String text = System.getProperty("host.text");
        String action = System.getProperty("host.action", text != null ? Intent.ACTION_SEND
                : activity == null ? Intent.ACTION_MAIN : null);
        intent.setAction(action);
        if (Intent.ACTION_MAIN.equals(action) && activity == null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        String type = System.getProperty("host.type", text != null ? "text/plain" : null);
        if (type != null) {
            intent.setType(type);
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (System.getProperty("host.subject") != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, System.getProperty("host.subject"));
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("host.extra.")) {
                String value = System.getProperty(key);
                String name = key.substring("host.extra.".length());
                int hash = value.indexOf('#');
                if (hash > 0) {
                    Class enumClass = Class.forName(appName(value.substring(0, hash)));
                    intent.putExtra(name, Enum.valueOf(enumClass, value.substring(hash + 1)));
                } else {
                    intent.putExtra(name, value);
                }
            }
        }
        return intent;
    }

    /** Installs each .apk of the folder -Dhost.apps names: named by its manifest, else by its file name. */
    private void installApps() {
        String folder = System.getProperty("host.apps");
        File[] apks = folder == null ? new File[0] : new File(folder).listFiles((dir, name) -> name.endsWith(".apk"));
        Arrays.sort(apks);
        for (File apk : apks) {
            PackageInfo info = app.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
            if (info == null) {
                info = new PackageInfo();
                info.packageName = apk.getName().substring(0, apk.getName().length() - ".apk".length());
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = info.packageName;
            }
            info.applicationInfo.sourceDir = apk.getAbsolutePath();
            info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
            shadowOf(app.getPackageManager()).installPackage(info);
            System.out.println("host: installed " + info.packageName + " (" + info.applicationInfo.loadLabel(app.getPackageManager()) + ") from " + apk);
        }
    }

    /** Waits for each Thread the activity keeps in a field, such as ScanActivity's scan; true if one was new. */
    private boolean joinWorkers(Activity activity) throws Exception {
        boolean any = false;
        for (Field field : activity.getClass().getDeclaredFields()) {
            if (Thread.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                Thread thread = (Thread) field.get(activity);
                if (thread != null && joined.add(thread)) {
                    thread.join();
                    any = true;
                }
            }
        }
        return any;
    }

    private String appName(String name) {
        return name.startsWith(".") ? app.getPackageName() + name : name;
    }

    private void launch(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent.setPackage(app.getPackageName()), 0);
            if (info == null) {
                System.out.println("host: no activity of the app answers " + intent);
                return;
            }
            intent.setClassName(app, info.activityInfo.name);
        }
        System.out.println("host: starting " + intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        if (!activity.isFinishing()) {
            shown = activity;
        }
    }

    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        System.out.println("host: service " + name + " " + intent.getAction());
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null || shadowOf(controller.get()).isStoppedBySelf()) {
            controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            services.put(name, controller);
        }
        controller.withIntent(intent).startCommand(0, 1);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("  [web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
