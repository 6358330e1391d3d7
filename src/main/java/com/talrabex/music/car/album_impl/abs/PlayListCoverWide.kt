/*
 * Wide counterpart of the playlist cover adapter. The wide binding uses the same view names, so
 * each property maps directly to ivCover, tvName, tvDesc and llPlayAll.
 */
package com.talrabex.music.car.album_impl.abs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talrabex.music.car.album_impl.databinding.FragmentLeftCoverLayoutWideBinding

class PlayListCoverWide(val binding: FragmentLeftCoverLayoutWideBinding):
    IListCoverLayout {
    override val rootView: View get() = binding.root
    override val coverImg: ImageView get() = binding.ivCover
    override val nameTv: TextView get() = binding.tvName
    override val descTv: TextView get() = binding.tvDesc
    override val playAllLayout: LinearLayout get() = binding.llPlayAll
}
