/*
 * Adapts the standard playlist cover layout binding to IListCoverLayout, mapping its cover image,
 * name, description and play-all row. Each property reads the binding on every access.
 */
package com.talrabex.music.car.album_impl.abs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talrabex.music.car.album_impl.databinding.FragmentLeftCoverLayoutBinding

class PlayListCoverStd(val binding: FragmentLeftCoverLayoutBinding):
    IListCoverLayout {
    override val rootView: View get() = binding.root
    override val coverImg: ImageView get() = binding.ivCover
    override val nameTv: TextView get() = binding.tvName
    override val descTv: TextView get() = binding.tvDesc
    override val playAllLayout: LinearLayout get() = binding.llPlayAll
}
