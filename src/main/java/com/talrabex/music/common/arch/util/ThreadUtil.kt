/*
 * Threads without a looper get null from myLooper, so they report false.
 */
package com.talrabex.music.common.arch.util

import android.os.Looper

object ThreadUtil {
    fun isMainThread() = (Looper.myLooper() == Looper.getMainLooper())
}
