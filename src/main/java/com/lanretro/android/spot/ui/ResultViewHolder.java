/*
 * Caches one result row's icon, name and severity views for reuse.
 */
package com.lanretro.android.spot.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ResultViewHolder {
	ImageView iconView;
	TextView nameView;
	ImageView severityView;
}
