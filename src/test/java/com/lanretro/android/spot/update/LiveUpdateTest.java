/*
 * Tests live update of the definitions and the engine. DefinitionsUpdater and EngineUpdater items
 * are packed by UpdatePacker into a served folder, fetched from a local UpdateServer by the
 * liveupdate library's session, and applied to ScanEngine. setUp clears the scan singletons and
 * this app's LiveUpdateManager, and gives the library's manager a new instance, so no subscribers
 * or listeners carry over from an earlier test. The server URL reaches the code through the
 * liveupdate system property, which tearDown clears before stopping the server. A Recorder
 * listener collects messages, failures and finish flags for the assertions.
 */
package com.lanretro.android.spot.update;

import static com.lanretro.android.spot.scan.ScanTestSupport.ASSET_DEFS_SEQ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.lanretro.android.spot.receiver.LiveUpdateAlarmReceiver;
import com.lanretro.android.spot.scan.PackageScanner;
import com.lanretro.android.spot.scan.ScanEngine;
import com.lanretro.android.spot.scan.ScanTestSupport;
import com.lanretro.liveupdate.LiveUpdateSession;
import com.lanretro.liveupdate.R;
import com.lanretro.liveupdate.UpdateItem;
import com.lanretro.liveupdate.UpdateListener;
import com.lanretro.liveupdate.UpdateResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.update.UpdatePacker;
import stubs.update.UpdateServer;

