/*
 * Runs one QR-code authorization. start normalizes the request, fetches a QR image from the server
 * through TaskScheduler and hands the decoded bytes to the callback. Status polls are then
 * chained: each QrCodeStatusPoller makes one check, and its StatusCallback either schedules the
 * next poll or ends the task. Every outcome, cancel included, goes through finishAuth, which marks
 * the task finished so scheduled polls stop and lets only the first result reach onAuthFinish. The
 * last server log id and the previous poll status are kept on the instance and read by the poller
 * classes.
 */
package com.bytedance.sdk.open.tt;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.commonbase.net.HttpClient;
import com.bytedance.sdk.open.aweme.core.OpenCallback;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;
import com.google.gson.reflect.TypeToken;
import util.AppIdentityUtil;
import util.JsonUtil;
import app.logging.Logger;
import util.SignatureUtil;
import util.TaskScheduler;
import qrauth.AuthCallback;

import org.json.JSONObject;

import java.lang.reflect.Type;

public class QrCodeAuthTask {
    /**
     * Computed by the first request in the process and reused by every later task; the cache is
     * not keyed by caller package.
     */
    private static String cachedAppIdentity;
    private static String cachedSignature;

    private int taskId;
    final Authorization.Request request;
    private final AuthCallback callback;

    /**
     * Read by every poll to decide whether to continue. Cancel's value 2 is replaced by 3 right
     * away when failWith calls finishAuth, so later checks see 3.
     */
    private volatile int state = 1; // 1 进行中, 2 已取消, 3 已结束
    /**
     * Overwritten by each HTTP response and returned in the final response's extras as
     * last_log_id.
     */
    private String logId = "";
    /**
     * Status seen by the previous poll, written by StatusCallback; a scanned notice fires only
     * when the status changes.
     */
    String lastStatus = "";
    /**
     * Guarded by synchronized(this) in finishAuth; once it is true, later results are dropped.
     */
    private volatile boolean callbackDone = false;

    /**
     * Delay passed to TaskScheduler between polls, taken from the config when the task is built.
     */
    long pollingInterval = 1000;

    public QrCodeAuthTask(int taskId, Authorization.Request request, AuthCallback callback) {
        this.taskId = taskId;
        this.request = request;
        this.callback = callback;
        this.pollingInterval = QrCodeAuthConfig.getInstance().pollingInterval;
    }

    public void cancel() {
        // Only a running task can be cancelled; the caller then gets error -2 with message
        // "cancel".
        if (state == 1) {
            state = 2;
            failWith(-2, "cancel");
        }
    }

    public void start() {
        Logger.debug("QRCodeAuthTask", "startAuth");

        state = 1;
        // Mutates the caller's request object, which later status polls read again.
        prepareRequest(this.request);

        // The QR request runs inside TaskScheduler.post. Its outcome either shows the code or
        // finishes the task with the server's error.
        fetchQrCode(request, new OpenCallback<QrCodeResult>() {

            @Override
            public void onSuccess(QrCodeResult data) {
                onQrCodeReceived(data);
            }

            @Override
            public void onFail(int errCode, String msg) {
                Logger.error("QRCodeAuthTask", "requestGetQRCode fail, errCode=" + errCode + " msg=" + msg);
                failWith(errCode, msg);
            }

        });
    }

    private void onQrCodeReceived(QrCodeResult data) {
        // Decoding is skipped when there is no callback or the task has left the running state;
        // scheduleStatusCheck below then decides whether polling begins.
        if (callback != null && state == 1) {
            byte[] qrCode = null;
            try {
                qrCode = Base64.decode(data.qrCode, Base64.DEFAULT);
            } catch (Exception e) {
                Logger.error("QRCodeAuthTask", "Base64.decode fail", e);
            }
            if (qrCode == null) {
                Logger.error("QRCodeAuthTask", "Base64.decode fail, qrCodeData.qrcode=" + data.qrCode);
                failWith(-1, "decode image fail");
                return;
            }
            callback.onGetQRCode(qrCode);
        }
        // The first poll runs with no delay and a retry budget of 1, so the chain tolerates one
        // failed status check in total.
        scheduleStatusCheck(data, 0, 1);
    }

