/*
 * The toast's view: a FrameLayout that inflates the toast layout, offers setters for text, colour
 * and background, and turns touches into three optional callbacks. Outside touches and inside
 * finger-ups go straight to their callbacks. Other events pass to a gesture detector that reports
 * upward flings.
 */
package com.talrabex.music.car.common.ui.popup.toast

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import com.talrabex.music.car.common.R

internal class CommonTopToastView : FrameLayout {
    /**
     * Called from every constructor body, which runs after the property initializers, so the null
     * initializers of mTextView and mContainer do not overwrite the views found here.
     */
    private fun init() {
        inflate(context, R.layout.ui_common_component_top_toast, this)
        mContainer = findViewById(R.id.ui_ll_top_toast_container)
        mTextView = findViewById(R.id.ui_tv_top_toast)
    }

    private var onFlingUp: (() -> Unit)? = null
    private var onTouchInside: (() -> Unit)? = null
    private var onTouchOutside: (() -> Unit)? = null

    // 手势滑动
    private val mGestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // A negative velocityY means an upward fling. The fling is consumed in either
                // direction.
                if (velocityY < 0) {
                    this@CommonTopToastView.onFlingUp?.invoke()
                }
                return true
            }
        })

    private var mTextView: TextView? = null
    private var mContainer: View? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    fun setOnFlingUp(onFlingUp: (() -> Unit)?) {
        this.onFlingUp = onFlingUp
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Outside touches are reported but never consumed.
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            onTouchOutside?.invoke()
            return false
        }
        // A finger-up is consumed here only when an inside callback is set, and then the gesture
        // detector never sees it.
        if (onTouchInside != null && event.action == MotionEvent.ACTION_UP) {
            onTouchInside!!.invoke()
            return true
        }

        // Falls back to FrameLayout handling when the detector does not consume the event.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    fun setBackgroundRes(bgRes: Int) {
        // Applied to the inner container, not to this FrameLayout, and does nothing if the
        // container was not found.
        mContainer?.setBackgroundResource(bgRes)
    }

    fun setOnTouchInSide(onTouchInside: (() -> Unit)?) {
        this.onTouchInside = onTouchInside
    }

    fun setOnTouchOutside(onTouchOutside: (() -> Unit)?) {
        this.onTouchOutside = onTouchOutside
    }

    fun setText(text: String?) {
        mTextView?.text = text
    }

    fun setTextColor(@ColorInt textColor: Int) {
        mTextView?.setTextColor(textColor)
    }

    companion object {
        const val TAG = "CommonTopToastView"
    }
}
