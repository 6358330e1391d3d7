/*
 * A click listener drops clicks that arrive within a time window after the last accepted click,
 * timed with SystemClock.elapsedRealtime. Every constructor leads to the three-argument one. The
 * caller chooses between a per-instance last-click time and the companion's sLastClickTime, which
 * all global instances share.
 */
package com.talrabex.music.car.common.ext

import android.os.SystemClock
import android.util.Log
import android.view.View

/**
 * 基于时间的点击去重监听：在 [deduplicateTime] 内的重复点击会被丢弃。
 *
 * @param isGlobal 为 true 时去重点击时间在进程内所有 [DeduplicateListener]
 *   实例间共享（用于跨 listener 的全局防抖）；为 false 时每个实例各自计时，
 *   不会与其他 listener 互相影响。
 */
open class DeduplicateListener : View.OnClickListener {
    /**
     * sLastClickTime is public and process-wide, so any code can move the window for every global
     * listener.
     */
    companion object {
        private const val TAG = "DeduplicateListener"
        const val DEFAULT_TIME = 400L

        // 所有全局 Listener 共享的上次点击时间（仅 isGlobal=true 时使用）
        var sLastClickTime: Long = 0L
    }

    private var lastClickTime: Long = 0L
    private val callback: (View?) -> Unit
    private val deduplicateTime: Long
    private val isGlobal: Boolean

    private fun getLastClickTime() = if (isGlobal) sLastClickTime else lastClickTime

    private fun setLastClickTime(time: Long) {
        if (isGlobal) {
            sLastClickTime = time
        } else {
            lastClickTime = time
        }
    }

    override fun onClick(v: View?) {
        val currentTime = SystemClock.elapsedRealtime()
        // The gap must be strictly greater than the window. With 400 ms, after a click at 1000, a
        // click at 1400 is dropped and one at 1401 runs. Starting from 0, the first click passes
        // once uptime exceeds the window.
        val validClick = currentTime - getLastClickTime() > deduplicateTime
        Log.d(TAG, "onClick, validClick: $validClick")
        if (validClick) {
            // The time is stored before the callback runs, so a click fired from inside the
            // callback is already dropped.
            setLastClickTime(currentTime)
            callback.invoke(v)
        }
    }

    constructor(callback: (v: View?) -> Unit) : this(DEFAULT_TIME, callback, false)

    constructor(callback: (v: View?) -> Unit, isGlobal: Boolean) : this(DEFAULT_TIME, callback, isGlobal)

    constructor(deduplicateTime: Long, callback: (v: View?) -> Unit) : this(deduplicateTime, callback, false)

    constructor(deduplicateTime: Long, callback: (v: View?) -> Unit, isGlobal: Boolean) {
        this.deduplicateTime = deduplicateTime
        this.callback = callback
        this.isGlobal = isGlobal
    }
}
