/*
 * ifRun runs its action only when the predicate holds. vg switches a view between VISIBLE and
 * GONE, and vi between VISIBLE and INVISIBLE, which keeps the layout space.
 */
package com.talrabex.music.car.common.utils

import android.view.View
import androidx.annotation.MainThread

/**
 * 当[predicate]返回true时, 执行[action]
 */
inline fun <T> T.ifRun(predicate: (T) -> Boolean, action: (T) -> Unit) {
    if (predicate(this)) {
        action(this)
    }
}

@MainThread
fun View.vg(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@MainThread
fun View.vi(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
