/*
 * Parser listener that lets through only sections whose name equals the target, ignoring case, and
 * adds each section it is handed to the parser's results.
 */
package com.lanretro.cert;

import com.lanretro.ini.IniListener;
import com.lanretro.ini.IniSection;
import com.lanretro.ini.SectionList;

class IniSectionFilter implements IniListener{
	final IniFile owner;
    private String name;
    
    IniSectionFilter(IniFile owner, String sectionName) {
		super();
		this.owner = owner;
		this.name = sectionName;
	}

	@Override
	public final boolean accept(IniSection section) {
        String sectionName = section.name;
        // Case is ignored, so "[file-a]" and "[File-A]" both match.
        if (this.name.equalsIgnoreCase(sectionName)) {
        	return true;
        }
        return false;
    }

	@Override
	public final void onSection(SectionList results, IniSection section) {
		results.add(section);
	}
}
