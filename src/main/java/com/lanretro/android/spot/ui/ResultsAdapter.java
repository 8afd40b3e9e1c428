/*
 * Feeds scan results into a list view. populate copies each result's package info, label, icon and
 * risk level into four parallel arrays indexed by position. getView reads those arrays to fill
 * rows, and reuses recycled row views through a ResultViewHolder kept in each view's tag. Labels
 * and icons are loaded from the package manager once per populate call, not each time a row is
 * drawn.
 */
package com.lanretro.android.spot.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretro.android.spot.App;
import com.lanretro.android.spot.R;
import com.lanretro.android.spot.scan.PackageScanResult;
import com.lanretro.android.spot.scan.RiskLevel;

import java.util.List;

public class ResultsAdapter extends BaseAdapter {

	/**
	 * The default icon is decoded before populate runs because populate falls back to it.
	 */
	public ResultsAdapter(Context context, List scanResults) {
		this.context = context;
		defaultIcon = new BitmapDrawable(BitmapFactory.decodeResource(
				context.getResources(), android.R.drawable.sym_def_app_icon));
		populate(scanResults);
	}

	/**
	 * Every element of the raw list must be a PackageScanResult; an empty list leaves every array
	 * at length zero and getCount at 0.
	 */
	public final void populate(List scanResults) {
		mSize = scanResults.size();
		labels = new CharSequence[mSize];
		icons = new Drawable[mSize];
		packageInfos = new PackageInfo[mSize];
		severities = new RiskLevel[mSize];
		for (int i = 0; i < mSize; ++i) {
			PackageScanResult result = (PackageScanResult) scanResults.get(i);
			packageInfos[i] = result.getPackageInfo();
			labels[i] = result.getPackageInfo().applicationInfo.loadLabel(context.getPackageManager());
			Drawable icon;
			try {
				 // Loading a large icon can exhaust memory, so that row uses the shared default
				 // icon instead.
				 icon = result.getPackageInfo().applicationInfo.loadIcon(context.getPackageManager());
			} catch (OutOfMemoryError e) {
				icon = defaultIcon;
			}
			icons[i] = icon; 
			severities[i] = result.getRiskLevel();
		}
	}

	@Override
	public int getCount() {
		return this.mSize;
	}

	@Override
	public Object getItem(int position) {
		// Returns the PackageInfo for the row, not the PackageScanResult it came from.
		return this.packageInfos[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder viewHolder;
		// A null convertView means there is no recycled row, so the layout is inflated, its child
		// views are looked up once, and the holder is stored in the tag.
		if (convertView == null) {
			viewHolder = new ResultViewHolder();
			convertView = ((App) context.getApplicationContext()).inflate(
					R.layout.view_list_row_scan_results, null);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.app_icon);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.app_name);
			viewHolder.severityView = (ImageView) convertView
					.findViewById(R.id.severity);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ResultViewHolder) convertView.getTag();
		}

		viewHolder.iconView.setImageDrawable(icons[position]);
		viewHolder.nameView.setText(labels[position]);

		switch (severities[position]) {
		case low:
			viewHolder.severityView.setImageResource(R.drawable.ic_low);
			break;
		case med:
			viewHolder.severityView.setImageResource(R.drawable.ic_med);
			break;
		case high:
			viewHolder.severityView.setImageResource(R.drawable.ic_high);
		}
		return convertView;
	}

	private Context context;

	private Drawable[] icons;

	private CharSequence[] labels;

	private RiskLevel[] severities;
	private PackageInfo[] packageInfos;
	private int mSize;
	
	private BitmapDrawable defaultIcon;
}
