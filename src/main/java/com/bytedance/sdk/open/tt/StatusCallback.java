/*
 * Turns one status check into the task's next step. new and scanned schedule another poll;
 * refused, confirmed and expired finish the task; failed checks retry while the budget lasts.
 */
package com.bytedance.sdk.open.tt;

import android.text.TextUtils;

import app.logging.Logger;

class StatusCallback implements com.bytedance.sdk.open.aweme.core.OpenCallback<QrCodeStatusResult> {
    final QrCodeStatusPoller poller;

    StatusCallback(QrCodeStatusPoller poller) {
        this.poller = poller;
    }

    @Override
    public void onSuccess(QrCodeStatusResult data) {
        String status = data.status;

        if (TextUtils.equals(status, "new")) {

            poller.task.scheduleStatusCheck(poller.result, poller.task.pollingInterval, poller.retries);

        } else if (TextUtils.equals(status, "scanned")) {

            poller.task.scheduleStatusCheck(poller.result, poller.task.pollingInterval, poller.retries);
            // The next poll is scheduled first, then the scan is reported, comparing against
            // lastStatus before it is updated below.
            poller.task.notifyScanned(poller.task.lastStatus, status);

        } else if (TextUtils.equals(status, "refused")) {

            poller.task.failWith(-2, "用户取消");

        } else if (TextUtils.equals(status, "confirmed")) {

            poller.task.succeed(data.code, data.confirmedScopes);

        } else if (TextUtils.equals(status, "expired")) {

            poller.task.failWith(-50, "二维码已过期");

        }

        // Any other status, including null, neither schedules nor finishes. The status is recorded
        // after handling so the next scanned compares with this one.
        poller.task.lastStatus = status;
    }

    @Override
    public void onFail(int errCode, String msg) {
        Logger.error("QRCodeAuthTask", "requestCheckQRCode fail, errCode=" + errCode + " msg=" + msg);

        // Successful polls never reset the budget: starting at 1, one failure reschedules with 0
        // and the next ends the task.
        if (poller.retries > 0) {

            poller.task.scheduleStatusCheck(poller.result, poller.task.pollingInterval, poller.retries - 1);

        } else {

            poller.task.failWith(errCode, msg);

        }
    }

}
