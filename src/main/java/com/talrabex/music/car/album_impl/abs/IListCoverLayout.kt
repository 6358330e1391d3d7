/*
 * Shared view handles for the left cover panel, so playlist and artist layouts, standard or wide,
 * share one type.
 */
package com.talrabex.music.car.album_impl.abs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

interface IListCoverLayout {
    val rootView: View
    val coverImg: ImageView
    val nameTv: TextView
    val descTv: TextView
    val playAllLayout: LinearLayout
}
