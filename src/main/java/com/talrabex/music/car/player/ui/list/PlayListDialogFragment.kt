/*
 * Shows the play queue of either the main or the sub player in a centered dialog, driven by a
 * fragment-scoped PlayerCoreViewModel that is bound to the player type read from the arguments.
 * onViewCreated attaches the view model's lifecycle observer, sets up the list and the loop-mode
 * button, then feeds the queue, play mode and load-more state into the binding. Clicking a row
 * either deletes its item, reporting the deletion first, or moves playback to it. Report events
 * take their scene and page from a parent EventContext in the arguments.
 */
package com.talrabex.music.car.player.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.report.event.ActionPanelShowEvent
import com.talrabex.music.car.common.report.event.DeleteFromPlaylistEvent
import com.talrabex.music.car.common.ui.decoration.VerticalOnlyInnerSpacingDecoration
import com.talrabex.music.car.common.ui.dialog.BaseCenterDialogFragment
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.player.adapter.PlaylistAdapter
import com.talrabex.music.car.player.adapter.UiPlaylistMedia
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiPlayListFragmentBinding
import com.talrabex.music.car.player.utils.toIconRes
import com.talrabex.music.car.player.utils.toNameStringRes
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.styles.R as StylesR
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.queue.item.IQueueItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayListDialogFragment : BaseCenterDialogFragment() {

    companion object {
        private val TAG = "PlayListDialogFragment"
        private const val KEY_IS_MAIN_PLAYER = "is_main_player"
    }

    /**
     * Recomputed on every access, so with no arguments it resolves to SUB.
     */
    private val playerType: PlayerType
        get() = if (isMainPlayer) DefaultPlayerType.MAIN else DefaultPlayerType.SUB

    private val isMainPlayer: Boolean
        get() = arguments?.getBoolean(KEY_IS_MAIN_PLAYER) ?: false


    private var _binding: PlayerUiPlayListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the observers use viewLifecycleOwner, so
     * they stop before the binding is cleared.
     */
    private val binding: PlayerUiPlayListFragmentBinding get() = _binding!!

    /**
     * Read from the arguments on each access; if it is absent, a fresh EventContext is created
     * each time.
     */
    private val parentEventContext: EventContext
        get() = arguments?.getParcelable<EventContext>("parent_event_context")
            ?: EventContext.CREATOR.create()

    /**
     * Lazy, so bindPlayer runs once, on first access, after the arguments are available.
     */
    private val vmPlayer: PlayerCoreViewModel by lazy {
        val viewModel: PlayerCoreViewModel by viewModels()
        viewModel.also { it.bindPlayer(playerType) }
    }

    private val playlistAdapter by lazy {
        PlaylistAdapter { position, viewId, media ->
            CubeLogger.d(TAG, "PlaylistAdapter.onItemClick(), position: $position, media: $media")
            when (viewId) {
                // The deletion is reported before removeSong, while the item is still in the
                // queue.
                R.id.btn_playlist_item_delete -> {
                    reportDelete(media.queueItem)
                    vmPlayer.removeSong(media.queueItem)
                }
                R.id.cl_playlist_item_root -> {
                    // Only rows with isDeletable set change playback, and they pass
                    // indexOfPlaylist rather than the adapter position.
                    if (media.isDeletable) {
                        vmPlayer.playIndex(media.indexOfPlaylist)
                    }
                }
            }
        }
    }

    /**
     * Keeps each queue item with its paired Int and passes index > 0 as the third argument, so
     * three pairs give false, true, true. An empty input gives an empty list.
     */
    fun getPlaylistForShow(data: List<Pair<IQueueItem, Int>>): List<UiPlaylistMedia> {
        val resultList = ArrayList<UiPlaylistMedia>(data.size)
        data.forEachIndexed { index, pair ->
            resultList.add(
                UiPlaylistMedia(pair.first, pair.second, index > 0)
            )
        }
        return resultList
    }

    private fun initObserve() {
        // The mediator maps each emission of showPlayList and is observed only for the view's
        // lifetime.
        MediatorLiveData<List<UiPlaylistMedia>>().apply {
            addSource(vmPlayer.showPlayList) {
                value = getPlaylistForShow(it)
            }
        }.observe(viewLifecycleOwner) {
            playlistAdapter.submitList(it)
        }
        vmPlayer.playMode.observe(viewLifecycleOwner) { mode ->
            binding.playModeIconRes = mode.toIconRes()
            binding.playModeName = requireContext().getString(mode.toNameStringRes())
        }
        vmPlayer.playQueueLoadMoreState.observe(viewLifecycleOwner) { isLoadingMore ->
            if (isLoadingMore == true) {
                binding.psvPlaylistLoadingMore.showLoading()
            } else {
                binding.psvPlaylistLoadingMore.hide()
            }
        }
    }

    private fun initPlayer() {
        // Ties the view model's observer to the view lifecycle rather than the fragment's, and
        // this is the first access that creates and binds vmPlayer.
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
    }

    private fun initView() {
        binding.rvPlaylistContent.apply {
            setHasFixedSize(true)
            // Without an animator, submitList updates rows with no change animation.
            itemAnimator = null
            addItemDecoration(
                VerticalOnlyInnerSpacingDecoration(
                    resources.getDimensionPixelSize(
                        StylesR.dimen.soda_size_spacing_9
                    )
                )
            )
            adapter = playlistAdapter
        }
        binding.btnPlaylistChangeMode.setDebounceOnClickListener {
            vmPlayer.switchLoopMode()
        }
    }

    private fun reportDelete(item: IQueueItem) {
        // Falls back to a new context when the item is not a TrackPlayable, has no event context,
        // or clone returns null.
        val reportEventContext = (item as? TrackPlayable)?.getEventContext()?.let { eventContext ->
            eventContext.clone(
                newScene = parentEventContext.sceneName,
                newPage = parentEventContext.page,
            ) ?: EventContext.CREATOR.create()
        } ?: EventContext.CREATOR.create()
        reportService.reportEvent(
            eventContext = reportEventContext,
            event = DeleteFromPlaylistEvent()
        )
    }

    private fun reportShow() {
        // Unlike reportDelete, this has no fallback when clone returns null.
        val reportEventContext = vmPlayer.getCurrentTrackEventContext().clone(
            newScene = parentEventContext.sceneName,
            newPage = parentEventContext.page,
        )

        reportService.reportEvent(
            reportEventContext,
            ActionPanelShowEvent("player_queue_panel", "reco_manual_play", "click")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PlayerUiPlayListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPlayer()
        initView()
        initObserve()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter lives as long as the fragment, so it is detached here to drop the
        // reference to the destroyed RecyclerView.
        binding.rvPlaylistContent.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view's scope, so the report is cancelled if the view is destroyed within 100
        // ms; each resume reports again.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            reportShow()
        }
    }

}
