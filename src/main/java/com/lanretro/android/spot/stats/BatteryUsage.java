/*
 * Low and medium share the single LOW_MED constant and cannot be told apart.
 */
package com.lanretro.android.spot.stats;

/** The shared app's foreground battery rating as the app dialog groups it. */
public enum BatteryUsage {
    HIGH, LOW_MED, NONE
}
