package com.talrabex.music.car.album_impl.abs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talrabex.music.car.album_impl.databinding.FragmentLeftCoverLayoutWideBinding

/**
 * Same mapping as PlayListCoverStd, over the wide binding's cover, name, description and play-all
 * views.
 */
class PlayListCoverWide(val binding: FragmentLeftCoverLayoutWideBinding):
    IListCoverLayout {
    override fun getRootView(): View = binding.root
    override fun getCoverImg(): ImageView = binding.ivCover
    override fun getNameTv(): TextView = binding.tvName
    override fun getDescTv(): TextView = binding.tvDesc
    override fun getPlayAllLayout(): LinearLayout = binding.llPlayAll
}
