/*
 * Stores entries in two parallel vectors, where index i of keys pairs with index i of values. A
 * value slot holds a String until its key repeats, and then a Vector of all values in insertion
 * order.
 */
package com.lanretro.ini;

import java.util.Vector;

/**
  This is a predictable order, case insensitive, multimap.
 */
public class CaseInsensitiveMultiMap 
{
    private Vector keys;
    private Vector values;

    public CaseInsensitiveMultiMap()
    {
        keys = new Vector();
        values = new Vector();
    }

    /**
     * For example, put("A","1") then put("a","2") keeps the key spelled A and turns its slot into
     * [1, 2]; get("A") then returns 2.
     */
    public final void put(String key, String value)
    {
        int idx = indexOfKey(key);
        if (idx >= 0)
        {
            Object obj = values.elementAt(idx);

            // Need multimap
            if (obj instanceof String)
            {
                Vector v = new Vector();
                v.addElement(obj);
                v.addElement(value);
                values.setElementAt(v, idx);
            }
            else if (obj instanceof Vector)
            {
                Vector v = (Vector)obj;
                v.addElement(value);
            }
            else
            {
                // Unexpected content, replace it
                values.setElementAt(value, idx);
            }
        }
        else
        {
            // A null key never matches, so each put(null, v) appends a new entry.
            keys.addElement(key);
            values.addElement(value);
        }
    }

    public final String get(String key)
    {
        int idx = indexOfKey(key);
        if (idx >= 0)
        {
            Object obj = values.elementAt(idx);
            if (obj instanceof String)
            {
                return (String)obj;
            }
            else if (obj instanceof Vector)
            {
                Vector v = (Vector)obj;
                // A repeated key yields its most recently added value.
                return (String)v.elementAt(v.size()-1);
            }
        }
        return null;
    }

    /**
     * Linear scan: the first key equal ignoring case wins, and a null key returns -1.
     */
    private int indexOfKey(String src)
    {
        if (src != null)
        {
            for (int i = 0; i < keys.size(); i++)
            {
                String s = (String)keys.elementAt(i);
                if (src.equalsIgnoreCase(s))
                {
                    return i;
                }
            }
        }
        return -1;
    }
}
