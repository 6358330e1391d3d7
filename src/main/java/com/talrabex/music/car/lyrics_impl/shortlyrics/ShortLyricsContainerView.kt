/*
 * A frame layout that hosts the short lyric text and turns raw touches into taps. Construction
 * inflates the container, swaps its stub for the multi-line controller's layout, and lets the
 * controller bind the views. bindViewData, setTheme and the getters then work through that
 * controller. A touch listener records the down point. On release it reports a tap only if no long
 * press fired and the finger stayed within the touch slop.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewStub
import android.widget.FrameLayout

import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.ext.inflate
import com.talrabex.music.car.common.ext.safeInflate
import com.talrabex.music.car.common.ext.setPressAnimation
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.lyrics_impl.longlyrics.controller.IShortLyricViewController
import com.talrabex.music.car.lyrics_impl.longlyrics.controller.multiple.MultLineShortLyricViewController
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.ShortLyricViewData
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.UpdateLyricsViewData
import com.talrabex.music.car.lyrics_impl.shortlyrics.theme.ShortLyricsTheme
import com.talrabex.music.service.core.context.CubeContext

import kotlin.math.abs

class ShortLyricsContainerView : FrameLayout, ILyricView {

    /**
     * The slop is read from the application context, so it is the same for every instance.
     */
    private val mTouchSlop = ViewConfiguration.get(CubeContext.getApplication()).scaledTouchSlop

    /**
     * Set by a long press and reset by the next release, so that release is not reported as a tap.
     */
    private var mIsLongClickInvoked: Boolean = false

    private var mDownPositionX = 0F

    private var mDownPositionY = 0F

    private var mListener: ILyricViewListener? = null

    private val mLyricTextViewController : IShortLyricViewController by lazy {
        MultLineShortLyricViewController()
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context) {
        this.inflate(R.layout.playing_short_lyrics_container_view, true)
        // The stub's layout is taken from the controller before inflation, so initViews can find
        // the inflated views.
        findViewById<ViewStub>(R.id.playing_short_lyric_stub)?.apply {
            layoutResource = mLyricTextViewController.getStubLayoutId()
            this.safeInflate()
        }
        mLyricTextViewController.initViews(this)

        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownPositionX = event.x
                    mDownPositionY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    if (mIsLongClickInvoked) {
                        mIsLongClickInvoked = false
                        return@setOnTouchListener false
                    }

                    // Movement beyond the slop on either axis counts as a drag. With a slop of 8
                    // px, a release 10 px right of the down point is not a tap.
                    if (abs(event.x - mDownPositionX) > mTouchSlop
                        || abs(event.y - mDownPositionY) > mTouchSlop) {
                        return@setOnTouchListener false
                    }

                    onShortLyricsClick(event)
                }
            }

            // Always returning false lets the view's own touch handling run, which is what detects
            // the long press that calls the long-click listener.
            false
        }

        setOnLongClickListener {
            onShortLyricsLongClick()
            // Returning true consumes the long press, so no regular click follows.
            true
        }
    }

    private fun onShortLyricsClick(event: MotionEvent) {
        mListener?.onLyricViewClicked(event)

    }

    private fun onShortLyricsLongClick() {
        mIsLongClickInvoked = true
    }

    fun bindViewData(lyricViewData: ShortLyricViewData, updateLyricsViewData: UpdateLyricsViewData) {
        mLyricTextViewController.updateLyricViewData(lyricViewData, updateLyricsViewData)
    }

    fun getLyricViewText(): String {
        return mLyricTextViewController.getLyricViewText() ?: ""
    }

    fun getLyricViewVisibility(): Int? {
        return mLyricTextViewController.getLyricViewVisibility()
    }

    override fun setListener(listener: ILyricViewListener) {
        mListener = listener
    }

    fun setTheme(lyricsTheme: ShortLyricsTheme) {
        (layoutParams as? MarginLayoutParams)?.apply {
            height = lyricsTheme.lyricsContainerHeightPx
        }
        setPadding(paddingLeft, lyricsTheme.lyricsContainerPaddingTopPx,
            paddingRight, lyricsTheme.lyricsContainerPaddingBottomPx
        )
        (layoutParams as? MarginLayoutParams)?.apply {
            topMargin = lyricsTheme.lyricsContainerMarginTopPx
        }
        (layoutParams as? MarginLayoutParams)?.apply {
            marginStart = lyricsTheme.lyricsContainerMarginStartPx
        }
        (layoutParams as? MarginLayoutParams)?.apply {
            marginEnd = lyricsTheme.lyricsContainerMarginEndPx
        }
        // 仅在已有边距布局参数时重新应用
        (layoutParams as? MarginLayoutParams)?.let {
            // Reassigning the same params object makes the view request a new layout with the
            // changed sizes.
            layoutParams = it
        }

        mLyricTextViewController.setTheme(lyricsTheme)
        // 开启/关闭动画
        if (lyricsTheme.enablePressAnimation) {
            setPressAnimation(cornerRadius = 12.dip2px().toFloat())
        }
    }

}
