/*
 * Shows a list of tracks as rows with rank, title, artist/album text, a paid badge, a like icon
 * and a next button. The row whose id matches the playing-id supplier gets highlighted text
 * colors. Each click is passed to itemClick along with the id of the view that was clicked.
 * lastSelectIndex remembers the highlighted row, so updateItemSelectStatus can redraw both the old
 * and new rows. Each bind also registers the row with the impression manager.
 */
package com.talrabex.music.car.album_impl.artist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.talrabex.music.biz.common.api.collect.media.collectState
import com.talrabex.music.car.album_impl.R
import com.talrabex.music.car.common.press.setListItemSelector
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.widget.PayTextView
import com.talrabex.music.car.player.utils.isSVipSong
import com.talrabex.music.car.player.widget.MusicFuncBtnView
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.entity.track.getAllArtistName
import com.talrabex.music.common.idl.entity.track.getTitle
import com.talrabex.music.common.idl.entity.track.unplayable
import com.talrabex.music.service.core.log.CubeLogger

/**
 * itemClick receives R.id.ivNext, R.id.ivLike or R.id.artist_song_list_item_root, plus the track.
 * currentPlayingMediaId is called on every bind, so each highlight reflects its value at bind
 * time.
 */
class SongListAdapter(
    private val itemClick: (Int, NetTrack)->Unit,
    private val currentPlayingMediaId: () -> String
): ListAdapter<NetTrack, SongListAdapter.SongViewHolder>(DiffCallback) {

    private val impressionManager by lazy { CubeImpressionManager<NetTrack>() }

    /**
     * Index of the row last refreshed as playing, or -1 when none is recorded.
     */
    private var lastSelectIndex = -1

    /**
     * Both checks compare whole tracks for equality. So DiffUtil treats a track whose contents
     * changed as a removal plus an insertion, not an in-place change.
     */
    object DiffCallback: DiffUtil.ItemCallback<NetTrack>() {
        override fun areContentsTheSame(oldItem: NetTrack, newItem: NetTrack) = oldItem == newItem
        override fun areItemsTheSame(oldItem: NetTrack, newItem: NetTrack) = oldItem == newItem
    }

    /**
     * Finds the row by equality with the passed track and rebinds it, which rereads collectState
     * for the like icon. If no row matches, nothing happens.
     */
    fun updateItemLikeStatus(song: NetTrack) {
        val index = currentList.indexOfFirst { it == song }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * For example, with lastSelectIndex 3 and the new id at row 7, rows 3 and 7 are rebound and
     * lastSelectIndex becomes 7. If no row matches, it stays -1. Colors come from bind calling
     * currentPlayingMediaId(), so that supplier must already return the new id.
     */
    fun updateItemSelectStatus(playingMediaId: String) {
        if (lastSelectIndex != -1) {
            notifyItemChanged(lastSelectIndex)
            lastSelectIndex = -1
        }
        val index = currentList.indexOfFirst { it.baseInfo?.id == playingMediaId }
        if (index != -1) {
            notifyItemChanged(index)
            lastSelectIndex = index
        }
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
        // The impression callback only logs the track title.
        impressionManager.bindImpression(holder.impressionRootView, getItem(position)) { track ->
            CubeLogger.d("SongListAdapter", "impressionManager manager title: ${track.getTitle()}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_song, parent, false)
        val pressedDrawable = AppCompatResources.getDrawable(parent.context,
            com.talrabex.music.car.common.R.drawable.common_bg_list_item_pressed)
        // Only the pressed-state drawable is set; the other states are passed null.
        itemView.setListItemSelector(null, null, pressedDrawable, null)
        return SongViewHolder(itemView)
    }

    inner class SongViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val tvRank = view.requireViewById<TextView>(R.id.tvRank)
        private val tvTitle = view.requireViewById<TextView>(R.id.tvTitle)
        private val tvVip = view.requireViewById<PayTextView>(R.id.tvVip)
        private val tvArtistAlbum = view.requireViewById<TextView>(R.id.tvArtistAlbum)
        private val ivNext = view.requireViewById<MusicFuncBtnView>(R.id.ivNext)
        private val ivLike = view.requireViewById<MusicFuncBtnView>(R.id.ivLike)
        private val rootView = view.requireViewById<ViewGroup>(R.id.artist_song_list_item_root)

        val impressionRootView = view.requireViewById<ImpressionFrameLayout>(R.id.impression_root)

        @SuppressLint("SetTextI18n")
        fun bind(data: NetTrack, position: Int) {
            // A track without baseInfo yields a null id, which never equals the non-null String
            // from the supplier, so such a row is never highlighted.
            if (data.baseInfo?.id == currentPlayingMediaId()) {
                tvRank.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_primary_1))
                tvTitle.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_primary_1))
                tvArtistAlbum.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_primary_1))
            } else {
                tvRank.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_2))
                tvTitle.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_1))
                tvArtistAlbum.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_2))
            }
            // Ranks are 1-based, so position 0 shows "1".
            tvRank.text = "${position + 1}"
            tvTitle.text = data.getTitle()
            tvVip.applySVIP(data.isSVipSong())
            // For example, artists "A" and album "B" give "A·B"; with no album name, only the
            // artist names are shown.
            tvArtistAlbum.text = data.relatedInfo?.album?.name?.let { "${data.getAllArtistName()}·$it" } ?: "${data.getAllArtistName()}"
            // Listeners are reassigned on each bind so they capture this row's current track when
            // holders are recycled.
            ivNext.setOnClickListener { itemClick(R.id.ivNext, data) }
            if (data.collectState.isCollected) {
                ivLike.setImageResource(com.talrabex.music.car.common.R.drawable.common_icon_item_like_song_red)
            } else {
                ivLike.setImageResource(com.talrabex.music.car.common.R.drawable.common_icon_item_like_song)
            }
            ivLike.setOnClickListener { itemClick(R.id.ivLike, data) }
            view.setOnClickListener { itemClick(R.id.artist_song_list_item_root, data) }
            // Unplayable rows are dimmed to 40% opacity, but their click listeners stay set.
            rootView.alpha = if(data.unplayable()) 0.4f else 1f
        }
    }
}
