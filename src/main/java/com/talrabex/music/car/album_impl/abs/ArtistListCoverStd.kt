package com.talrabex.music.car.album_impl.abs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talrabex.music.car.album_impl.databinding.FragmentArtistLeftCoverLayoutBinding

/**
 * Maps the artist binding onto IListCoverLayout, with the avatar as cover and the bio as
 * description.
 */
class ArtistListCoverStd(val binding: FragmentArtistLeftCoverLayoutBinding):
    IListCoverLayout {
    override fun getRootView(): View = binding.root
    override fun getCoverImg(): ImageView = binding.ivAvatar
    override fun getNameTv(): TextView = binding.tvName
    override fun getDescTv(): TextView = binding.tvBio
    override fun getPlayAllLayout(): LinearLayout = binding.llPlayAll
}
