/*
 * Holds named int constants, each a fixed value, so callers can refer to a message by name instead
 * of a raw number. Because they are static final primitives, Java copies each value into calling
 * code when it compiles, so changing a value here needs those callers recompiled too.
 */
package com.lanretro.liveupdate;

/**
 * No two constants below share a value, so each value maps back to exactly one name.
 */
public final class StringIds {

	public static final int upToDateMessage = 2131099669;

	public static final int applyErrorMessage = 2131099652;

	public static final int sessionFinishedMessage = 2131099665;

	public static final int downloadingTriMessage = 2131099648;

	public static final int downloadingPatchMessage = 2131099650;

	public static final int readingTriFileMessage = 2131099666;

	public static final int downloadingFileOfFilesMessage = 2131099651;

	public static final int downloadCompleteMessage = 2131099649;

	public static final int summaryMessage = 2131099667;

	public static final int connectFailedMessage = 2131099657;

	public static final int applySucceededMessage = 2131099654;

	public static final int connectFailedStatusMessage = 2131099658;

	public static final int completeMessage = 2131099656;

	public static final int cancelledMessage = 2131099655;

	public static final int noSubscriberMessage = 2131099660;

	public static final int sessionErrorMessage = 2131099664;

	public static final int networkUnavailableMessage = 2131099659;

	public static final int scheduleDisabledMessage = 2131099663;

	public static final int applyFailedMessage = 2131099653;

	public static final int roamingDisabledMessage = 2131099662;

	public static final int nothingUpdatedMessage = 2131099661;
}
