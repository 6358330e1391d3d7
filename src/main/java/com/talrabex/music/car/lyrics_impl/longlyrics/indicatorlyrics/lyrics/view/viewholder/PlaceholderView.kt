/*
 * A blank view that reserves vertical space in the lyric list and reports clicks. Construction
 * sets its width to match the parent. bindViewData stores the data and sets the height to its
 * maxHeight. A later click sends the stored index to the listener.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.PlaceholderViewData

class PlaceholderView : View, IPlaceholderView {
    constructor(context: Context) : super(context){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }

    private var mListener: IBaseLyricViewListener? = null
    private var mViewData: PlaceholderViewData? = null

    private fun init(context: Context) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            // Before any bind the index is null, and with no listener the click does nothing.
            mListener?.onLyricViewClicked(mViewData?.indexInRecyclerView)
        }
    }

    fun bindViewData(placeholderViewData: PlaceholderViewData) {
        // 绑定点击事件
        mViewData = placeholderViewData

        // 撑起歌词
        layoutParams = layoutParams.apply {
            // Height comes wholly from the bound data, so a maxHeight of 300 makes the row 300 px
            // tall.
            height = placeholderViewData.maxHeight
        }
    }

    override fun setListener(listener: IBaseLyricViewListener) {
        mListener = listener
    }
}
