/*
 * Checks whether the calling thread's looper is the main looper.
 */
package com.talrabex.music.car.common.utils

import android.os.Looper

object ThreadUtil {
    val isMainThread: Boolean get() = Looper.myLooper() == Looper.getMainLooper()
}
