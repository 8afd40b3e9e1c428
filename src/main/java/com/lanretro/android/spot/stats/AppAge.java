/*
 * Declares exactly two constants, so any non-null age is one of them.
 */
package com.lanretro.android.spot.stats;

/** How long ago the reputation service first saw the shared app. */
public enum AppAge {
    LESS_THREE_WEEK, MORE_THREE_WEEK
}
