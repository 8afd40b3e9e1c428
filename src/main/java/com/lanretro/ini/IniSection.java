/*
 * Named group of INI entries kept in a case-insensitive multimap, so get returns the last value
 * stored for a repeated key in any letter case.
 */
package com.lanretro.ini;

public class IniSection 
{
    private CaseInsensitiveMultiMap entries;
    private boolean verbose;
    public String name;

    public IniSection()
    {
        entries = new CaseInsensitiveMultiMap();
        verbose = false;
    }

    public IniSection(String name)
    {
        this();
        this.name = name;
    }

    public final void setVerbose(boolean verbose)
    {
        this.verbose = verbose;
    }

    public final void put(String key, String value)
    {
        entries.put(key, value);
    }

    public final String get(String key)
    {
        return entries.get(key);
    }
}
