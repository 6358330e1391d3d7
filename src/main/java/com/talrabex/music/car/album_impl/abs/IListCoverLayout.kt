package com.talrabex.music.car.album_impl.abs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Common view accessors so callers drive standard and wide cover layouts alike.
 */
interface IListCoverLayout {
    fun getRootView(): View
    fun getCoverImg(): ImageView
    fun getNameTv(): TextView
    fun getDescTv(): TextView
    fun getPlayAllLayout(): LinearLayout
}
