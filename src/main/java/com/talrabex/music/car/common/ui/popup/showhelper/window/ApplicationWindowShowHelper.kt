/*
 * Shows popups inside the top running activity's window and queues them while no activity is
 * available. initActivityMonitor must run first: it registers an ActivityMonitor whose visibility
 * callback flushes the queue. realShow either adds the view at once through the activity's
 * WindowManager or stores a PendingPopupRecord. Records with a finite duration get a main-looper
 * timeout that drops them and reports PENDING_TIMEOUT.
 */
package com.talrabex.music.car.common.ui.popup.showhelper.window

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.talrabex.music.car.common.ui.popup.ShowResult
import com.talrabex.music.car.common.ui.popup.popup.Popup
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere
import com.talrabex.music.service.core.log.CubeLogger

internal object ApplicationWindowShowHelper : WindowShowHelper("ApplicationWindowShowHelper") {
    private val mHandler = Handler(Looper.getMainLooper())
    fun initActivityMonitor(application: Application) {
        val monitor = object : ActivityMonitor() {
            // Both the visible and the hidden change trigger a flush; showAllPendingPopups returns
            // early when there is no unfinished activity.
            override fun onAppVisibleChanged(appVisible: Boolean) {
                showAllPendingPopups()
            }
        }
        application.registerActivityLifecycleCallbacks(monitor)
        mActivityMonitor = monitor
    }

    private var mActivityMonitor: ActivityMonitor? = null
    private val pendingPopupRecords = arrayListOf<PendingPopupRecord>()
    override fun realShow(popup: Popup, showCallback: ((Popup, ShowResult) -> Unit)?) {
        val monitor = mActivityMonitor
        // Before init, the popup is reported as NO_WINDOW and is never queued.
        if (monitor == null) {
            "ApplicationWindowShowHelper not inited".ensureNotReachHere()
            CubeLogger.e(mLogger.tag, "${mLogger.hostName}-> realShow ApplicationWindowShowHelper not inited")
            showCallback?.invoke(popup, ShowResult.NO_WINDOW)
            return
        }
        val activity = monitor?.getTopRunningActivity()
        if (activity != null) {
            CubeLogger.i(mLogger.tag, "${mLogger.hostName}-> realShow immediately $popup")
            showPopup(popup, activity, showCallback)
        } else {
            CubeLogger.i(mLogger.tag, "${mLogger.hostName}-> realShow pending $popup")
            pendingShowPopup(popup, showCallback)
        }
    }

    private fun showPopup(
        popup: Popup,
        activity: Activity,
        showCallback: ((Popup, ShowResult) -> Unit)?
    ) {
        CubeLogger.i(mLogger.tag, "${mLogger.hostName}-> showPopup $popup in ${activity.localClassName}")
        val params = parseLayoutParams(popup)
        // The window title carries the popup's hash code in hex; for example, hash 255 gives
        // "PopupWindow:ff".
        params.title = "PopupWindow:" + Integer.toHexString(popup.hashCode())
        expandPopupViewPadding(popup)
        try {
            activity.windowManager.addView(popup.view, params)
        } catch (e: Exception) {
            CubeLogger.e(mLogger.tag, "${mLogger.hostName}-> showPopup addView error: $popup", e)
            // A failed addView reports a fail result carrying the exception, and SUCCESS is
            // reported only after addView returns.
            showCallback?.invoke(popup, ShowResult.fail(ShowResult.FAIL_REASON_EXCETION_WHEN_ADD, e))
            return
        }
        showCallback?.invoke(popup, ShowResult.SUCCESS)
    }

    private fun pendingShowPopup(
        popup: Popup,
        showCallback: ((Popup, ShowResult) -> Unit)?
    ) {
        val pendingRecord = PendingPopupRecord(popup, showCallback)
        pendingPopupRecords.add(pendingRecord)
        /**
         * 在规定时间内没有展示出来，就直接移除显示
         */
        if (popup.duration != Popup.DURATION_INFINITE) {
            val runnable = Runnable {
                pendingPopupRecords.remove(pendingRecord)
                CubeLogger.i(
                    mLogger.tag,
                    "${mLogger.hostName}-> pendingShowPopup Pending popup timeout after ${pendingRecord.popup.duration}ms, removed. $popup"
                )
                pendingRecord.showCallback?.invoke(pendingRecord.popup, ShowResult.PENDING_TIMEOUT)
            }
            pendingRecord.pendingTimeoutCallback = runnable
            // The duration is used as the delay in milliseconds; for example, 3000 drops the
            // record and reports PENDING_TIMEOUT after 3 s if no activity appeared.
            mHandler.postDelayed(runnable, popup.duration)
        }
    }

    internal fun showAllPendingPopups() {
        if (pendingPopupRecords.isEmpty()) return
        // With no usable activity the queue is kept as is for a later flush.
        val activity = mActivityMonitor?.getTopRunningActivity() ?: return
        pendingPopupRecords.forEach { pendingRecord ->
            CubeLogger.i(mLogger.tag, "${mLogger.hostName}-> showAllPendingPopups  Pop pending record: ${pendingRecord.popup}")
            showPopup(pendingRecord.popup, activity, pendingRecord.showCallback)
            // Cancelling the timeout stops a PENDING_TIMEOUT from arriving after the popup was
            // already handed to showPopup.
            pendingRecord.pendingTimeoutCallback?.let {
                mHandler.removeCallbacks(it)
            }
        }
        // The queue is cleared only after the loop, so each record is tried once, and any that
        // fail in showPopup are not queued again.
        pendingPopupRecords.clear()
    }

}
