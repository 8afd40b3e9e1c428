/*
 * Shows a dialog that rates an app shared into it through an Intent carrying subject and text
 * extras. onCreate checks that the EULA was accepted, reads the extras, inflates the layout and
 * starts a ShareLoadTask on this activity, which shares the AppDataModel field. showResult reads
 * the model's status to choose which layout sections are visible. On success it fills each rating
 * row and writes derived values (app age, ad location, battery usage) back into the model. onClick
 * stores the user's yes/no feedback in the same model, and onDestroy sends a usage report built
 * from that model when the activity is finishing.
 */
package com.lanretro.android.appadvisor;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanretro.android.spot.util.LicenseCheck;
import com.lanretro.android.spot.ping.FeatureUsagePing;
import com.lanretro.android.spot.ping.UsageReport;
import com.lanretro.android.spot.stats.AdLocation;
import com.lanretro.android.spot.stats.AppAge;
import com.lanretro.android.spot.stats.BatteryUsage;
import com.lanretro.android.spot.stats.FeedbackAnswer;
import com.lanretro.starmobile.protobuf.PartnerService$GreywareBehavior$Behavior;
import com.lanretro.starmobile.protobuf.PartnerService$PerformanceRating$ScoreRating;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The activity is its own click listener: onClick tells the OK button and the two feedback check
 * boxes apart by view id.
 */
public class AppDialogActivity extends Activity implements View.OnClickListener {

	private static final String TAG = "SymantecLogDebug";

	/**
	 * Copied from the launching Intent's EXTRA_SUBJECT and EXTRA_TEXT; an empty or missing text
	 * ends the activity before any view is set up.
	 */
	String sharedSubject;
	String sharedText;
	ShareLoadTask loadTask;
	ProgressBar progressBar;
	/**
	 * Created with the activity, so onClick and onDestroy always have a model, even when onCreate
	 * finishes early and loads nothing.
	 */
	AppDataModel model = new AppDataModel();

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Finishing here still reaches onDestroy with isFinishing true, so a usage report is sent
      // with the untouched model.
      if (!LicenseCheck.isEulaAccepted(this)) {
          finish();
          return;
      }

