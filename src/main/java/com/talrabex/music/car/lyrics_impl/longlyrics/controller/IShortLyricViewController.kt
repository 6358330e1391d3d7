/*
 * Contract for a short-lyric view variant: getStubLayoutId names the layout to show, and initViews
 * binds views from it. setTheme and updateLyricViewData then style and fill those views, and the
 * two getters report the view's current state, which may be null.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.controller

import android.view.View
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.ShortLyricViewData
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.UpdateLyricsViewData
import com.talrabex.music.car.lyrics_impl.shortlyrics.theme.ShortLyricsTheme

/**
 * 控制lyric的显示
 */
interface IShortLyricViewController {
    fun initViews(parentView: View)
    /**
     * 需要展示的view
     */
    fun getStubLayoutId(): Int
    fun setTheme(theme: ShortLyricsTheme)
    fun updateLyricViewData(
        currentLyricViewData: ShortLyricViewData,
        updateLyricsViewData: UpdateLyricsViewData
    )

    fun getLyricViewVisibility(): Int?
    fun getLyricViewText(): String?
}
