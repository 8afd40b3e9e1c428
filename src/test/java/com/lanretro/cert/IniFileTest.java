/*
 * Checks IniFile lookups on INI text written to a temporary file: section and key names match
 * without regard to case, a missing section gives null, and a section name used twice makes the
 * lookup throw IllegalStateException.
 */
package com.lanretro.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IniFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private IniFile ini(String text) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), text.getBytes("ISO-8859-1"));
        return new IniFile(file.getPath());
    }

    @Test
    public void sectionFilterFindsTheKeyOfOneSection() throws Exception {
        // The ; line between the two sections must not stop [file-B] and its sha1 from being
        // found.
        IniFile file = ini("[File-a]\nSHA1=aa\n; note\n[file-B]\nsha1=bb\n");
        assertEquals("bb", file.getIniString("File-b", "SHA1"));
        assertEquals(null, file.getIniString("File-c", "SHA1"));
    }

    @Test
    public void twoSectionsOfTheSameNameAreRefused() throws Exception {
        IniFile file = ini("[File-a]\nSHA1=aa\n[File-a]\nSHA1=bb\n");
        try {
            file.getIniString("File-a", "SHA1");
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
