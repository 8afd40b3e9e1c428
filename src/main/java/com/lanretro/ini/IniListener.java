/*
 * Declares two callbacks and no state; implementations keep whatever the sections are used for.
 */
package com.lanretro.ini;

/**
 * Told of each section IniParser finishes: accept decides whether the section is wanted, and
 * onSection receives each accepted one with the parser's list.
 */
public interface IniListener
{
    boolean accept(IniSection section);

    void onSection(SectionList sections, IniSection section);
}
