/*
 * A RecyclerView that claims every touch from its item views, then declines the gesture, and
 * reports that it can scroll in neither direction.
 */
package com.talrabex.music.car.lyrics_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 拦截并忽略所有触摸事件、不可滚动的RecyclerView
 */
class NoTouchRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Intercepting everything keeps item views from ever seeing a touch, and onTouchEvent
     * returning false leaves the gesture to the parent.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

}
