/*
 * Admits and tracks QR-code authorization tasks. startAuth checks the config's on/off flag and a
 * cap on running tasks. On refusal it reports the error straight to the caller's callback and
 * returns -1. Otherwise it creates a QrCodeAuthTask under a fresh id, registers it in a concurrent
 * map and starts it. The task reports through a wrapping callback that drops the map entry on
 * finish, which frees a slot under the cap. cancelAll calls cancel on each registered task and
 * then empties the map.
 */
package com.bytedance.sdk.open.tt;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import app.logging.Logger;
import qrauth.AuthCallback;
import qrauth.QrCodeAuthApi;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class QrCodeAuthApiImpl implements QrCodeAuthApi {

    /**
     * Source of task ids, so the first id is 1. It is also the lock that makes check-and-register
     * one step for concurrent startAuth callers.
     */
    private final AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Read only once, at construction; a config value of zero or less keeps the cap at 1.
     */
    private int maxTaskCount = 1;
    private final ConcurrentHashMap<Integer, QrCodeAuthTask> tasks = new ConcurrentHashMap<>();

    public QrCodeAuthApiImpl() {
        QrCodeAuthConfig config = QrCodeAuthConfig.getInstance();
        if (config.maxTaskCount > 0) {
            maxTaskCount = config.maxTaskCount;
        }
    }

    @Override
    public int startAuth(Authorization.Request request, AuthCallback callback) {
        // Quick rejection before taking the lock; canStartTask has already reported the refusal to
        // the callback.
        if (!canStartTask(request, callback)) {
            return -1;
        }

        // An id taken here but then rejected by the second check is not reused.
        int taskId = requestCounter.incrementAndGet();

        synchronized (requestCounter) {
            // Repeated under the lock because another caller may have filled the last slot since
            // the first check.
            if (!canStartTask(request, callback)) {
                return -1;
            }

            QrCodeAuthTask task = new QrCodeAuthTask(
                    taskId,
                    request,
                    new AuthCallback() {

                        @Override
                        public void onGetQRCode(byte[] qrCodeBitmap) {
                            if (callback != null) {
                                callback.onGetQRCode(qrCodeBitmap);
                            }
                        }

                        @Override
                        public void onAuthFinish(Authorization.Response response) {
                            // Frees this task's slot before the caller hears the result.
                            tasks.remove(taskId);
                            if (callback != null) {
                                callback.onAuthFinish(response);
                            }
                        }

                        @Override
                        public void onQRCodeScanned() {
                            if (callback != null) {
                                callback.onQRCodeScanned();
                            }
                        }
                    }
            );

            // Put before start, so a task that finishes at once finds its entry to remove.
            tasks.put(taskId, task);
            task.start();
            return taskId;
        }
    }

    private boolean canStartTask(Authorization.Request request, AuthCallback callback) {
        if (QrCodeAuthConfig.getInstance().enabled != 1) {
            if (callback != null) {
                Authorization.Response response = new Authorization.Response();
                response.errorCode = -49;
                response.errorMsg = "能力不可用";
                response.state = request.state;
                callback.onAuthFinish(response);
            }
            Logger.error("QRCodeAuthApiImpl", "功能关闭");
            return false;
        }

        if (tasks.size() >= maxTaskCount) {
            if (callback != null) {
                Authorization.Response response = new Authorization.Response();
                response.errorCode = -51;
                response.errorMsg = "超出最大任务数";
                response.state = request.state;
                callback.onAuthFinish(response);
            }
            Logger.error("QRCodeAuthApiImpl", "超出最大任务数");
            return false;
        }

        return true;
    }

    @Override
    public void cancelAll() {
        for (QrCodeAuthTask task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();
    }
}