    final void scheduleStatusCheck(QrCodeResult data, long delay, int remainingRetries) {
        // This check ends the poll chain after cancel or finish. A poll already dispatched still
        // completes, and finishAuth drops its result.
        if (state != 1) {
            Logger.debug("QRCodeAuthTask", "tryGetQRCodeStatus stop, state=" + state);
            return;
        }

        TaskScheduler.schedule(delay, new QrCodeStatusPoller(this, data, remainingRetries));
    }

    final void notifyScanned(String lastStatus, String status) {
        // Repeated scanned polls compare equal to lastStatus, so the caller hears of the scan only
        // once.
        if (callback != null && state == 1 && !TextUtils.equals(status, lastStatus)) {
            callback.onQRCodeScanned();
        }
    }

    final void succeed(String authCode, String grantedPermissions) {
        Authorization.Response response = new Authorization.Response();
        response.errorCode = 0;
        response.errorMsg = "";
        response.authCode = authCode;
        // Filled from the confirmed_scopes field of the status response.
        response.grantedPermissions = grantedPermissions;

        finishAuth(response);
    }

    final void failWith(int errCode, String msg) {
        Authorization.Response response = new Authorization.Response();
        response.errorCode = errCode;
        response.errorMsg = msg;

        finishAuth(response);
    }

    private void finishAuth(Authorization.Response response) {
        Logger.debug("QRCodeAuthTask", "onAuthFinish. response.errCode" + response.errorCode + " response.errMsg" + response.errorMsg);

        // Set before the guard so scheduleStatusCheck stops the chain even when this result is
        // later dropped as a duplicate.
        state = 3;
        response.state = request.state;
        response.extras = new Bundle();
        response.extras.putString("aweme_auth_host_app", "SDK_QR_CODE");
        response.extras.putString("last_log_id", logId);

        // The check-and-set under the lock lets only the first of racing results, such as a cancel
        // and a confirmed poll, reach onAuthFinish; later ones are logged with a stack trace and
        // dropped.
        synchronized (this) {
            if (callbackDone) {
                Logger.error("QRCodeAuthTask", new Throwable("onAuthFinish has callback"));
                return;
            }
            callbackDone = true;
        }

        if (callback != null) {
            callback.onAuthFinish(response);
        }
    }

    private void prepareRequest(Authorization.Request request) {
        // An empty client key falls back to the SDK context's key.
        if (TextUtils.isEmpty(request.clientKey)) {
            String defaultClientKey = DouYinSdkContext.inst().getClientKey();
            request.clientKey = defaultClientKey;
        }
        
        // Spaces are stripped from each scope list, so "user_info, mobile" becomes
        // "user_info,mobile".
        if (request.scope != null) {
            request.scope = request.scope.replace(" ", "");
        }

        if (request.optionalScope1 != null) {
            request.optionalScope1 = request.optionalScope1.replace(" ", "");
        }

        if (request.optionalScope0 != null) {
            request.optionalScope0 = request.optionalScope0.replace(" ", "");
        }

        // Always overwritten with this app's own package name, whatever the caller set.
        request.callerPackage = DouYinSdkContext.inst().getContext().getPackageName();
    }

