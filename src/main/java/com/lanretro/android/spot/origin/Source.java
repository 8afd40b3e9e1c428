/*
 * Pairs a feature key with a one-digit scan source code, one pair for each way a user can arrive
 * at a feature. As an enum it travels as a Serializable extra and arrives as the same constant.
 */
package com.lanretro.android.spot.origin;

/**
 * Where the user came to a feature from. Travels as the Serializable extra "feature_discovered";
 * getKey() is recorded among the discovered features, getValue() as the scan source.
 */
public enum Source {
    /**
     * Keys and digits are stored and posted as text, so changing one changes what
     * FeatureDiscoveryPing sends.
     */
    SELF("self", "0"),
    TUTORIAL_PAGE("tutorial_page", "1"),
    UPGRADE_NOTIFICATION("upgrade_notification", "2"),
    GOOGLE_PLAY_NOTIFICATION("google_play_notification", "3");

    private final String key;
    private final String value;

    Source(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
