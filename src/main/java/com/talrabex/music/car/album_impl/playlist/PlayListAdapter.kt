/*
 * Shows a list of songs, one row per NetMediaEntity, with a 1-based rank, title, SVIP badge, an
 * artist·album line, and next and like buttons. A row is highlighted when its track id equals the
 * id returned by currentPlayingMediaId, which is read again on every bind. Taps on the next
 * button, the like button or the row go to itemClick with that view's id and the track. The diff
 * compares mediaId only, so the caller must refresh changed rows itself: updateItemSelectStatus
 * after a playback change, and updateItemLikeStatus after a like change.
 */
package com.talrabex.music.car.album_impl.playlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrabex.music.biz.common.api.collect.media.collectState
import com.talrabex.music.car.album_impl.R
import com.talrabex.music.car.common.ext.setDeduplicateClickListener
import com.talrabex.music.car.common.press.setListItemSelector
import com.talrabex.music.car.common.ui.widget.PayTextView
import com.talrabex.music.car.player.utils.isSVipSong
import com.talrabex.music.car.player.widget.MusicFuncBtnView
import com.talrabex.music.common.idl.entity.media.NetMediaEntity
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.entity.track.getAllArtistName
import com.talrabex.music.common.idl.entity.track.getTitle
import com.talrabex.music.common.idl.entity.track.unplayable

/**
 * itemClick receives R.id.ivNext, R.id.ivLike or R.id.artist_song_list_item_root as its id, so one
 * callback can tell the three tap targets apart.
 */
