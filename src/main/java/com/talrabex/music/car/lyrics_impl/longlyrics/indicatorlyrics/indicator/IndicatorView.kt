/*
 * A frame layout that inflates the indicator layout into itself when built, shows a time string in
 * its text view, and forwards clicks to one listener through setDeduplicateClickListener.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.talrabex.music.car.common.ext.inflate
import com.talrabex.music.car.common.ext.setDeduplicateClickListener

import com.talrabex.music.car.lyrics_impl.R

/**
 * 歌词 Indicator Container view
 * */
class IndicatorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null if the inflated layout has no view with that id, and then setIndicatorTime does
     * nothing.
     */
    private var mIndicatorTextView: TextView? = null
    /**
     * Holds only one listener; setListener replaces it, and clicks made before it is set are
     * dropped.
     */
    private var mListener: IIndicatorViewListener? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        inflate(R.layout.playing_lyric_indicator_view, true)
        initViews()
    }

    private fun initViews() {
        initIndicatorView()
        initIndicatorTextView()
    }

    private fun initIndicatorTextView() {
        mIndicatorTextView = findViewById(R.id.playing_indicator_time_view)
    }

    private fun initIndicatorView() {
        // The click listener sits on the whole container, not only on the time text.
        setDeduplicateClickListener {
            mListener?.onIndicatorViewClicked()
        }
    }

    fun setIndicatorTime(time: String) {
        mIndicatorTextView?.text = time
    }

    fun setListener(listener: IIndicatorViewListener) {
        this.mListener = listener
    }
}
