package com.talrabex.music.car.album_impl.abs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talrabex.music.car.album_impl.databinding.FragmentLeftCoverLayoutBinding

/**
 * Adapts the playlist binding to IListCoverLayout; cover, name, description and play-all map
 * directly.
 */
class PlayListCoverStd(val binding: FragmentLeftCoverLayoutBinding):
    IListCoverLayout {
    override fun getRootView(): View = binding.root
    override fun getCoverImg(): ImageView = binding.ivCover
    override fun getNameTv(): TextView = binding.tvName
    override fun getDescTv(): TextView = binding.tvDesc
    override fun getPlayAllLayout(): LinearLayout = binding.llPlayAll
}
