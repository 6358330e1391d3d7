/*
 * A TouchDelegate that refuses every event while its view is not VISIBLE, so an INVISIBLE or GONE
 * view stops catching touches in its enlarged bounds. Otherwise the standard bounds check applies.
 */
package com.talrabex.music.common.arch.ext.view.bound

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * 用于 view 隐藏时移除该热区响应
 */
class CustomTouchDelegate(bounds: Rect, private val mDelegateView: View) :
    TouchDelegate(bounds, mDelegateView) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (mDelegateView.visibility != View.VISIBLE) {
            false
        } else super.onTouchEvent(event)
    }
}
