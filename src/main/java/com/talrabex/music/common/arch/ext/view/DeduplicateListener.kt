/*
 * Wraps a click callback so that clicks arriving within deduplicateTime milliseconds of the last
 * accepted click are dropped. Each instance keeps its own timestamp. Instances built with isGlobal
 * share the companion's sLastClickTime, so one accepted global click suppresses every other global
 * listener for that window.
 */
package com.talrabex.music.common.arch.ext.view

import android.os.SystemClock
import android.view.View

import com.bytedance.common.utility.Logger

/**
 * 防重复点击监听器
 */
open class DeduplicateListener(
        /** 去重时间 */
        private val deduplicateTime: Long,
        /** 回调 */
        private val callback: (View?) -> Unit,
        /** 是否全局监听 */
        private val isGlobal: Boolean
) : View.OnClickListener {
    constructor(
            callback: (View?) -> Unit
    ) : this(DEFAULT_TIME, callback, false)

    companion object {
        private const val TAG = "DeduplicateListener"
        /**
         * 默认去重点击时间
         */
        const val DEFAULT_TIME = 400L

        var sLastClickTime: Long = 0
    }


    private var lastClickTime: Long = 0

    constructor(
            callback: (View?) -> Unit,
            isGlobal: Boolean
    ) : this(DEFAULT_TIME, callback, isGlobal)

    constructor(
            deduplicateTime: Long,
            callback: (View?) -> Unit
    ) : this(deduplicateTime, callback, false)

    private fun getLastClickTime(): Long {
        return if (isGlobal) sLastClickTime else lastClickTime
    }

    private fun setLastClickTime(time: Long) {
        if (isGlobal) {
            sLastClickTime = time
        } else {
            lastClickTime = time
        }
    }

    override fun onClick(view: View?) {
        val nowTime = SystemClock.elapsedRealtime()
        // The comparison is strict: with the 400 ms default, clicks at 1000 and then 1400 drop the
        // second, while 1401 passes. Rejected clicks don't update the stored time, so the window
        // counts from the last accepted click.
        val validClick = (nowTime - getLastClickTime() > deduplicateTime)
        Logger.d(TAG, "onClick, validClick: $validClick")
        if (validClick) {
            setLastClickTime(nowTime)
            callback(view)
        }
    }
}
