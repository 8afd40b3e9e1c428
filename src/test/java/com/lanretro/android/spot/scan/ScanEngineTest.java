/*
 * Exercises the scan engine and the package scanner under Robolectric. The tests scan fake
 * installed APKs for an ad library's class, load definitions from the two slot folders under
 * engineData, and reload when the engine classes cannot be loaded. setUp clears both singletons
 * through ScanTestSupport, so every getInstance builds its object from scratch. Fake packages are
 * written into the temporary folder and registered with the shadow package manager.
 */
package com.lanretro.android.spot.scan;

import static com.lanretro.android.spot.scan.ScanTestSupport.ASSET_DEFS_SEQ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;

import com.lanretro.android.spot.util.PackageUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // without the pings that App sends at start
public class ScanEngineTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // both are process-wide singletons: each test starts the engine afresh
        ScanTestSupport.reset();
    }

    @Test
    public void scanFindsTheAdLibraryOfAnInstalledPackage() throws Exception {
        // Only the first APK's classes.dex names a class under an ad library's package, which the
        // bundled definitions list. The second names the app's own class.
        install("com.example.adgame", "Lcom/airpush/android/PushAds;");
        install("com.example.clean", "Lcom/example/clean/MainActivity;");

        // as ScanActivity does: every package but those of type 6, through PackageScanner
        Map<String, List> found = new HashMap<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Packages of type 6 are skipped. The two installed here are not, so both become keys
            // even when their scan finds nothing.
            if (PackageUtils.getPackageType(context, info.packageName) != 6) {
                found.put(info.packageName, PackageScanner.getInstance(context).scan(info));
            }
        }

        assertEquals(Set.of("com.example.adgame", "com.example.clean"), found.keySet());
        List matches = found.get("com.example.adgame");
        assertEquals(1, matches.size());
        Map match = (Map) matches.get(0);
        // A match is a map with integer keys. The test reads the library name at 2, its kind at 3,
        // and at 6 the number given for that library in the definitions.
        assertEquals("Airpush", match.get(2));
        assertEquals("AdLibrary", match.get(3));
        assertEquals(350, match.get(6));
        assertTrue(found.get("com.example.clean").isEmpty());
    }

    @Test
    public void aSlotThatFailsToLoadIsClearedAndAssetsSeedTheEngine() throws Exception {
        // The pong slot is a folder inside the app's private engineData directory. Its defs folder
        // gets a file that does not parse as definitions.
        File pong = new File(context.getDir("engineData", Context.MODE_PRIVATE), "pong");
        writeDefs(new File(pong, "defs"), "not definitions");

        ScanEngine engine = ScanEngine.getInstance(context);

        // Loading that slot fails, so the whole slot folder is deleted. The engine then seeds
        // itself from the bundled asset definitions, reporting ASSET_DEFS_SEQ and engine sequence
        // 1.
        assertFalse(pong.exists());
        assertEquals(ASSET_DEFS_SEQ, engine.getDefsSeq());
        assertEquals(1L, engine.getEngineSeq());
    }

    @Test
    public void newDefinitionsLandInTheOtherSlot() throws Exception {
        ScanEngine engine = ScanEngine.getInstance(context);
        File root = context.getDir("engineData", Context.MODE_PRIVATE);
        // The smallest usable definitions: a sequence line followed by one library entry.
        File defs = writeDefs(tmp.newFolder(), "sequence=2014070001\nAirpush|350|com.airpush.\n");

        assertTrue(engine.reloadDefinitions(defs));

        assertEquals(2014070001L, engine.getDefsSeq());
        // The reload writes into pong and leaves no ping folder behind, so after seeding from the
        // assets the new copy lands in the slot that was not in use.
        assertTrue(new File(root, "pong/defs/malwaredefs.bin").exists());
        assertFalse(new File(root, "ping").exists());
    }

    @Test
    public void withNoEngineLoadedReloadsFail() throws Exception {
        // an app class loader that cannot see the engine's classes: no engine loads
        Context noEngine = new ContextWrapper(context) {
            @Override
            public ClassLoader getClassLoader() {
                return ClassLoader.getPlatformClassLoader();
            }
        };
        ScanEngine engine = ScanEngine.getInstance(noEngine);
        File defs = writeDefs(tmp.newFolder(), "sequence=2014070001\n");

        // Both reloads return false, and the definitions sequence stays 0, so nothing from the
        // assets was loaded either.
        assertFalse(engine.reloadDefinitions(defs));
        assertFalse(engine.reloadEngine(tmp.newFolder()));
        assertEquals(0L, engine.getDefsSeq());
    }

    /**
     * Creates dir if it is missing and writes text to malwaredefs.bin in UTF-8. The file is
     * returned so that callers can pass it to reloadDefinitions.
     */
    private static File writeDefs(File dir, String text) throws Exception {
        dir.mkdirs();
        File file = new File(dir, "malwaredefs.bin");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private void install(String packageName, String classDescriptor) throws Exception {
        // The package name also serves as the label.
        ScanTestSupport.install(context, tmp.getRoot(), packageName, packageName, classDescriptor);
    }
}
