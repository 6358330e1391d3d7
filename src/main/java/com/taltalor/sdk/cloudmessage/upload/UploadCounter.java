/*
 * Upload callback that logs each result as JSON through UploadResultLogger and counts callbacks in
 * the caller's one-slot array.
 */
package com.taltalor.sdk.cloudmessage.upload;

import org.json.JSONObject;

import uploader.LogFileUploader;

final class UploadCounter implements LogFileUploader.UploadCallback {
    final int[] counts;

    UploadCounter(int[] counts, UploadListener uploadResultListener) {
        this.counts = counts;
    }

    @Override
    public final void onResult(boolean success, int code, Exception e, JSONObject extraInfo) {
        String log = UploadResultLogger.buildResultJson(success, code, e, extraInfo).toString();
        UploadResultLogger.logInfo(log);
        // Writes into the caller's array, so the count is visible to whoever created that array.
        this.counts[0]++;
    }
}
