/*
 * NO_FEEDBACK is a real constant, distinct from a null answer.
 */
package com.lanretro.android.spot.stats;

/** The user's answer in the app dialog's yes/no feedback boxes. */
public enum FeedbackAnswer {
    YES, NO, NO_FEEDBACK
}
