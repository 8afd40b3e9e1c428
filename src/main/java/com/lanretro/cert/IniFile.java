/*
 * Reads one value from an INI file. Each call parses the whole file, keeps only sections whose
 * name matches, then looks the key up in the single match.
 */
package com.lanretro.cert;

import java.io.File;

import com.lanretro.ini.IniParser;
import com.lanretro.ini.IniSection;
import com.lanretro.ini.SectionList;

class IniFile
        extends GuardFile {
    IniFile(String fullname) {
        super.path = fullname;
    }

    final String getIniString(String section, String key) {
        // An empty path means there is no file to read, so the call fails before parsing.
        if (super.path.length() == 0) {
            throw new IllegalStateException("IniFile::getIniString(String,String): m_strName must be set");
        }
        String result = null;
        File file = new File(super.path);
        
        IniParser parser = new IniParser(file, "ISO-8859-1");
        parser.setListener(new IniSectionFilter(this, section));
        parser.run();
        
        SectionList sections = parser.getSections();
        // No matching section gives null; two or more sections with the same name (case ignored)
        // are rejected as ambiguous.
        if (sections.size() == 0) {
            return null;
        } else if (sections.size() > 1) {
            throw new IllegalStateException("IniFile::getIniString(String,String): more than one instance of " + section + "found");
        }
        IniSection ini = sections.get(0);
        result = ini.get(key);
        return result;
    }
}
