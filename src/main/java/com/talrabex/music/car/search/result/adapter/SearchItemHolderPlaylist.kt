/*
 * Binds one playlist row of the search results, marking it while its playlist is playing and
 * colouring the quoted search keyword inside the description. The bound item is kept in
 * currentItem so the play-state observer registered once in init asks about the playlist shown
 * now. Each bind also sets the playing flag directly, so the row is correct before the LiveData
 * emits.
 */
package com.talrabex.music.car.search.result.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.search.common.PlayerHelper
import com.talrabex.music.car.search.databinding.SearchItemResultVerticalPlaylistBinding
import com.talrabex.music.car.search.result.data.UiSearchItem

class SearchItemHolderPlaylist(
    parent: ViewGroup,
    private val impressionManager: CubeImpressionManager<UiSearchItem>,
    private val onItemShow: ItemShow<UiSearchItem>,
    onItemClick: ItemClick<UiSearchItem>,
    private val playerHelper: PlayerHelper) :
    BaseSimpleHolder<UiSearchItem, SearchItemResultVerticalPlaylistBinding>(
    binding = parent.inflateBinding(com.talrabex.music.car.search.R.layout.search_item_result_vertical_playlist),
    onItemClick = onItemClick) {

    private var currentItem: UiSearchItem?= null

    init {
        playerHelper.getPlaylistIsPlayingLiveData { currentItem?.playlistInfo?.playlist }
            .observe(playerHelper.fragment) {
                binding.isPlaySourcePlaying = (it)
                binding.executePendingBindings()
            }
    }

    override fun onBindVariable(b: SearchItemResultVerticalPlaylistBinding, data: UiSearchItem) {
        currentItem = data
        binding.isPlaySourcePlaying = playerHelper.isPlaylistPlaying(data.playlistInfo.playlist)
        super.onBindVariable(b, data)
    }

    override fun onUpdateView(
        b: SearchItemResultVerticalPlaylistBinding,
        i: Int,
        data: UiSearchItem
    ) {
        super.onUpdateView(b, i, data)
        // Trimmed so spaces around the query don't stop a match against the curly-quoted form in
        // the description.
        val keyword = data.keyword.trim()
        // 高亮描述中带引号的关键词
        val keywordDouble = "\u201c${keyword}\u201d"
        val text: CharSequence? = if(data.desc.contains(keywordDouble)) {
            val spannableString = SpannableString(data.desc)
            val color = ContextCompat.getColor(context, com.talrabex.music.car.styles.R.color.soda_color_primary_1)
            // Only the first occurrence is coloured, because splits[0] is the text before it.
            // Example: desc "Songs for “rock” fans" with keyword "rock" gives a quoted keyword of
            // length 6 and splits[0] of length 10, so the span runs from 10 up to 16.
            val splits = data.desc.split(keywordDouble)
            spannableString.setSpan(
                ForegroundColorSpan(color),
                splits[0].length,
                splits[0].length + keywordDouble.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString
        } else {
            data.desc
        }
        b.tvItemSearchResultPlaylistDesc.text = text
        // The impression callback reports this row's position and item to onItemShow.
        impressionManager.bindImpression(b.imp, data) {
            onItemShow.onShow(i, data)
        }
    }
}
