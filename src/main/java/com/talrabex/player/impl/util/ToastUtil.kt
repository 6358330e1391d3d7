/*
 * Funnels throwable text, plain strings and string resource ids into one private method that posts
 * onto a handler bound to a dedicated background looper thread.
 */
package com.talrabex.player.impl.util

import android.os.Handler
import android.os.HandlerThread

object ToastUtil {
    private var mHandler: Handler? = null

    /**
     * The thread is created and started once, when the object is first accessed.
     */
    init {
        val thread = HandlerThread("toast_thread")
        thread.start()
        mHandler = Handler(thread.looper)
    }

    private fun innerShowToast(msg: String, isLong: Boolean) {
        // The posted task does nothing; no toast is shown.
        mHandler?.post {
        }

    }

    fun showToast(throwable: Throwable, isLong: Boolean = false) {
        innerShowToast(throwable.toString(), isLong)
    }

    fun showToast(string: String, isLong: Boolean = false) {
        innerShowToast(string, isLong)
    }

    /**
     * A failed resource lookup passes "" through.
     */
    fun showToast(strRes: Int, isLong: Boolean = false) {
        innerShowToast(strRes.getString(), isLong)
    }
}