class PlayListAdapter(
    private val itemClick: (id: Int, song: NetTrack) -> Unit,
    private val currentPlayingMediaId: () -> String?
) :
    ListAdapter<NetMediaEntity, PlayListAdapter.SongViewHolder>(DiffCallback) {

    /**
     * This is the position that updateItemSelectStatus last rebound as the playing row, or -1 if
     * there is none; it is what lets the old highlight be cleared.
     */
    private var lastSelectIndex = -1

    inner class SongViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val tvRank = view.requireViewById<TextView>(R.id.tvRank)
        private val tvTitle = view.requireViewById<TextView>(R.id.tvTitle)
        private val tvVip = view.requireViewById<PayTextView>(R.id.tvVip)
        private val tvArtistAlbum = view.requireViewById<TextView>(R.id.tvArtistAlbum)
        private val ivNext = view.requireViewById<MusicFuncBtnView>(R.id.ivNext)
        private val ivLike = view.requireViewById<MusicFuncBtnView>(R.id.ivLike)
        private val rootView = view.requireViewById<ViewGroup>(R.id.artist_song_list_item_root)

        @SuppressLint("SetTextI18n")
        fun bind(data: NetMediaEntity, position: Int) {

            //bind items
            if (data.trackEntity?.baseInfo?.id == currentPlayingMediaId()) {
                // The playing row gets the primary color on all three texts; other rows use text_1
                // for the title and text_2 for the rank and artist line.
                tvRank.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_primary_1))
                tvTitle.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_primary_1))
                tvArtistAlbum.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_primary_1))
            } else {
                tvRank.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_2))
                tvTitle.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_1))
                tvArtistAlbum.setTextColor(view.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_2))
            }

            // The rank comes from the bind position and not from the data, so rows that shift
            // position must be rebound; onCurrentListChanged handles that.
            tvRank.text = (position + 1).toString()
            tvTitle.text = data.trackEntity?.getTitle() ?: ""

            tvVip.applySVIP(data.trackEntity?.isSVipSong() ?: false)
            val artist = data.trackEntity?.getAllArtistName() ?: ""
            val album = data.trackEntity?.relatedInfo?.album?.name ?: ""
            // For example, artist "A" with album "B" gives "A·B"; if only one of them is non-blank
            // it is shown alone, and if both are blank the text is empty.
            tvArtistAlbum.text = StringBuilder().apply {
                if (artist.isNotBlank() && album.isNotBlank()) {
                    append(artist)
                    append("·")
                    append(album)
                } else {
                    if (artist.isNotBlank()) {
                        append(artist)
                    }
                    if (album.isNotBlank()) {
                        append(album)
                    }
                }
            }.toString()

            // The listeners are set again on each bind so they capture this row's current data; if
            // the track is null, a tap does nothing.
            ivNext.setDeduplicateClickListener {
                data.trackEntity?.let { itemClick(R.id.ivNext, it) }
            }

            val isLiked = data.trackEntity?.collectState?.isCollected ?: false
            if (isLiked) {
                ivLike.setImageResource(com.talrabex.music.car.common.R.drawable.common_icon_item_like_song_red)
            } else {
                ivLike.setImageResource(com.talrabex.music.car.common.R.drawable.common_icon_item_like_song)
            }

            ivLike.setDeduplicateClickListener {
                data.trackEntity?.let { itemClick(R.id.ivLike, it) }
            }

            view.setOnClickListener {
                data.trackEntity?.let { itemClick(R.id.artist_song_list_item_root, it) }
            }

            // Unplayable rows are only dimmed to 0.4 alpha; their click listeners still fire.
            view.alpha = if (data.trackEntity?.unplayable() == true) 0.4f else 1.0f
        }
    }

    /**
     * Matches by NetTrack equality and rebinds only the first matching row; if nothing matches, no
     * row is notified.
     */
    fun updateItemLikeStatus(song: NetTrack) {
        var index: Int
        for (i in currentList.indices) {
            val track = currentList[i].trackEntity
            if (track == song) {
                index = i
                return notifyItemChanged(index)
            }
        }
    }

    /**
     * For example, if row 3 was highlighted and the new id is at row 7, rows 3 and 7 are rebound
     * and lastSelectIndex becomes 7. If the id is not found, it stays -1. The colors are chosen in
     * bind, so currentPlayingMediaId must already return the new id when this is called.
     */
    fun updateItemSelectStatus(playingMediaId: String) {
        //更新上一个选中item
        if (lastSelectIndex != -1) {
            notifyItemChanged(lastSelectIndex)
            lastSelectIndex = -1
        }

        //更新当前正在播放或暂停的item
        for (i in currentList.indices) {
            if (currentList[i].trackEntity?.baseInfo?.id == playingMediaId) {
                notifyItemChanged(i)
                lastSelectIndex = i
                return
            }
        }
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onCurrentListChanged(previousList: List<NetMediaEntity>, currentList: List<NetMediaEntity>) {
        // Ranks come from the bind position, and the diff does not rebind rows that only moved, so
        // the rows from the first one whose id changed are rebound.
        val firstMoved = (0 until minOf(previousList.size, currentList.size))
            .firstOrNull { previousList[it].mediaId != currentList[it].mediaId } ?: return
        // For example, previous ids [a,b,c] and current ids [a,c,b,d] give firstMoved 1, so
        // positions 1 to 3 are rebound. When one list is a prefix of the other, nothing is
        // notified here, because the ranks of the shared rows do not change.
        notifyItemRangeChanged(firstMoved, currentList.size - firstMoved)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        // The view is not attached to the parent here because the RecyclerView attaches it; the
        // pressed background is set once per holder, not on each bind.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_song, parent, false)
        setListItemSelector(
            view,
            null,
            null,
            AppCompatResources.getDrawable(
                parent.context,
                com.talrabex.music.car.common.R.drawable.common_bg_list_item_pressed
            ),
            null
        )
        return SongViewHolder(view)
    }

    /**
     * Both checks compare mediaId alone, so submitting a list never rebinds a row whose title or
     * like state changed while its mediaId stayed the same.
     */
    object DiffCallback : DiffUtil.ItemCallback<NetMediaEntity>() {

        override fun areItemsTheSame(
            oldItem: NetMediaEntity,
            newItem: NetMediaEntity,
        ): Boolean {
            return newItem.mediaId == oldItem.mediaId
        }

        override fun areContentsTheSame(
            oldItem: NetMediaEntity,
            newItem: NetMediaEntity,
        ): Boolean {
            return newItem.mediaId == oldItem.mediaId
        }
    }
}