/** Live update of the definitions and the engine against the update server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // without the pings that App sends at start
public class LiveUpdateTest {

    /**
     * Newer than ASSET_DEFS_SEQ, so these definitions count as an update over the bundled ones.
     */
    private static final long NEW_DEFS_SEQ = 2014070001L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private File served;
    private UpdateServer server;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // process-wide singletons: each test starts them afresh
        ScanTestSupport.reset();
        ScanTestSupport.setStatic(LiveUpdateManager.class, "instance", null);
        Constructor<com.lanretro.liveupdate.LiveUpdateManager> library =
                com.lanretro.liveupdate.LiveUpdateManager.class.getDeclaredConstructor();
        library.setAccessible(true);
        // The library's constructor is private, so the new instance is built by reflection and
        // stored in its static field.
        ScanTestSupport.setStatic(com.lanretro.liveupdate.LiveUpdateManager.class, "instance", library.newInstance());
        // the update's temp folder needs 20 MB free on the data partition
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        served = tmp.newFolder("served");
        server = new UpdateServer(served);
        // The update code reads its server URL from this property.
        System.setProperty("liveupdate", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("liveupdate");
        server.stop();
    }

    @Test
    public void theAlarmInstallsNewerDefinitionsThatFindANewAdLibrary() throws Exception {
        // The new definitions add a library whose prefix matches the fake game's class and the
        // bundled definitions do not, so the first scan finds nothing.
        pack(new DefinitionsUpdater(context), defs(NEW_DEFS_SEQ, "Tapjoy|90|com.tapjoy."), NEW_DEFS_SEQ);
        ScanTestSupport.install(context, tmp.newFolder(), "com.example.tapgame", "Tap Game", "Lcom/tapjoy/TapjoyConnect;");
        PackageInfo game = context.getPackageManager().getPackageInfo("com.example.tapgame", 0);
        assertTrue(PackageScanner.getInstance(context).scan(game).isEmpty());

        // Robolectric delivers no broadcast to a manifest receiver without an intent filter
        new LiveUpdateAlarmReceiver().onReceive(context, new Intent(context, LiveUpdateAlarmReceiver.class));
        // The alarm runs the update on library threads of class SessionThread. Each one is joined
        // for up to 30 seconds, so the new definitions are in place before the rescan.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().equals("com.lanretro.liveupdate.SessionThread")) {
                t.join(30000);
            }
        }

        assertEquals(NEW_DEFS_SEQ, ScanEngine.getInstance(context).getDefsSeq());
        List found = PackageScanner.getInstance(context).scan(game);
        assertEquals(1, found.size());
        assertEquals("Tapjoy", ((Map) found.get(0)).get(2));
    }

    @Test
    public void aNewEngineInstallsAndItsItemTakesTheDefinitionsSequence() throws Exception {
        EngineUpdater engine = new EngineUpdater(context);
        // The packed engine is the jar from the app's assets, with item sequence 2.
        pack(engine, new File("src/main/assets/engine/MobileSecurityEngine.jar"), 2);

        runSession(engine);

        assertTrue(recorder.messages.contains(
                context.getString(R.string.update_apply_succeeded, engine.getDescription(), 2L)));
        // After the engine is applied, its item's getSize reports the definitions sequence, which
        // is still the bundled one.
        assertEquals(ASSET_DEFS_SEQ, engine.getSize());
        File root = context.getDir("engineData", Context.MODE_PRIVATE);
        assertTrue(new File(root, "pong/engine/MobileSecurityEngine.jar").exists());
    }

    @Test
    public void anEqualSequenceReportsNoUpdateAndFetchesNoPackage() throws Exception {
        DefinitionsUpdater definitions = new DefinitionsUpdater(context);
        File pkg = pack(definitions, defs(ASSET_DEFS_SEQ, "Tapjoy|90|com.tapjoy."), ASSET_DEFS_SEQ);

        runSession(definitions);

        assertTrue(recorder.messages.contains(context.getString(R.string.update_up_to_date, definitions.getName())));
        // Only one request reaches the server, and it is not for the package, so an equal sequence
        // stops before any download.
        assertFalse(server.requests().contains(pkg.getName()));
        assertEquals(1, server.requests().size());
    }

    @Test
    public void aPackageThatDiffersFromItsGuardListingIsRefused() throws Exception {
        DefinitionsUpdater definitions = new DefinitionsUpdater(context);
        File pkg = pack(definitions, defs(NEW_DEFS_SEQ, "Tapjoy|90|com.tapjoy."), NEW_DEFS_SEQ);
        // After packing, the package file is overwritten with a zip of other definitions, so it no
        // longer matches its guard listing.
        Files.write(pkg.toPath(), Files.readAllBytes(zipOf(defs(NEW_DEFS_SEQ, "Other|1|com.other.")).toPath()));

        File download = tmp.newFolder("download");
        // A direct session update into download fetches the package, reports it as untrusted and
        // unpacks nothing there. runSession then takes the normal path, and the definitions stay
        // unchanged.
        UpdateResult result = new LiveUpdateSession(context, true)
                .update(definitions, server.url(), download.getPath() + File.separator);
        runSession(definitions);

        assertEquals(UpdateResult.EES_UNTRUSTED_PACKAGE, result);
        assertFalse(new File(download, "malwaredefs.bin").exists());
        assertTrue(server.requests().contains(pkg.getName()));
        assertEquals(ASSET_DEFS_SEQ, ScanEngine.getInstance(context).getDefsSeq());
    }

    @Test
    public void anUnreachableServerReportsTheConnectFailureAndWaitsForTheNetwork() throws Exception {
        DefinitionsUpdater definitions = new DefinitionsUpdater(context);
        // Stopping the server before the session starts makes every connection fail.
        server.stop();

        runSession(definitions);

        assertEquals(List.of(context.getString(R.string.update_connect_failed)), recorder.failures);
        // The session finishes once, reporting true, with the connect failure as its only failure.
        assertEquals(List.of(true), recorder.finished);
        // the connectivity receiver runs the update again once the network is back
        assertTrue(com.lanretro.liveupdate.LiveUpdateManager.isTriggerForNetwork(context));
        assertEquals(ASSET_DEFS_SEQ, ScanEngine.getInstance(context).getDefsSeq());
    }

    @Test
    public void aPackageWithFolderEntriesUnpacksAndInstalls() throws Exception {
        DefinitionsUpdater definitions = new DefinitionsUpdater(context);
        File defs = defs(NEW_DEFS_SEQ, "Tapjoy|90|com.tapjoy.");
        File pkg = new File(served, "defs.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(pkg))) {
            // A folder entry and a file inside it come before the definitions file, so unpacking
            // must get past directory entries.
            out.putNextEntry(new ZipEntry("notes/"));
            out.putNextEntry(new ZipEntry("notes/readme.txt"));
            out.write("definitions".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry(defs.getName()));
            out.write(Files.readAllBytes(defs.toPath()));
        }
        // packTri writes the listing for the hand-built zip, with one item at NEW_DEFS_SEQ.
        UpdatePacker.packTri(served, definitions.getName(), definitions.getVersion(), definitions.getLanguage(),
                item(NEW_DEFS_SEQ, pkg.getName()), pkg.getName());

        runSession(definitions);

        assertEquals(NEW_DEFS_SEQ, ScanEngine.getInstance(context).getDefsSeq());
    }

    @Test
    public void theSequenceFilePicksTheHighestItemAndIgnoresKeysBeforeTheFirstSection() throws Exception {
        DefinitionsUpdater definitions = new DefinitionsUpdater(context);
        String pkg = pack(definitions, defs(NEW_DEFS_SEQ, ""), NEW_DEFS_SEQ).getName();
        // The listing opens with keys outside any [Item] section that point at a missing file with
        // a higher sequence, then three items. The session must ignore the leading keys and pick
        // the highest item, here NEW_DEFS_SEQ over 2014065000 and 2014066000.
        UpdatePacker.packTri(served, definitions.getName(), definitions.getVersion(), definitions.getLanguage(),
                "ItemSeqName=defs\nItemSeqData=2099999999\nFileName=missing.zip\n"
                        + item(2014065000L, pkg) + item(NEW_DEFS_SEQ, pkg) + item(2014066000L, pkg),
                pkg);

        LiveUpdateSession session = new LiveUpdateSession(context, true);
        UpdateResult result = session.update(definitions, server.url(), tmp.newFolder().getPath() + File.separator);

        assertEquals(UpdateResult.OK, result);
        assertEquals(Long.valueOf(NEW_DEFS_SEQ), session.getSequenceNumber());
    }

    /**
     * One [Item] section of the listing, giving the item name, its sequence and the package file
     * name.
     */
    private static String item(long seq, String pkg) {
        return "[Item]\nItemSeqName=defs\nItemSeqData=" + seq + "\nFileName=" + pkg + "\n";
    }

    // the library's session in the foreground, for this item alone, reporting to the recorder
    private void runSession(UpdateItem item) {
        // The manager is new for each test, so this item is its only subscriber. With background
        // running off, the session has ended when runUpdate returns and the recorder can be read
        // at once.
        com.lanretro.liveupdate.LiveUpdateManager manager = com.lanretro.liveupdate.LiveUpdateManager.getInstance();
        manager.addSubscriber(item);
        manager.setListener(recorder);
        manager.setRunInBackground(false);
        manager.runUpdate(context);
    }

    private File pack(UpdateItem item, File payload, long seq) throws Exception {
        // Packs payload into served under the item's name, version and language with the given
        // sequence. It returns the package file, whose name tests look for among the server's
        // requests.
        return UpdatePacker.pack(served, item.getName(), item.getVersion(), item.getLanguage(), payload, seq);
    }

    private File defs(long seq, String library) throws Exception {
        File file = new File(tmp.newFolder(), "malwaredefs.bin");
        // A sequence line, then the library line. An empty library leaves a blank second line.
        Files.write(file.toPath(), ("sequence=" + seq + "\n" + library + "\n").getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private File zipOf(File file) throws Exception {
        // The zip holds file under its own name as the only entry.
        File zip = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(file.getName()));
            out.write(Files.readAllBytes(file.toPath()));
        }
        return zip;
    }

    /**
     * A listener that keeps every message, failure and finish flag in arrival order and ignores
     * progress.
     */
    private static final class Recorder implements UpdateListener {
        final List<String> messages = new ArrayList<>();
        final List<String> failures = new ArrayList<>();
        final List<Boolean> finished = new ArrayList<>();

        @Override
        public void onProgress(int percent, String title) {
        }

        @Override
        public void onMessage(String message) {
            messages.add(message);
        }

        @Override
        public void onFinished(boolean applied) {
            finished.add(applied);
        }

        @Override
        public void onFailure(String message) {
            failures.add(message);
        }
    }
}
