/*
 * Turns shared text into a package name and fetches that package's reputation. doInBackground
 * parses the first Play Store app link in activity.sharedText, builds a one-package query and
 * posts it. Every outcome ends with a status set on the shared model, not a thrown exception.
 * onPostExecute then runs on the main thread and hands control back to the activity, which reads
 * the model.
 */
package com.lanretro.android.appadvisor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.starmobile.protobuf.PartnerService$Query;
import com.lanretro.starmobile.protobuf.PartnerService$Query$PackageInfo;
import com.lanretro.starmobile.protobuf.PartnerService$Response;
import com.lanretro.starmobile.protobuf.PartnerService$Response$PackageReputation;
import com.lanretro.starmobile.protobuf.PartnerService$ResultCode;
import com.lanretro.util.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Looks the shared app up on the reputation service off the main thread, fills the activity's
 * model, then hides the progress bar and shows the result.
 */
class ShareLoadTask extends AsyncTask<Void, Void, Void> {

    private static final String PARTNER_KEY = "adspotter";
    /**
     * Tags the single queried package so its reputation can be picked out of the response.
     * Reputations with any other cookie are ignored.
     */
    private static final int COOKIE = 1;
    /** A Play Store link to an app's page; group 1 is its package name. */
    private static final Pattern APP_LINK = Pattern.compile(
            "(?:play\\.google\\.com/store/apps/details|market://details)\\?(?:\\S*&)?id=([\\w.]+)");

    private final AppDialogActivity activity;
    private final AppDataModel model;

    ShareLoadTask(AppDialogActivity activity) {
        this.activity = activity;
        // Shares the activity's model instance, so the activity sees what this task writes.
        this.model = activity.model;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Matcher link = APP_LINK.matcher(activity.sharedText);
        // Uses find, not matches, so the link may sit anywhere in the shared text; only the first
        // link is used.
        if (!link.find()) {
            // A Play Store link to something other than an app is not supported; other text holds
            // no link at all.
            model.setStatus(activity.sharedText.contains("play.google.com/")
                    ? AppDataModel.Status.ERROR_NOT_SUPPORTED : AppDataModel.Status.ERROR_INVALID_CONTENT);
            return null;
        }
        String packageName = link.group(1);
        // Falls back to the package name when the share carried no subject.
        model.setAppName(TextUtils.isEmpty(activity.sharedSubject) ? packageName : activity.sharedSubject);
        PartnerService$Query query = PartnerService$Query.newBuilder()
                .setPartnerKey(PARTNER_KEY)
                .addPackages(PartnerService$Query$PackageInfo.newBuilder()
                        .setPackageName(packageName).setCookie(COOKIE).setMarketUrl(link.group()).build())
                .build();
        try {
            PartnerService$Response response = post(query);
            // A non-200 reply (post returns null) and a non-SUCCESS result code are both reported
            // as server errors.
            if (response == null || response.getResultCode() != PartnerService$ResultCode.SUCCESS) {
                model.setStatus(AppDataModel.Status.ERROR_MRS_SERVER);
                return null;
            }
            // If several reputations carry the cookie, the last one wins. If none does, the report
            // stays the empty default and hasResult is false even though the status is SUCCESS.
            for (PartnerService$Response$PackageReputation reputation : response.getReputationsList()) {
                if (reputation.getCookie() == COOKIE) {
                    model.setReport(reputation);
                }
            }
            model.setStatus(AppDataModel.Status.SUCCESS);
        } catch (InvalidProtocolBufferException e) {
            model.setStatus(AppDataModel.Status.ERROR_MRS_SERVER);
        } catch (IOException e) {
            model.setStatus(AppDataModel.Status.ERROR_MRS_NETWORK);
        }
        return null;
    }

    /** Posts the query to the "reputation" setting's URL; null when the status is not 200. */
    private static PartnerService$Response post(PartnerService$Query query) throws IOException {
        // The address comes from the "reputation" setting, with a built-in fallback when the
        // setting is unset.
        String url = NetworkUtil.getSetting("reputation", "https://reputation.example/partner/query");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Enabling output makes the request a POST.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-protobuf");
            OutputStream out = conn.getOutputStream();
            query.writeTo(out);
            // Closing the stream completes the body before the response code is read.
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                return PartnerService$Response.parseFrom(in);
            } finally {
                in.close();
            }
        } finally {
            // Runs on every path, including the null return and parse failures.
            conn.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the main thread after doInBackground, so touching views is allowed here.
        activity.progressBar.setVisibility(View.GONE);
        activity.showResult();
    }
}
