/*
 * One scheduled status check. run sends the QR token to the server, and StatusCallback reuses this
 * task, result and retry budget to chain the next check.
 */
package com.bytedance.sdk.open.tt;

class QrCodeStatusPoller implements Runnable {
    final QrCodeAuthTask task;
    final QrCodeResult result;
    final int retries;

    QrCodeStatusPoller(QrCodeAuthTask task, QrCodeResult result, int retries) {
        this.task = task;
        this.result = result;
        this.retries = retries;
    }

    @Override
    public void run() {
        task.checkQrCodeStatus(
                task.request,
                result.token,
                new StatusCallback(this)
        );
    }

}
