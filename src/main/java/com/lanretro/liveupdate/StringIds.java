package com.lanretro.liveupdate;

/**
 * Android string resource ids for Context.getString(); each must match an id generated for the
 * app's resources, or the lookup fails or returns other text.
 */
public final class StringIds {

	public static final int stringId669 = 2131099669;

	public static final int stringId652 = 2131099652;

	public static final int stringId665 = 2131099665;

	public static final int downloadingTriMessage = 2131099648;

	public static final int downloadingPatchMessage = 2131099650;

	public static final int readingTriFileMessage = 2131099666;

	public static final int downloadingFileOfFilesMessage = 2131099651;

	public static final int downloadCompleteMessage = 2131099649;

	public static final int stringId667 = 2131099667;

	public static final int stringId657 = 2131099657;

	public static final int stringId654 = 2131099654;

	public static final int stringId658 = 2131099658;

	public static final int stringId656 = 2131099656;

	public static final int stringId655 = 2131099655;

	public static final int stringId660 = 2131099660;

	public static final int stringId664 = 2131099664;

	public static final int stringId659 = 2131099659;

	public static final int stringId663 = 2131099663;

	public static final int stringId653 = 2131099653;

	public static final int stringId662 = 2131099662;

	public static final int stringId661 = 2131099661;
}
