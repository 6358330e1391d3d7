package com.talrabex.music.car.album_impl.abs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talrabex.music.car.album_impl.databinding.FragmentArtistLeftCoverLayoutWideBinding

/**
 * Same mapping as ArtistListCoverStd, over the wide binding's avatar, name, bio and play-all
 * views.
 */
class ArtistListCoverWide(val binding: FragmentArtistLeftCoverLayoutWideBinding):
    IListCoverLayout {
    override fun getRootView(): View = binding.root
    override fun getCoverImg(): ImageView = binding.ivAvatar
    override fun getNameTv(): TextView = binding.tvName
    override fun getDescTv(): TextView = binding.tvBio
    override fun getPlayAllLayout(): LinearLayout = binding.llPlayAll
}
