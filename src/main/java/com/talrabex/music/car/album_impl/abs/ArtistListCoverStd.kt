/*
 * Adapts the standard artist cover layout binding to IListCoverLayout. Here the cover is the
 * avatar image and the description is the bio text, with name and play-all row mapped directly.
 */
package com.talrabex.music.car.album_impl.abs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talrabex.music.car.album_impl.databinding.FragmentArtistLeftCoverLayoutBinding

class ArtistListCoverStd(val binding: FragmentArtistLeftCoverLayoutBinding):
    IListCoverLayout {
    override val rootView: View get() = binding.root
    override val coverImg: ImageView get() = binding.ivAvatar
    override val nameTv: TextView get() = binding.tvName
    override val descTv: TextView get() = binding.tvBio
    override val playAllLayout: LinearLayout get() = binding.llPlayAll
}
