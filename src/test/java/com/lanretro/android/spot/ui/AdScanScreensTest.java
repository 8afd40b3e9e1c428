/*
 * Drives the app's screens through Robolectric: the EULA on first launch, a scan from the entry
 * screen into the results, the detail and uninstall flow, the About screen, and long-press
 * uninstall from both result lists. These tests run with the app's own Application, so a ping
 * server receives its start pings for the whole class. setUp waits for the start ping that reads
 * the ping database before resetting ping state. Scans use fake packages from ScanTestSupport, and
 * scanFromTheEntryScreen waits for the scan thread and the detection ping, then idles the main
 * looper before it opens the results.
 */
package com.lanretro.android.spot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanretro.android.spot.MainActivity;
import com.lanretro.android.spot.R;
import com.lanretro.android.spot.ping.PingDatabase;
import com.lanretro.android.spot.ping.PingTestSupport;
import com.lanretro.android.spot.scan.ScanTestSupport;
import com.lanretro.android.spot.service.MainService;
import com.lanretro.android.spot.util.LicenseCheck;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stubs.ping.PingServer;

@RunWith(RobolectricTestRunner.class)
public class AdScanScreensTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static PingServer server;
    private Context context;

    @BeforeClass
    public static void startPingServer() throws Exception {
        server = PingTestSupport.startServer(); // for the pings that App sends at start
    }

    @AfterClass
    public static void stopPingServer() throws Exception {
        PingTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ScanTestSupport.reset();
        // The reset that follows runs only after this ping has finished.
        PingTestSupport.join("AdNumPing"); // App's start ping that reads the ping database
        PingTestSupport.reset();
    }

    @Test
    public void firstLaunchShowsTheEulaAndAcceptingOpensTheEntryScreen() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no EULA accepted yet, MainActivity starts EulaActivity instead of the entry screen.
        Intent eulaIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(EulaActivity.class.getName(), eulaIntent.getComponent().getClassName());

        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, eulaIntent).setup().get();
        eula.findViewById(R.id.eula_link).performClick();
        // The link opens a dialog whose message is the full agreement text.
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.eula_full_text),
                shadowOf(agreement).getMessage().toString());
        eula.findViewById(R.id.eula_accept).performClick();
        assertEquals(EntryActivity.class.getName(),
                shadowOf(eula).getNextStartedActivity().getComponent().getClassName());
        assertTrue(eula.isFinishing());
        // acceptance reaches LicenseCheck, which the rest of the app reads, through MainService
        Intent accepted;
        // Accepting may start other services first. The loop skips them until it reaches the
        // EULA-accepted start, which Robolectric only records, so the test runs it by hand.
        do {
            accepted = shadowOf(eula).getNextStartedService();
        } while (!"intent_action_eula_accepted".equals(accepted.getAction()));
        Robolectric.buildService(MainService.class, accepted).create().startCommand(0, 1);
        assertTrue(LicenseCheck.isEulaAccepted(context));

        // A second launch now goes straight to EntryActivity, because LicenseCheck reports the
        // acceptance.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(EntryActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanListsTheAdAppAndUninstallingItEmptiesBothLists() throws Exception {
        install("com.example.adgame", "Ad Game", "Lcom/airpush/android/PushAds;");
        install("com.example.clean", "Clean", "Lcom/example/clean/MainActivity;");
        ResultsActivity results = scanFromTheEntryScreen();

        ListView list = (ListView) results.findViewById(R.id.results_list);
        View row = list.getAdapter().getView(1, null, list); // 0 is the sort prompt
        assertEquals("Ad Game", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        // The severity icon is identified by the drawable resource it was created from.
        assertEquals(R.drawable.ic_high, shadowOf(((ImageView) row.findViewById(R.id.severity))
                .getDrawable()).getCreatedFromResId());
        results.findViewById(R.id.tab_ad_libraries).performClick();
        // Idling the main looper runs whatever the tab click queued before the tab state and the
        // pager contents are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.findViewById(R.id.tab_ad_libraries).isSelected());
        // The ad-library list is the first ExpandableListView in the pager's view tree. Its group
        // 0 is the package prefix from the definitions.
        ExpandableListView categories = find(results.mPager, ExpandableListView.class);
        View group = categories.getExpandableListAdapter().getGroupView(0, false, null, categories);
        assertEquals("com.airpush.", ((TextView) group.findViewById(R.id.app_category_name)).getText().toString());

        // Clicking row 1 with id 1 starts DetailActivity. Robolectric only records that start, so
        // the test builds the activity from the recorded intent.
        list.performItemClick(row, 1, 1);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        assertEquals("Airpush", ((TextView) detail.findViewById(R.id.ad_libraries)).getText().toString());
        detail.findViewById(R.id.uninstall).performClick();
        UninstallDialog dialog = Robolectric.buildActivity(UninstallDialog.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The uninstall dialog starts the system delete screen for a result. The test removes the
        // package itself and then delivers RESULT_OK.
        Intent delete = shadowOf(dialog).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        shadowOf(context.getPackageManager()).removePackage("com.example.adgame");
        shadowOf(dialog).receiveResult(delete, Activity.RESULT_OK, null);
        // Waits for the ping that records the deletion before the lists and the database are read.
        PingTestSupport.join("updateADDeletedNum");

        // Both lists are now empty: the results adapter inside its header wrapper, and the
        // category adapter.
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertEquals(0, categories.getExpandableListAdapter().getGroupCount());
        // After this single scan and uninstall, both the P and Q columns of the 12001 ping row
        // read 1.
        Cursor counts = PingDatabase.getInstance(context).queryPing("12001", null, null);
        counts.moveToFirst();
        assertEquals("1", counts.getString(counts.getColumnIndex("P")));
        assertEquals("1", counts.getString(counts.getColumnIndex("Q")));
        counts.close();
    }

    @Test
    public void withNothingFoundTheListShowsTheNoGreywareMessage() throws Exception {
        install("com.example.clean", "Clean", "Lcom/example/clean/MainActivity;");
        ResultsActivity results = scanFromTheEntryScreen();

        // With no matches, the empty-state text is shown in place of the list.
        assertEquals(View.VISIBLE, results.findViewById(R.id.results_no_greyware).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.results_list).getVisibility());
    }

    @Test
    public void aboutFromTheEntryMenuShowsTheVersionAndTheNotices() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        entry.openOptionsMenu();
        // Opening the options menu fills the shadow's menu. Selecting About through
        // onMenuItemSelected then starts AboutActivity.
        MenuItem about = shadowOf(entry).getOptionsMenu().findItem(R.id.about);
        entry.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, about);
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        // The version line is about_version formatted with 1.0.
        assertEquals(context.getString(R.string.about_version, "1.0"),
                ((TextView) screen.findViewById(R.id.about_version)).getText().toString());

        screen.findViewById(R.id.about_notices).performClick();
        AlertDialog notices = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.about_notices_text),
                shadowOf(notices).getMessage().toString());
    }

    @Test
    public void longPressingAnAppInEitherListUninstallsThatAppAndACategoryOffersNothing() throws Exception {
        install("com.example.adgame", "Ad Game", "Lcom/airpush/android/PushAds;");
        install("com.example.puzzle", "Puzzle", "Lcom/mopub/mobileads/MoPubView;");
        ResultsActivity results = scanFromTheEntryScreen();

        ListView list = (ListView) results.findViewById(R.id.results_list);
        // the rows: the sort prompt, Ad Game, Puzzle
        assertEquals("com.example.puzzle", uninstallByLongPress(results, list.getChildAt(2)));
        ExpandableListView categories = find(results.mPager, ExpandableListView.class);
        categories.expandGroup(1); // the rows: com.airpush., com.mopub., its app Puzzle
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        // A long press on a category header is not handled and opens no dialog, so the latest
        // dialog is still the one from before.
        assertFalse(categories.getChildAt(0).performLongClick());
        assertEquals(before, ShadowDialog.getLatestDialog());
        // Row 2 of the expanded list is the app under the second category, so its uninstall
        // targets the same package.
        assertEquals("com.example.puzzle", uninstallByLongPress(results, categories.getChildAt(2)));
    }

    // a long press as the framework handles it: the list builds the context menu, the activity
    // dispatches its item; gives the package whose uninstall that opens
    private String uninstallByLongPress(ResultsActivity results, View row) {
        assertTrue(row.performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The context menu appears as an AlertDialog whose list adapter holds the MenuItems. Item
        // 0 must be Uninstall.
        MenuItem uninstall = (MenuItem) menu.getListView().getAdapter().getItem(0);
        assertEquals(context.getString(R.string.uninstall), uninstall.getTitle().toString());
        assertTrue(results.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, uninstall));
        UninstallDialog dialog = Robolectric.buildActivity(UninstallDialog.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        // The delete intent's data is a package URI, whose scheme-specific part is the package
        // name.
        return shadowOf(dialog).getNextStartedActivityForResult().intent.getData().getSchemeSpecificPart();
    }

    /**
     * Depth-first search from view, including view itself, for the first view of the given type,
     * or null if there is none. For a view that is not a group, the loop condition fails at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // the scan button, the scan, and the results screen it opens
    private ResultsActivity scanFromTheEntryScreen() throws Exception {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        entry.findViewById(R.id.scan_button).performClick();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        // The scan runs on a private thread field, read here by reflection. Joining it, for up to
        // 60 seconds, lets the scan finish before the detection ping is awaited.
        Field thread = ScanActivity.class.getDeclaredField("scanThread");
        thread.setAccessible(true);
        ((Thread) thread.get(scan)).join(60000);
        PingTestSupport.join("updateADDetectedNum");
        // Runs the work queued for the main thread, after which the results intent must have been
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent resultsIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), resultsIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ResultsActivity.class, resultsIntent).setup().get();
    }

    private void install(String packageName, String label, String classDescriptor) throws Exception {
        ScanTestSupport.install(context, tmp.getRoot(), packageName, label, classDescriptor);
    }
}
