/*
 * Shows one system toast at a time, styled by an optional CustomToastUiConfig. show posts work to
 * a main-looper handler that cancels the previous toast, picks an Activity, builds the toast and
 * shows it. UiManager density is locked and unlocked around this unless the config turns that off.
 * A delayed task clears the toast reference five seconds after the latest request.
 */
package com.talrabex.music.car.adaption.toast

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast

import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.service.core.common.LifecycleMgr
import com.talrabex.music.service.core.log.CubeLogger

/**
 * desc: 全局Toast管理
 */
class SystemToastManager(private val mUiConfig: CustomToastUiConfig? = null) : IToastManager {

    private val RECYCLE_DELAY = 5000L

    /**
     * Main-looper handler, so toast work runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private var mToast: Toast? = null

    private val TAG = "ToastUtils"

    /**
     * 创建系统toast
     */
    private fun createStandardToast(context: Context, message: String) {
        mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        // 设置gravity
        val gravity = getGravity()
        // Gravity 0 means no gravity is configured, so the platform position and offsets stay.
        if (gravity != 0) {
            mToast?.setGravity(gravity, getXOffset(), getYOffset())
        }

        // 无效
        if (mToast?.view == null) {
            CubeLogger.e(TAG, "toast getView is null")
            // Without a view, styling is skipped, but the toast is still shown afterwards.
            return
        }

        // 设置文案颜色
        getToastTextColor()?.let {
            val view = mToast?.view?.findViewById<TextView>(android.R.id.message)
            view?.setTextColor(it)
        }

        // 设置背景
        getToastBgRes()?.let {
            mToast?.view?.setBackgroundResource(it)
        }
    }

    private fun getGravity() = mUiConfig?.gravity ?: 0

    private fun getToastBgRes() = mUiConfig?.toastBgRes

    private fun getToastTextColor() = mUiConfig?.toastTextColor

    private fun getXOffset() = mUiConfig?.xOffset ?: 0

    private fun getYOffset() = mUiConfig?.yOffset ?: 0

    /**
     * Density handling is on unless the config explicitly sets false.
     */
    private fun isRestoreToastShowDensity() = mUiConfig?.isRestoreToastShowDensity ?: true

    private fun realShowToastByConfig(context: Context?, toast: Toast?) {
        if (context == null) {
            return
        }
        if (isRestoreToastShowDensity()) {
            UiManager.forbidChangeDensity(false)
        }
        toast?.show()
        if (isRestoreToastShowDensity()) {
            UiManager.setDensity((context as Activity).resources)
        }
    }

    private fun restoreToastShowDensityByConfig(context: Context?) {
        if (context == null) {
            return
        }
        if (isRestoreToastShowDensity()) {
            // Restores the activity's density and locks changes before the toast is built;
            // realShowToastByConfig unlocks it only around show.
            UiManager.restoreActivityDensity(context as Activity)
            UiManager.forbidChangeDensity(true)
        }
    }

    private fun showInternal(message: String, context: Context) {
        // Empty messages are ignored without cancelling the current toast.
        if (!TextUtils.isEmpty(message)) {
            // Clearing pending work drops queued toasts and the old cleanup, so only the latest
            // request shows and the timer restarts.
            mHandler.removeCallbacksAndMessages(null)
            Message.obtain(mHandler) {
                mToast?.let {
                    if (mToast != null) {
                        mToast?.cancel()
                    }
                }

                var activityContext: Context? = context
                // Falls back to the displayed activity; if none is usable, nothing is shown.
                if (activityContext !is Activity) {
                    activityContext = getCurrentActivity()
                }

                if (activityContext != null) {
                    restoreToastShowDensityByConfig(activityContext)
                    createStandardToast(activityContext, message)
                    realShowToastByConfig(activityContext, mToast)
                }
            }.sendToTarget()

            // 延迟5s，清理toast
            mHandler.postDelayed({
                // Only drops the reference; a toast still on screen is not cancelled.
                mToast = null
            }, RECYCLE_DELAY)
        }
    }

    fun getCurrentActivity(): Activity? {
        val currentActivity = LifecycleMgr.currentDisplayActivity()
        // Null when no activity is displayed or when it is finishing or destroyed.
        return if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            LifecycleMgr.currentDisplayActivity()
        } else null
    }

    override fun show(message: String, context: Context) {
        showInternal(message, context)
    }
}
