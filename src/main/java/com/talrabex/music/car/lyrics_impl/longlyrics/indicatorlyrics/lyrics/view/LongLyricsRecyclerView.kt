/*
 * A lyrics list that reports user drags and its first sized layout to listeners, and keeps
 * ancestor views from taking over its touch stream. dispatchTouchEvent tracks each gesture from
 * down to up or cancel and posts first-move and up callbacks through a
 * CompositeLongLyricsRecyclerViewListener. A one-shot global layout listener reports the view's
 * size. onInterceptTouchEvent asks every ancestor not to intercept for the length of a gesture.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import com.talrabex.music.service.core.context.CubeContext

import kotlin.math.abs

class LongLyricsRecyclerView : RecyclerView, ILongLyricsRecyclerView,
    ICompositeLongLyricsRecyclerViewListener {

    /**
     * Y of the latest down event; every move measures its distance from here, not from the
     * previous move.
     */
    private var mTouchDownY = 0f

    private lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Makes onReceiveFirstMoveEvent fire once per gesture; cleared on up and cancel.
     */
    private var mHasSendActionMove = false

    @Volatile
    private var mIsLongLyricsRecyclerViewTouched = false

    private var mCompositeListener = CompositeLongLyricsRecyclerViewListener()

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Follows baseContext through ContextWrapper layers until an Activity appears; returns null if
     * a non-wrapper context is reached first.
     */
    private fun findActivity(context: Context): Activity? {
        var cur = context
        while (cur is ContextWrapper) {
            if (cur is Activity) {
                return cur
            }
            cur = cur.baseContext
        }
        return null
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        setHasFixedSize(true)
        listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes with zero width or height are skipped, so listeners only ever
                // receive a real size; isRemoved blocks any delivery after the first or after
                // listeners are cleared.
                if (width != 0 && height != 0) {
                    if (isRemoved) {
                        return
                    }
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    mCompositeListener.onRecyclerViewGlobalLayout(width, height)
                    isRemoved = true
                }
            }
        }
        viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    /**
     * Never reset, so the size is reported at most once per view instance.
     */
    private var isRemoved = false


    private var lastY = 0f

    /**
     * When true, every touch event is dropped before the list or its children see it.
     */
    var disableTouchEvent = false


    override fun addLongLyricsRecyclerViewListener(listener: ILongLyricsRecyclerViewListener) {
        this.mCompositeListener.addLongLyricsRecyclerViewListener(listener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (disableTouchEvent) {
            return false
        }
        val res = super.dispatchTouchEvent(ev)
        Log.i("dispatchTouchEvent", "event: $ev, result: $res")
        // ev.action keeps pointer index bits, so secondary-pointer actions match no branch and
        // return the super result.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchDownY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves within the touch slop are not treated as a drag
                val abs = abs(ev.y - mTouchDownY)
                // Example: with a touch slop of 8 px, a move 5 px from the down point returns
                // false and leaves the touched flag unchanged; a move of 12 px sets it and returns
                // the super result.
                return if (abs > mMoveDetectDistance) {
                    mIsLongLyricsRecyclerViewTouched = true
                    if (!mHasSendActionMove) {
                        // Posted, so listeners run after this dispatch completes.
                        post {
                            mCompositeListener.onReceiveFirstMoveEvent()
                        }
                        mHasSendActionMove = true
                    }
                    Log.i("dispatchTouchEvent", "move: $res")
                    res
                } else {
                    false
                }
            }
            // Cancel resets gesture state without notifying listeners.
            MotionEvent.ACTION_CANCEL -> {
                mIsLongLyricsRecyclerViewTouched = false
                mHasSendActionMove = false
            }
            MotionEvent.ACTION_UP -> {
                mIsLongLyricsRecyclerViewTouched = false
                post {
                    mCompositeListener.onReceiveUpEvent()
                }
                mHasSendActionMove = false
                Log.i("dispatchTouchEvent", "up: $res")
            }
        }
        return res
    }

    /**
     * Touch slop from the application context, read on first use, separating a tap from a drag.
     */
    private val mMoveDetectDistance by lazy {
        ViewConfiguration.get(CubeContext.getApplication()).scaledTouchSlop
    }

    override fun isLongLyricsRecyclerViewTouched(): Boolean {
        return mIsLongLyricsRecyclerViewTouched
    }

    /**
     * Ancestors are told not to intercept from down through every move, then released on up or
     * cancel; the intercept decision itself stays with RecyclerView.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = e.y
                requestDisallowInterceptTouchEventToRoot(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = e.y - lastY
                lastY = e.y
                val canUp = canScrollVertically(-1)
                val canDown = canScrollVertically(1)
                requestDisallowInterceptTouchEventToRoot(true)
            }

            MotionEvent.ACTION_CANCEL -> {
                requestDisallowInterceptTouchEventToRoot(false)
            }

            MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEventToRoot(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    private fun requestDisallowInterceptTouchEventToRoot(disallowIntercept: Boolean) {
        var parent: ViewParent? = this.parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
            parent = parent.parent
        }
    }

    /**
     * isRemoved is set first so a late layout callback cannot report a size after listeners are
     * cleared.
     */
    override fun removeAllLongLyricsRecyclerViewListener() {
        isRemoved = true
        this.mCompositeListener.removeAllLongLyricsRecyclerViewListener()
        viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        // The same listener is also removed from the hosting activity's decor view observer when
        // an Activity is found.
        val ac = findActivity(context)
        if (ac != null) {
            val vto = ac.window?.decorView?.viewTreeObserver
            vto?.removeOnGlobalLayoutListener(listener)
        }
    }

    override fun removeLongLyricsRecyclerViewListener(listener: ILongLyricsRecyclerViewListener) {
        this.mCompositeListener.removeLongLyricsRecyclerViewListener(listener)
    }

}
