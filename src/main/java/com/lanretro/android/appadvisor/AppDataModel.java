/*
 * Holds one lookup's state as plain mutable fields with no synchronization. The background task
 * writes the status, name and report, and the activity reads them after the task ends. The derived
 * views (prevalence, hasResult, isFlagged) all read the current report. The report starts as the
 * protobuf default instance, so none of them sees null.
 */
package com.lanretro.android.appadvisor;

import com.lanretro.android.spot.stats.AdLocation;
import com.lanretro.android.spot.stats.AppAge;
import com.lanretro.android.spot.stats.BatteryUsage;
import com.lanretro.android.spot.stats.FeedbackAnswer;
import com.lanretro.starmobile.protobuf.PartnerService$AppContext;
import com.lanretro.starmobile.protobuf.PartnerService$Response$PackageReputation;
import com.lanretro.starmobile.protobuf.PartnerService$SecurityRating$ScoreRating;

/**
 * What the app dialog looked up for a shared app (ShareLoadTask fills it) and what it showed and
 * was answered (AppDialogActivity sets those), read by the usage report.
 */
public class AppDataModel {

    /**
     * Only SUCCESS means a reply was parsed. The ERROR_MRS_* values separate network failures from
     * bad or non-200 server replies. The other two errors reject the shared text before any
     * request is made.
     */
    public enum Status {
        SUCCESS, ERROR_NOT_SUPPORTED, ERROR_INVALID_CONTENT, ERROR_MRS_NETWORK, ERROR_MRS_SERVER
    }

    /**
     * Null until ShareLoadTask sets it at the end of its work.
     */
    private Status status;
    private String appName;
    /**
     * If a successful lookup finds no reputation with the query's cookie, this stays the empty
     * default.
     */
    private PartnerService$Response$PackageReputation report = PartnerService$Response$PackageReputation.getDefaultInstance();
    private AppAge appAge;
    private AdLocation adLocation;
    private BatteryUsage batteryUsage;
    /**
     * NO_FEEDBACK until the user answers.
     */
    private FeedbackAnswer feedback = FeedbackAnswer.NO_FEEDBACK;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /** The package's reputation; an empty one until the service returned it. */
    public PartnerService$Response$PackageReputation getReport() {
        return report;
    }

    public void setReport(PartnerService$Response$PackageReputation report) {
        this.report = report;
    }

    /** The security rating's app context (first-seen date, prevalence band). */
    public PartnerService$AppContext getPrevalence() {
        // On the empty report this returns unset default sub-messages rather than null, because
        // protobuf getters of unset messages return defaults.
        return report.getSecurity().getAppContext();
    }

    /** True when the service returned a reputation for the package (it always carries its cookie). */
    public boolean hasResult() {
        return report.hasCookie();
    }

    /** True when the security score is one of the bad ones (HIGH_BAD, MEDIUM_BAD, LOW_BAD). */
    public boolean isFlagged() {
        // Relies on the declaration order of ScoreRating: every score declared before NEUTRAL
        // counts as flagged, so reordering that enum changes the result. A report without a
        // security rating is never flagged.
        return report.hasSecurity()
                && report.getSecurity().getScore().ordinal() < PartnerService$SecurityRating$ScoreRating.NEUTRAL.ordinal();
    }

    public AppAge getAppAge() {
        return appAge;
    }

    public void setAppAge(AppAge appAge) {
        this.appAge = appAge;
    }

    public AdLocation getAdLocation() {
        return adLocation;
    }

    public void setAdLocation(AdLocation adLocation) {
        this.adLocation = adLocation;
    }

    public BatteryUsage getBatteryUsage() {
        return batteryUsage;
    }

    public void setBatteryUsage(BatteryUsage batteryUsage) {
        this.batteryUsage = batteryUsage;
    }

    public FeedbackAnswer getFeedback() {
        return feedback;
    }

    public void setFeedback(FeedbackAnswer feedback) {
        this.feedback = feedback;
    }
}