      sharedSubject = getIntent().getStringExtra(Intent.EXTRA_SUBJECT);
      sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);

      Log.isLoggable(TAG, Log.DEBUG);
      // TextUtils.isEmpty treats null and "" alike, so a share without EXTRA_TEXT closes the
      // dialog at once.
      if (TextUtils.isEmpty(sharedText)) {
    	  finish();
    	  return;
      }

      // no title bar
      requestWindowFeature(Window.FEATURE_NO_TITLE);

      // requestWindowFeature must run before setContentView, because Android refuses window
      // features once content has been added.
      setContentView(R.layout.app_dialog);

      progressBar = (ProgressBar)findViewById(R.id.dialog_process_bar);
      View okBtn = findViewById(R.id.dialog_ok_btn);
      okBtn.setOnClickListener(this);

      // The task gets this activity so it can work on the same model; it is started only after the
      // views it may touch exist.
      loadTask = new ShareLoadTask(this);
      loadTask.execute();
    }

    @Override
    protected void onStop() {
      super.onStop();
      Log.isLoggable(TAG, Log.DEBUG);
    }

    @Override
    public void onDestroy() {
      super.onDestroy();

      // isFinishing is false when the activity is destroyed for a configuration change, so the
      // report is only sent when the dialog is really leaving.
      if (isFinishing()) {
          // send the usage ping before quitting
          UsageReport ping = new UsageReport(this.model, this);
          FeatureUsagePing.getInstance().send(this, ping);
      }

      Log.isLoggable(TAG, Log.DEBUG);
    }

    /** Shows the views that match the model's load status. */
    void showResult() {
    	// Statuses not listed fall to default and leave every section at its layout visibility.
    	// Each error case shows its own layout and hides the feedback section.
    	switch (model.getStatus()) {
    	case ERROR_NOT_SUPPORTED:
    		Log.isLoggable(TAG, Log.DEBUG);
    		findViewById(R.id.not_supported_layout).setVisibility(View.VISIBLE);
    		findViewById(R.id.feedback_layout).setVisibility(View.GONE);
    		break;
    	case ERROR_INVALID_CONTENT:
    		Log.isLoggable(TAG, Log.DEBUG);
    		findViewById(R.id.invalid_content_layout).setVisibility(View.VISIBLE);
    		findViewById(R.id.feedback_layout).setVisibility(View.GONE);
    		break;
    	// Network and server failures share one error layout.
    	case ERROR_MRS_NETWORK:
    	case ERROR_MRS_SERVER:
    		Log.isLoggable(TAG, Log.DEBUG);
    		findViewById(R.id.network_error_layout).setVisibility(View.VISIBLE);
    		findViewById(R.id.feedback_layout).setVisibility(View.GONE);
    		break;
    	case SUCCESS: {
    		Log.isLoggable(TAG, Log.DEBUG);
    		((TextView)findViewById(R.id.app_name_text)).setText(model.getAppName());
    		TextView ageText = (TextView)findViewById(R.id.app_age_text);
    		String recent = getString(R.string.first_seen_recent);
    		String age;
    		// Without a first-seen date the app is shown as recent and the model's app age is left
    		// unset.
    		if (!model.getPrevalence().hasFirstSeenDate()) {
    			age = String.format(getString(R.string.first_seen_format), recent);
    		} else {
    			// first seen date is in seconds
    			long firstSeen = model.getPrevalence().getFirstSeenDate();
    			Calendar cal = Calendar.getInstance();
    			// The first-seen date is in seconds, so it is scaled to milliseconds before being
    			// subtracted from the current time.
    			long elapsedMillis = cal.getTimeInMillis() - firstSeen * 1000L;
    			// The threshold is 21 days = 1,814,400,000 ms. For example, an app first seen 22
    			// days ago (1,900,800,000 ms) counts as older than three weeks. An app first seen
    			// exactly 21 days ago still counts as recent.
    			if (elapsedMillis > 21L * 24 * 60 * 60 * 1000) {
    				model.setAppAge(AppAge.MORE_THREE_WEEK);
    				age = String.format(getString(R.string.first_seen_format), getString(R.string.first_seen_old));
    			} else {
    				model.setAppAge(AppAge.LESS_THREE_WEEK);
    				age = String.format(getString(R.string.first_seen_format), recent);
    			}
    		}
    		ageText.setText(age);

    		// The age text is set before this check, so it is filled even when there is no result
    		// to show.
    		if (!model.hasResult()) {
    			findViewById(R.id.no_result_layout).setVisibility(View.VISIBLE);
    			findViewById(R.id.feedback_layout).setVisibility(View.GONE);
    			break;
    		}
    		// A flagged app shows the flagged section and the feedback question but skips all the
    		// rating rows below.
    		if (model.isFlagged()) {
    			findViewById(R.id.flagged_layout).setVisibility(View.VISIBLE);
    			findViewById(R.id.feedback_layout).setVisibility(View.VISIBLE);
    			break;
    		}
    		findViewById(R.id.result_layout).setVisibility(View.VISIBLE);
    		findViewById(R.id.feedback_layout).setVisibility(View.VISIBLE);

    		// The first row always gets the neutral icon; no rating is read for it.
    		View googleRow = findViewById(R.id.google_row);
    		TextView googleTitle = (TextView)googleRow.findViewById(R.id.row_title);
    		ImageView googleIcon = (ImageView)googleRow.findViewById(R.id.row_icon);
    		googleTitle.setText(R.string.row_google_title);
    		googleIcon.setImageResource(R.drawable.google_neutral);

    		View adsRow = findViewById(R.id.ads_row);
    		TextView adsTitle = (TextView)adsRow.findViewById(R.id.row_title);
    		ImageView adsIcon = (ImageView)adsRow.findViewById(R.id.row_icon);
    		TextView adsDetail = (TextView)adsRow.findViewById(R.id.row_detail);
    		adsTitle.setText(R.string.row_ads_title);
    		PartnerService$PerformanceRating$ScoreRating adRating = AppDataUtils.getAdRating(model);
    		adsIcon.setImageResource(ratingIcon(adRating));
    		// VERYHIGH shows both the outside and inside ad lines joined by a break, HIGH only the
    		// outside line, and LOW only the inside line. Any other rating records NONE and hides
    		// the detail.
    		if (adRating.equals(PartnerService$PerformanceRating$ScoreRating.VERYHIGH)) {
    			model.setAdLocation(AdLocation.IN_AND_OUT);
    			adsDetail.setVisibility(View.VISIBLE);
    			adsDetail.setText(Html.fromHtml(getString(R.string.ads_outside) + "<br>" + getString(R.string.ads_inside)));
    		} else if (adRating.equals(PartnerService$PerformanceRating$ScoreRating.HIGH)) {
    			model.setAdLocation(AdLocation.OUTSIDE);
    			adsDetail.setVisibility(View.VISIBLE);
    			adsDetail.setText(Html.fromHtml(getString(R.string.ads_outside)));
    		} else if (adRating.equals(PartnerService$PerformanceRating$ScoreRating.LOW)) {
    			model.setAdLocation(AdLocation.INSIDE);
    			adsDetail.setVisibility(View.VISIBLE);
    			adsDetail.setText(Html.fromHtml(getString(R.string.ads_inside)));
    		} else {
    			model.setAdLocation(AdLocation.NONE);
    			adsDetail.setVisibility(View.GONE);
    		}

    		View dataRow = findViewById(R.id.data_collect_row);
    		TextView dataTitle = (TextView)dataRow.findViewById(R.id.row_title);
    		ImageView dataIcon = (ImageView)dataRow.findViewById(R.id.row_icon);
    		TextView dataDetail = (TextView)dataRow.findViewById(R.id.row_detail);
    		dataTitle.setText(R.string.row_data_collect_title);
    		ArrayList<PartnerService$GreywareBehavior$Behavior> dataBehaviors = AppDataUtils.getDataCollectBehaviors(model);
    		// The icon only reflects whether any data-collect behaviour is present: a non-empty
    		// list uses the HIGH icon, and a null or empty list uses the neutral one.
    		dataIcon.setImageResource(ratingIcon(dataBehaviors != null && dataBehaviors.size() > 0
    				? PartnerService$PerformanceRating$ScoreRating.HIGH : PartnerService$PerformanceRating$ScoreRating.NONE));
    		// behaviorHtml always lists the three data-collect items, with the reported ones
    		// swapped for their chosen wording.
    		String dataHtml = behaviorHtml(AppDataUtils.getDataCollectBehaviors(model));
    		if (!dataHtml.isEmpty()) {
    			dataDetail.setVisibility(View.VISIBLE);
    			dataDetail.setText(Html.fromHtml(dataHtml));
    		} else {
    			dataDetail.setVisibility(View.GONE);
    		}

    		View actionRow = findViewById(R.id.behavior_row);
    		TextView actionTitle = (TextView)actionRow.findViewById(R.id.row_title);
    		ImageView actionIcon = (ImageView)actionRow.findViewById(R.id.row_icon);
    		TextView actionDetail = (TextView)actionRow.findViewById(R.id.row_detail);
    		actionTitle.setText(R.string.row_behavior_title);
    		ArrayList<PartnerService$GreywareBehavior$Behavior> actionBehaviors = AppDataUtils.getActionBehaviors(model);
    		actionIcon.setImageResource(ratingIcon(actionBehaviors != null && actionBehaviors.size() > 0
    				? PartnerService$PerformanceRating$ScoreRating.HIGH : PartnerService$PerformanceRating$ScoreRating.NONE));
    		// Only install and self-update behaviours add text here, so the detail is hidden when
    		// neither is reported.
    		String actionSummary = behaviorSummary(AppDataUtils.getActionBehaviors(model));
    		if (!actionSummary.isEmpty()) {
    			actionDetail.setVisibility(View.VISIBLE);
    			actionDetail.setTextColor(getResources().getColor(R.color.behavior_text));
    			actionDetail.setText(actionSummary);
    		} else {
    			actionDetail.setVisibility(View.GONE);
    		}

    		View batteryRow = findViewById(R.id.battery_row);
    		TextView batteryTitle = (TextView)batteryRow.findViewById(R.id.row_title);
    		ImageView batteryIcon = (ImageView)batteryRow.findViewById(R.id.row_icon);
    		TextView batteryDetail = (TextView)batteryRow.findViewById(R.id.row_detail);
    		batteryTitle.setText(R.string.row_battery_title);
    		// The foreground battery rating drives three things with the same grouping: the icon,
    		// the model's battery usage and the detail text. VERYHIGH and HIGH count as high
    		// usage; MEDIUM, LOW and VERYLOW count as low or medium.
    		PartnerService$PerformanceRating$ScoreRating batteryForeground = model.getReport().getPerformance().getBatteryForeground();
    		batteryIcon.setImageResource(ratingIcon(batteryForeground));
    		switch (batteryForeground) {
    		case VERYHIGH: case HIGH: model.setBatteryUsage(BatteryUsage.HIGH); break;
    		case MEDIUM: case LOW: case VERYLOW: model.setBatteryUsage(BatteryUsage.LOW_MED); break;
    		default: model.setBatteryUsage(BatteryUsage.NONE); break;
    		}
    		String batteryText;
    		switch (batteryForeground) {
    		case VERYHIGH: case HIGH: batteryText = getString(R.string.battery_high); break;
    		case MEDIUM: case LOW: case VERYLOW: batteryText = getString(R.string.battery_low); break;
    		// Any other rating yields empty text, which hides the battery detail below.
    		default: batteryText = ""; break;
    		}
    		if (!batteryText.isEmpty()) {
    			batteryDetail.setVisibility(View.VISIBLE);
    			batteryDetail.setText(Html.fromHtml(batteryText));
    		} else {
    			batteryDetail.setVisibility(View.GONE);
    		}
    		break;
    	}
    	default:
    		break;
    	}
    }

    /**
     * Builds newline-separated lines for the behaviours that have text. A newline is added only
     * when the summary grew since the last separator, so behaviours with no text leave no blank
     * lines. Trace for [INSTALL_APP, LOCATION_INFO, SELF_UPDATE]: the first adds the install line.
     * The second adds "\n" and nothing else. The third sees no growth since then, so it adds no
     * newline, giving "install\nupdate".
     */
    private String behaviorSummary(ArrayList<PartnerService$GreywareBehavior$Behavior> behaviors) {
    	String summary = "";
    	int lastSize = 0;
    	for (PartnerService$GreywareBehavior$Behavior behavior : behaviors) {
    		if (summary.length() > lastSize)
    			summary += "\n";

    		lastSize = summary.length();
    		String line = "";
			// Enum values not listed leave the line empty, exactly like the three data-collect
			// cases.
			switch (behavior) {
			case INSTALLED_APP_INFO: break;
			case SIM_CARD_INFO: break;
			case LOCATION_INFO: break;
			case INSTALL_APP: line = getString(R.string.installSomething); break;
			case SELF_UPDATE: line = getString(R.string.updateSelf); break;
			}
			summary += line;
    	}
    	return summary;
    }

    /**
     * Starts from the three data-collect strings joined by <br>. For each reported behaviour, it
     * replaces that item's plain string with its _chosen variant, so unreported items keep their
     * plain wording.
     */
    final String behaviorHtml(ArrayList<PartnerService$GreywareBehavior$Behavior> behaviors) {
    	Resources r = getResources();
    	String html = "";
    	html += r.getString(R.string.dataCollectInstalledAppInfo); html += "<br>";
    	html += r.getString(R.string.dataCollectSIMCardInfo);html += "<br>";
    	html += r.getString(R.string.dataCollectPhoneLocation);
    	for (PartnerService$GreywareBehavior$Behavior behavior : behaviors) {
    		switch (behavior) {
    		case INSTALLED_APP_INFO: html = html.replace(r.getString(R.string.dataCollectInstalledAppInfo), r.getString(R.string.dataCollectInstalledAppInfo_chosen)); break;
    		case SIM_CARD_INFO: html = html.replace(r.getString(R.string.dataCollectSIMCardInfo), r.getString(R.string.dataCollectSIMCardInfo_chosen)); break;
    		case LOCATION_INFO: html = html.replace(r.getString(R.string.dataCollectPhoneLocation), r.getString(R.string.dataCollectPhoneLocation_chosen)); break;
    		}
    	}
    	return html;
    }

    /**
     * Maps VERYHIGH and HIGH to the positive icon and MEDIUM, LOW and VERYLOW to the negative one;
     * any other value gets the neutral icon.
     */
    private static int ratingIcon(PartnerService$PerformanceRating$ScoreRating r) {
    	switch (r) {
    	case VERYHIGH: case HIGH: return R.drawable.google_positive;
    	case MEDIUM: case LOW: case VERYLOW: return R.drawable.google_negative;
    	default: return R.drawable.google_neutral;
    	}
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Finishing here leads to onDestroy, which sends the report with whatever feedback is then
		// stored in the model.
		case R.id.dialog_ok_btn: finish(); break;
		// The two boxes act as an exclusive pair. Checking one records its answer and unchecks the
		// other; unchecking it records NO_FEEDBACK. setChecked does not fire the other box's click
		// listener, so the answer just stored is not overwritten.
		case R.id.question_yes_cbox:
			if (!((CheckBox)v).isChecked()) {
				model.setFeedback(FeedbackAnswer.NO_FEEDBACK);
			} else {
				model.setFeedback(FeedbackAnswer.YES);
				((CheckBox)findViewById(R.id.question_no_cbox)).setChecked(false);
			}
			break;
		case R.id.question_no_cbox:
			if (!((CheckBox)v).isChecked()) {
				model.setFeedback(FeedbackAnswer.NO_FEEDBACK);
			} else {
				model.setFeedback(FeedbackAnswer.NO);
				((CheckBox)findViewById(R.id.question_yes_cbox)).setChecked(false);
			}
			break;
		}
	}
}
