/*
 * Hosts the long-lyrics screen for one queue item: it takes the item id from its arguments and
 * resolves the item through the PlayerCoreViewModel of the nearest ancestor SongVPFragment. The
 * player controller, the lyrics theme and the item go to an IndicatorAndLyricsDelegate, and the
 * fragment forwards its view-created, resume, pause and destroy-view callbacks to that delegate.
 * The lazy properties form a chain: the delegate needs the item, and the item needs the view
 * model. The first access to the delegate must therefore happen while the fragment sits under a
 * SongVPFragment.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talrabex.music.car.common.drivelimit.DriveLimitDelegate
import com.talrabex.music.car.common.ext.getColor
import com.talrabex.music.car.common.report.DriveLimitType
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.lyrics_impl.ext.clearScreenOn
import com.talrabex.music.car.lyrics_impl.ext.setKeepScreenOn
import com.talrabex.music.car.lyrics_impl.longlyrics.ext.getLyricsTheme
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.IndicatorAndLyricsDelegate
import com.talrabex.music.car.player.ui.vp.SongVPFragment
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.item.IQueueItem

class LongLyricsFragment : BaseFragment() {

    companion object {
        const val TAG = "LongLyricsFragment"

        const val KEY_QUEUE_ITEM_ID = "queueItemId"
        const val KEY_LONG_LYRICS_DATA = "key_long_lyrics_data"
    }

    /**
     * Walks up the parentFragment chain and stops at the first SongVPFragment it finds. If getting
     * the view model there throws, the result is null and the walk ends without checking higher
     * ancestors. For example, with this fragment inside a pager child inside a SongVPFragment, the
     * child is skipped and the view model comes from the SongVPFragment. With no such ancestor, or
     * after a failed lookup, the IllegalStateException below is thrown.
     */
    private val playerCoreViewModel: PlayerCoreViewModel by lazy {
        var viewModel: PlayerCoreViewModel? = null
        var parent: Fragment? = parentFragment
        // 向上查找最近的 SongVPFragment，并取其 PlayerCoreViewModel
        while (parent != null) {
            if (parent is SongVPFragment) {
                viewModel = try {
                    ViewModelProvider(parent).get(PlayerCoreViewModel::class.java)
                } catch (e: Exception) {
                    null
                }
                break
            } else {
                parent = parent.parentFragment
            }
        }
        viewModel ?: throw IllegalStateException("No ancestor Fragment of type ${SongVPFragment::class.java} with ViewModel ${PlayerCoreViewModel::class.java}")
    }
    /**
     * Falls back to an empty id when the argument is missing. The looked-up queueItem is nullable,
     * so every use of it below goes through safe calls.
     */
    private val queueItemId by lazy {
        arguments?.getString(KEY_QUEUE_ITEM_ID) ?: ""
    }
    private val queueItem by lazy {
        playerCoreViewModel.findQueueItemInQueue(queueItemId)
    }

    private val indicatorAndLyricsDelegate by lazy {
        IndicatorAndLyricsDelegate(
            this, getLyricsTheme(),
            playerCoreViewModel.playerController,
            queueItem
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.playing_fragment_long_lyrics,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView this:$this")
        indicatorAndLyricsDelegate.onDestroyView()
    }

    override fun onInitDelegates(savedInstanceState: Bundle?) {
        super.onInitDelegates(savedInstanceState)
        // Registers drive-limit handling on the content container for the long-lyrics type. The
        // event-context lambda reads queueItem only when it is invoked and gives null when no
        // queue item was found.
        addDelegate(
            DriveLimitDelegate(
                hostFragment = this,
                mContentContainerViewId = R.id.playing_fading_edge_view,
                mDriveLimitType = DriveLimitType.LONG_LYRICS,
                mDriveLimitContentColor = com.talrabex.music.car.styles.R.color.soda_color_text_8.getColor(),
                mGetEventContext = {
                    queueItem?.asBaseQueueItem()?.getEventContext()
                }
            )
        )
    }

    override fun onPause() {
        super.onPause()
        CubeLogger.d(TAG, "onPause queueId: $queueItemId title:${queueItem?.getTitle()}")
        // Pairs with setKeepScreenOn in onResume, so the two calls bracket the period in which the
        // fragment is resumed.
        activity?.clearScreenOn()
        indicatorAndLyricsDelegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        CubeLogger.d(TAG, "onResume queueId: $queueItemId title:${queueItem?.getTitle()}")
        activity?.setKeepScreenOn()
        indicatorAndLyricsDelegate.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the delegate's first access in the lifecycle, so it triggers the lazy view-model
        // lookup and the queue-item resolution.
        indicatorAndLyricsDelegate.onViewCreated(view)
    }
}
