/*
 * Stand-in for the outside scan engine's scanner (the real engine cannot be had). It reads the
 * definitions file malwaredefs.bin in its own plain format (a "sequence=N" line, then one ad
 * library a line: name|score|class-name prefixes separated by commas; # starts a comment), opens
 * the APK that the scan parameters name (key 1) and looks through its classes*.dex for the
 * prefixes, as type descriptors. It returns one match per ad library found: 2 name, 3 "AdLibrary",
 * 5 the prefixes found as modules (1 score, 2 name), 6 score.
 */
package com.lanretro.starmobile.engine;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class StandInScanner implements MobileSecurityScanner {

    static final int ENGINE_SEQUENCE = 1;

    private final Map settings = new HashMap();
    private long definitionsSequence;
    private List libraries = new ArrayList();

    @Override
    public Object getProperty(int property) {
        if (property == 2) {
            return Integer.valueOf(ENGINE_SEQUENCE);
        }
        if (property == 3) {
            return Long.valueOf(definitionsSequence);
        }
        return settings.get(Integer.valueOf(property));
    }

    @Override
    public void setSetting(int setting, Object value) {
        settings.put(Integer.valueOf(setting), value);
    }

    @Override
    public void loadDefinitions(File directory) throws MobileSecurityEngineException {
        File file = new File(directory, "malwaredefs.bin");
        Long sequence = null;
        List loaded = new ArrayList();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("sequence=")) {
                    sequence = Long.valueOf(line.substring("sequence=".length()).trim());
                    continue;
                }
                String[] fields = line.split("\\|");
                if (fields.length != 3) {
                    throw new MobileSecurityEngineException("Bad definition: " + line, 5);
                }
                loaded.add(new AdLibrary(fields[0].trim(), Integer.parseInt(fields[1].trim()),
                        fields[2].split(",")));
            }
        } catch (IOException | NumberFormatException e) {
            throw new MobileSecurityEngineException("Cannot read definitions " + file, e, 5);
        }
        if (sequence == null) {
            throw new MobileSecurityEngineException("No sequence in definitions " + file, 5);
        }
        definitionsSequence = sequence.longValue();
        libraries = loaded;
    }

    @Override
    public List malwareScanFile(Map parameters) throws MobileSecurityEngineException {
        String path = (String) parameters.get(Integer.valueOf(1));
        List matches = new ArrayList();
        try (ZipFile apk = new ZipFile(path)) {
            List dexFiles = new ArrayList();
            for (Enumeration e = apk.entries(); e.hasMoreElements();) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                if (entry.getName().matches("classes\\d*\\.dex")) {
                    dexFiles.add(readAll(apk.getInputStream(entry)));
                }
            }
            for (Object library : libraries) {
                Map match = ((AdLibrary) library).match(dexFiles);
                if (match != null) {
                    matches.add(match);
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new MobileSecurityEngineException("Cannot scan " + path, e, 6);
        }
        return matches;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static final class AdLibrary {
        final String name;
        final int score;
        final String[] prefixes;

        AdLibrary(String name, int score, String[] prefixes) {
            this.name = name;
            this.score = score;
            this.prefixes = prefixes;
        }

        // the match for the dex files, or null when none holds one of the prefixes
        Map match(List dexFiles) throws IOException {
            HashMap modules = new HashMap();
            for (String prefix : prefixes) {
                prefix = prefix.trim();
                // a class com.example.Foo is the type descriptor Lcom/example/Foo; in a dex
                byte[] descriptor = ("L" + prefix.replace('.', '/')).getBytes("UTF-8");
                for (Object dex : dexFiles) {
                    if (indexOf((byte[]) dex, descriptor) >= 0) {
                        HashMap module = new HashMap();
                        module.put(Integer.valueOf(1), Integer.valueOf(score));
                        module.put(Integer.valueOf(2), prefix);
                        modules.put(prefix, module);
                        break;
                    }
                }
            }
            if (modules.isEmpty()) {
                return null;
            }
            HashMap match = new HashMap();
            match.put(Integer.valueOf(2), name);
            match.put(Integer.valueOf(3), "AdLibrary");
            match.put(Integer.valueOf(5), modules);
            match.put(Integer.valueOf(6), Integer.valueOf(score));
            return match;
        }

        private static int indexOf(byte[] data, byte[] pattern) {
            outer:
            for (int i = 0; i + pattern.length <= data.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
