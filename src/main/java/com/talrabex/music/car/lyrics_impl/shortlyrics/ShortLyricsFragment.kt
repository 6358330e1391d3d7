/*
 * Shows short lyrics for one queue item and passes its lifecycle calls to a ShortLyricsDelegate.
 * It gets the player and seek bar from the PlayerCoreViewModel of the nearest SongVPFragment
 * ancestor. A lyrics click is reported to that ancestor's PlayerMusicFragViewModel. The queue item
 * is looked up by an id from the arguments, and the delegate is built lazily, with its click
 * listener installed, on first use in onViewCreated.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.player.ui.vp.SongVPFragment
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.player.vm.PlayerMusicFragViewModel
import com.talrabex.player.api.queue.item.IQueueItem

class ShortLyricsFragment : BaseFragment() {

    companion object {
        const val KEY_QUEUE_ITEM_ID = "queueItemId"
    }

    /**
     * A lyrics click calls changLyricState with true on the shared music fragment view model.
     */
    private val shortLyricsCallback = object : IShortLyricsCallback{
        override fun onShortLyricsClicked() {
            super.onShortLyricsClicked()
            musicFragViewModel.changLyricState(true)
        }

    }

    /**
     * Walks up the parent chain and stops at the first SongVPFragment. It throws
     * IllegalStateException if there is none or its ViewModel cannot be obtained. Being lazy, it
     * resolves on first access, which must happen while the fragment is attached.
     */
    private val playerCoreViewModel: PlayerCoreViewModel by lazy {
        // 向上查找 SongVPFragment 并获取其 ViewModel
        var fragment: Fragment? = parentFragment
        var model: ViewModel? = null
        while (fragment != null) {
            if (fragment is SongVPFragment) {
                try {
                    model = ViewModelProvider(fragment).get(PlayerCoreViewModel::class.java)
                } catch (e: Exception) {
                }
                // Only the nearest SongVPFragment is tried; a failure there does not continue to
                // higher ancestors.
                break
            }
            fragment = fragment.parentFragment
        }
        checkNotNull(model) {
            "No ancestor Fragment of type ${SongVPFragment::class.java} with ViewModel ${PlayerCoreViewModel::class.java}"
        }
        model as PlayerCoreViewModel
    }

    /**
     * Same lookup as playerCoreViewModel, but for PlayerMusicFragViewModel; it is first touched
     * when the lyrics are clicked.
     */
    private val musicFragViewModel: PlayerMusicFragViewModel by lazy {
        // 向上查找 SongVPFragment 并获取其 ViewModel
        var fragment: Fragment? = parentFragment
        var model: ViewModel? = null
        while (fragment != null) {
            if (fragment is SongVPFragment) {
                try {
                    model = ViewModelProvider(fragment).get(PlayerMusicFragViewModel::class.java)
                } catch (e: Exception) {
                }
                break
            }
            fragment = fragment.parentFragment
        }
        checkNotNull(model) {
            "No ancestor Fragment of type ${SongVPFragment::class.java} with ViewModel ${PlayerMusicFragViewModel::class.java}"
        }
        model as PlayerMusicFragViewModel
    }

    /**
     * Read once from the arguments, on first access.
     */
    private val queueItemId: String by lazy {
        arguments?.getString(KEY_QUEUE_ITEM_ID) ?: ""
    }

    /**
     * May be null when the id is not in the queue; the delegate then binds nothing when the view
     * is created.
     */
    private val queueItem: IQueueItem? by lazy {
        playerCoreViewModel.findQueueItemInQueue(queueItemId)
    }

    /**
     * Built on the first access in onViewCreated, which also resolves queueItem and
     * playerCoreViewModel. The listener is set before the delegate has a view, and the delegate
     * stores it and applies it when it finds the view.
     */
    private val shortLyricsDelegate: ShortLyricsDelegate by lazy {
        ShortLyricsDelegate(
            this,
            shortLyricsCallback,
            playerCoreViewModel.seekBar,
            playerCoreViewModel.playerController,
            queueItem
        ).apply {
            this.initShortLyricListener()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.playing_view_track_playable_new,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come after super.onViewCreated so that viewLifecycleOwner is available for the
        // delegate's observers.
        shortLyricsDelegate?.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Shows any lyrics update that arrived while the fragment was hidden.
        shortLyricsDelegate?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the seek bar listener.
        shortLyricsDelegate?.onDestroy()
    }
}
