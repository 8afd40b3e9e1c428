/*
 * Vector-backed list of sections in the order they were added; get throws for an index outside 0
 * to size minus one.
 */
package com.lanretro.ini;

import java.util.Vector;

public class SectionList 
{
    Vector sections;

    public SectionList()
    {
        sections = new Vector();
    }

    public final int size()
    {
        return sections.size();
    }
    
    public final void add(IniSection section)
    {
        sections.addElement(section);
    }
    
    public final IniSection get(int pos)
    {
        return (IniSection)sections.elementAt(pos);
    }
}