    /**
     * Joins the request scope and the verify scope with a comma and skips empty parts. "a,b" plus
     * "c" gives "a,b,c", "" plus "c" gives "c", and both empty give "".
     */
    private String buildScope(Authorization.Request request) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(request.scope)) {
            sb.append(request.scope);
        }

        if (request.verifyObject != null) {
            if (!TextUtils.isEmpty(request.verifyObject.verifyScope)) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(request.verifyObject.verifyScope);
            }
        }

        return sb.toString().replace(" ", "");
    }

    private void fetchQrCode(Authorization.Request request, OpenCallback<QrCodeResult> callback) {
        // The request itself runs in the task posted here, not in start.
        TaskScheduler.post(
                () -> requestQrCode(
                        request,
                        callback
                )
        );
    }

    /**
     * Reports the parsed result when error_code is 0. Otherwise it reports the server's code and
     * description, or -1 and "" when data is absent. A failed call or an exception while parsing
     * ends in -15.
     */
    private void requestQrCode(Authorization.Request request, OpenCallback callback) {
        Context context = DouYinSdkContext.inst().getContext();
        // Both values come from the static caches and are sent as query parameters.
        String identity = getAppIdentity(context, request.getCallerPackage());
        String signature = getSignature(context, request.getCallerPackage());

        Uri.Builder builder = Uri.parse("https://open.douyin.com/oauth/get_qrcode/").buildUpon();
        builder.appendQueryParameter("aid", "1128");
        // Null or empty request fields are sent as empty parameters, not omitted.
        builder.appendQueryParameter("client_key", TextUtils.isEmpty(request.clientKey) ? "" : request.clientKey);
        builder.appendQueryParameter("scope", buildScope(request));
        builder.appendQueryParameter("state", TextUtils.isEmpty(request.state) ? "" : request.state);
        builder.appendQueryParameter("next", TextUtils.isEmpty(request.redirectUri) ? "" : request.redirectUri);
        builder.appendQueryParameter("jump_type", "native");
        builder.appendQueryParameter("optional_scope_check", TextUtils.isEmpty(request.optionalScope1) ? "" : request.optionalScope1);
        builder.appendQueryParameter("optional_scope_uncheck", TextUtils.isEmpty(request.optionalScope0) ? "" : request.optionalScope0);

        JSONObject customize_params = new JSONObject();
        try {
            // A null commentId leaves the key out, since JSONObject.put removes a key given null.
            customize_params.put("comment_id", request.commentId);
            customize_params.put("source", "pc_auth");
            customize_params.put("not_skip_confirm", "true");
        } catch (Exception e) {
            //ignored
        }
        builder.appendQueryParameter("customize_params", customize_params.toString());

        builder.appendQueryParameter("source_from", "native");
        builder.appendQueryParameter("device_platform", "android");
        builder.appendQueryParameter("app_identity", identity);
        builder.appendQueryParameter("signature", signature);

        OpenHostRequest hostRequest = new OpenHostRequest.Builder(builder.toString())
                .addHostCommonParams(false)
                .get()
                .build();

        OpenHostResponse hostResponse = HttpClient.with(DouYinSdkContext.inst().getContext())
                .execute(hostRequest);
        // Recorded before the status check, so even a failed call leaves its log id for
        // finishAuth.
        logId = hostResponse.headers.getLogId();

        if (hostResponse.isSuccessful() && hostResponse.body != null) {
            try {
                String json = hostResponse.body.stringBody();
                Type type = new TypeToken<DataResponse<QrCodeResult>>() {
                }.getType();
                DataResponse<QrCodeResult> response = JsonUtil.fromJson(json, type);

                QrCodeResult qrCodeData = response.data;
                // QrCodeResult.errorCode defaults to -1, so a payload without error_code counts as
                // a failure.
                if (qrCodeData != null && qrCodeData.errorCode == 0) {
                    callback.onSuccess(qrCodeData);
                } else {
                    int errCode = qrCodeData != null ? qrCodeData.errorCode : -1;
                    String msg = qrCodeData != null ? qrCodeData.description : "";
                    callback.onFail(errCode, msg);
                }
                return;
            } catch (Exception e) {
                Logger.error("QRCodeAuthTask", "requestGetQRCode", e);
            }
        }

        callback.onFail(-15, "网络错误");
    }

    /**
     * Sends the same query as requestQrCode plus the QR token and a current-time timestamp. It
     * runs synchronously inside QrCodeStatusPoller.run and gives StatusCallback the same error
     * mapping, with -15 for a failed call.
     */
    final void checkQrCodeStatus(Authorization.Request request, String token,
                                 OpenCallback<QrCodeStatusResult> callback) {
        Context context = DouYinSdkContext.inst().getContext();
        String identity = getAppIdentity(context, request.getCallerPackage());
        String signature = getSignature(context, request.getCallerPackage());

        Uri.Builder builder = Uri.parse("https://open.douyin.com/oauth/check_qrcode/").buildUpon();
        builder.appendQueryParameter("aid", "1128");
        builder.appendQueryParameter("client_key", TextUtils.isEmpty(request.clientKey) ? "" : request.clientKey);
        builder.appendQueryParameter("scope", buildScope(request));
        builder.appendQueryParameter("token", token);
        builder.appendQueryParameter("timestamp", System.currentTimeMillis() + "");
        builder.appendQueryParameter("state", TextUtils.isEmpty(request.state) ? "" : request.state);
        builder.appendQueryParameter("next", TextUtils.isEmpty(request.redirectUri) ? "" : request.redirectUri);
        builder.appendQueryParameter("jump_type", "native");
        builder.appendQueryParameter("optional_scope_check", TextUtils.isEmpty(request.optionalScope1) ? "" : request.optionalScope1);
        builder.appendQueryParameter("optional_scope_uncheck", TextUtils.isEmpty(request.optionalScope0) ? "" : request.optionalScope0);

        JSONObject customize_params = new JSONObject();
        try {
            customize_params.put("comment_id", request.commentId);
            customize_params.put("source", "pc_auth");
            customize_params.put("not_skip_confirm", "true");
        } catch (Exception e) {
            //ignored
        }
        builder.appendQueryParameter("customize_params", customize_params.toString());

        builder.appendQueryParameter("source_from", "native");
        builder.appendQueryParameter("device_platform", "android");
        builder.appendQueryParameter("app_identity", identity);
        builder.appendQueryParameter("signature", signature);

        OpenHostRequest hostRequest = new OpenHostRequest.Builder(builder.toString())
                .addHostCommonParams(false)
                .get()
                .build();

        OpenHostResponse hostResponse = HttpClient.with(DouYinSdkContext.inst().getContext())
                .execute(hostRequest);
        logId = hostResponse.headers.getLogId();

        // A missing body throws inside the try and is reported as -15.
        if (hostResponse.isSuccessful()) {
            try {
                String json = hostResponse.body.stringBody();
                // the body may carry the auth code, so it is not logged
                Logger.debug("QRCodeAuthTask", "requestCheckQRCode, response received");

                Type type = new TypeToken<DataResponse<QrCodeStatusResult>>() {
                }.getType();
                DataResponse<QrCodeStatusResult> response = JsonUtil.fromJson(json, type);

                QrCodeStatusResult statusData = response.data;
                if (statusData != null && statusData.errorCode == 0) {
                    callback.onSuccess(statusData);
                } else {
                    int errCode = statusData != null ? statusData.errorCode : -1;
                    String msg = statusData != null ? statusData.description : "";
                    callback.onFail(errCode, msg);
                }
                return;
            } catch (Exception e) {
                Logger.error("QRCodeAuthTask", "requestCheckQRCode", e);
            }
        }

        callback.onFail(-15, "网络错误");
    }

    private String getSignature(Context context, String callerPackage) {
        // An empty or null result is not cached, so the next call computes it again.
        if (!TextUtils.isEmpty(cachedSignature)) {
            return cachedSignature;
        }

        cachedSignature = SignatureUtil.hash(SignatureUtil.extract(context, callerPackage));
        return cachedSignature;
    }

    private String getAppIdentity(Context context, String callerPackage) {
        // Same caching rule as getSignature: only a non-empty identity is kept.
        if (!TextUtils.isEmpty(cachedAppIdentity)) {
            return cachedAppIdentity;
        }

        cachedAppIdentity = AppIdentityUtil.identityOf(callerPackage);
        return cachedAppIdentity;
    }

}
