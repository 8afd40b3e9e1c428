/*
 * Declaration order fixes each constant's ordinal and the order values() returns.
 */
package com.lanretro.android.spot.stats;

/** Where the shared app shows ads, as the app dialog's ads row reads the reputation. */
public enum AdLocation {
    IN_AND_OUT, OUTSIDE, INSIDE, NONE
}
