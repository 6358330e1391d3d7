/*
 * Builds upload result records as JSON and writes messages to AppLogger only when debug logging is
 * on.
 */
package com.taltalor.sdk.cloudmessage.upload;

import com.monitor.cloudmessage.ai.AppLogger;
import com.monitor.cloudmessage.util.StackTraceUtils;

import org.json.JSONObject;

public final class UploadResultLogger {

    /**
     * Adds the fields to the given object and returns that same object, or a new one when
     * extraInfo is null; if a put fails, the error is printed and the partly filled object is
     * still returned.
     */
    public static JSONObject buildResultJson(boolean success, int code, Exception e, JSONObject extraInfo) {
        if (extraInfo == null) {
            extraInfo = new JSONObject();
        }
        try {
            extraInfo.put("success", success);
            extraInfo.put("code", code);

            if (e != null) {
                extraInfo.put("exception", e.getMessage() + StackTraceUtils.getStackTrace(e));
                extraInfo.put("exception_object", e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return extraInfo;
    }


    public static void logInfo(String value) {
        if (AppLogger.isDebugEnabled()) {
            AppLogger.info("AlogUploadTag", value, "");
        }
    }
}
