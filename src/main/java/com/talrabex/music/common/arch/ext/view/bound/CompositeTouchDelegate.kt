/*
 * Lets one parent hold several TouchDelegates by passing events to a list in the order they were
 * added. The delegate that accepts ACTION_DOWN receives the rest of that gesture.
 */
package com.talrabex.music.common.arch.ext.view.bound

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * 添加多个 TouchDelegate 时,按照添加顺序将事件分发到各个 delegate 上
 */
class CompositeTouchDelegate(private val mAnchorView: View) :
    TouchDelegate(EMPTY_RECT, mAnchorView) {

    private val mDelegates = ArrayList<TouchDelegate>()

    private var mActiveDelegate: TouchDelegate? = null

    fun addTouchDelegate(delegate: TouchDelegate) {
        // Duplicates are skipped, so one delegate never sees the same event twice.
        if (!mDelegates.contains(delegate)) {
            mDelegates.add(delegate)
        }
    }

    fun removeTouchDelegate(delegate: TouchDelegate) {
        mDelegates.remove(delegate)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        // firstOrNull stops at the first delegate that returns true, so later delegates never see
        // that down. If none accepts it, mActiveDelegate becomes null and the event is refused.
        if (action == MotionEvent.ACTION_DOWN) {
            //遍历所有的 delegate,分发按下事件,记录接管了后续事件的 delegate
            mActiveDelegate = mDelegates.firstOrNull { it.onTouchEvent(event) }
            if (mActiveDelegate != null) {
                return true
            }
        } else {
            //后续事件直接交给接管的 delegate
            if (mActiveDelegate?.onTouchEvent(event) == true) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * The base bounds are never consulted because onTouchEvent is overridden.
         */
        private val EMPTY_RECT = Rect()
    }
}
