/*
 * Shows one playlist's songs in a paged list and turns the view model's load state into a
 * full-page loading or error mask, an empty mask, or a state on the load-more footer. The playlist
 * id, owner id and type come lazily from the fragment arguments, and the type also picks the page
 * and scene used for event reporting. Row taps go through the adapter callback to the view model
 * for adding to next, liking or playing, and the player view model's playing media keeps the
 * highlighted row in sync. onViewCreated wires the listeners and observers first and then starts
 * the first fetch.
 */
package com.talrabex.music.car.album_impl.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrabex.music.biz.common.api.collect.media.collectState
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.album_api.PlaylistType
import com.talrabex.music.car.album_impl.R
import com.talrabex.music.car.album_impl.VerticalSpaceItemDecoration
import com.talrabex.music.car.album_impl.databinding.FragmentPlayListBinding
import com.talrabex.music.car.common.ext.hide
import com.talrabex.music.car.common.ext.observeUnSticky
import com.talrabex.music.car.common.ext.setDeduplicateClickListener
import com.talrabex.music.car.common.ext.show
import com.talrabex.music.car.common.report.event.BeginSearchEvent
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.ui.BasePageFragment
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.common.ui.refresh.WaveLoadingFooter
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.navigation.navigateSearchPage
import com.talrabex.music.car.navigation.navigateSubPlayer
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.model.LoadState
import com.talrabex.music.car.player.vm.PlayingViewModel
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import com.talrabex.music.common.idl.entity.track.title
import com.talrabex.music.common.idl.entity.track.unplayable
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene
import com.talrabex.music.service.core.log.CubeLogger

/**
 * The Page and Scene passed to the base class are defaults, and initPageAndScene may replace them
 * based on the playlist type.
 */
class PlayListFragment : BasePageFragment(Page("playlist"), Scene("playlist")) {

    companion object {
        const val TAG = "PlayListFragment"
        const val KEY_PLAY_LIST_ID = "play_list_id"
        const val KEY_PLAY_LIST_OWNER_ID = "owner_id"
        const val KEY_PLAY_LIST_TYPE = "type"
    }

    private val playListId: String by lazy {
        arguments?.getString(KEY_PLAY_LIST_ID) ?: ""
    }

    private val userId: String by lazy {
        arguments?.getString(KEY_PLAY_LIST_OWNER_ID) ?: ""
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the fallback here applies only when arguments
     * itself is null.
     */
    private val playListType: Int by lazy {
        arguments?.getInt(KEY_PLAY_LIST_TYPE) ?: 0
    }

    private val vm: PlayListViewModel by viewModels()

    /**
     * Scoped to this fragment through viewModels(), so it is a separate instance from any player
     * view model held by an activity or parent.
     */
    private val vmPlayer: PlayingViewModel by viewModels()

    private var _binding: FragmentPlayListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and any access outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: PlayListAdapter


    /**
     * pageLoadState carries a pair of the load state and a flag that is true only for the first
     * page, so the same state is handled differently for the first load and for load-more.
     */
    private fun initLoadingView() {
        // Retry repeats the first-page request with the same id, owner and type.
        binding.pageMask.setOnRetryListener {
            vm.getPlayListDetailByPlayListType(playListId, userId, playListType)
        }

        vm.pageLoadState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val state = it.first
            val firstLoad = it.second
            when (state) {
                LoadState.LOAD_FINISH -> {
                    binding.contentGroup.show()
                    binding.pageMask.hide()
                    // The content is shown before the empty check, so an empty playlist shows the
                    // inner empty mask over the list area, not the full-page mask.
                    if (vm.isEmptySongList()) {
                        binding.playListMask.showEmpty()
                    } else {
                        binding.playListMask.hide()
                    }
                    loadFinish(vm.hasMore)
                }
                LoadState.LOAD_ERROR -> {
                    // A failed first load hides the content behind a full-page error with retry. A
                    // failed later page keeps the loaded rows, resets the footer and only shows a
                    // toast.
                    if (firstLoad) {
                        binding.contentGroup.hide(View.INVISIBLE)
                        binding.pageMask.showError()
                    } else {
                        loadFinish(vm.hasMore)
                        ToastUtils.show(
                            com.talrabex.music.car.common.R.string.common_ui_wave_load_more_failed_hint,
                            requireContext()
                        )
                    }
                }
                LoadState.LOADING_START -> {
                    // Loading a later page does not touch the page mask.
                    if (firstLoad) {
                        binding.contentGroup.hide(View.INVISIBLE)
                        binding.pageMask.showLoading()
                    }
                }
                else -> {}
            }
        }
    }

    private fun initPageAndScene() {
        CubeLogger.d(TAG, "initPageAndScene playListType: $playListType")
        // The history type is checked first. For example, when playListType equals
        // HistoryPlaySong.value, the page and scene become recent_play and NetPlaylistType.of is
        // never called.
        if (playListType == PlaylistType.HistoryPlaySong.value) {
            page = Page("recent_play")
            scene = Scene("recent_play")
        } else {
            when (NetPlaylistType.of(playListType)) {
                NetPlaylistType.LikedSong,
                NetPlaylistType.DouyinLikedSong -> {
                    page = Page("library")
                    scene = Scene("library")
                }
                else -> {
                    page = Page("playlist")
                    scene = Scene("playlist")
                }
            }
        }
    }

    private fun initRecyclerView() {

        // The unplayable check comes before the view id checks, so tapping next, like or the row
        // itself on an unplayable song only shows the cannot-play toast.
        adapter = PlayListAdapter(
            itemClick = { viewId, itemData ->
                if (itemData.unplayable()) {
                    //不可播
                    ToastUtils.show(R.string.album_tips_music_cannot_play, requireContext())
                } else if (viewId == R.id.ivNext) {
                    vm.performAddToNext(itemData)
                } else if (viewId == R.id.ivLike) {
                    // A user who is not logged in gets enterMethod stamped on the event context
                    // before the login flow starts, and the like action is not performed.
                    if (!AccountManager.isLogin()) {
                        this.findEventContext()?.enterMethod = "group_collect_track"
                        AccountManager.login(this)
                    } else {
                        vm.performLikeOrNot(itemData)
                    }
                } else if (viewId == R.id.artist_song_list_item_root) {
                    vm.playSongListByType(playListType, itemData)
                }
            },
            currentPlayingMediaId = {
                vmPlayer.playingMedia.value?.queueItemId ?: ""
            }
        )
        binding.rvSongList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSongList.addItemDecoration(
            VerticalSpaceItemDecoration(
                12,
                requireContext()
            )
        )
        binding.rvSongList.adapter = adapter
        // With no item animator, the like and selection updates redraw rows without change
        // animations.
        binding.rvSongList.itemAnimator = null

        vm.songList.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitList(it)
            }
        }

        // The toast shows only when the pair's flag is set and the result is exactly true, so
        // false or null results are silent.
        vm.addToNextState.observe(viewLifecycleOwner) {
            if (it.second) {
                if (it.first == true) {
                    ToastUtils.show(
                        com.talrabex.music.car.common.R.string.common_add_to_next_success,
                        requireContext()
                    )
                }
            }
        }

        vm.favoriteEvent.observe(viewLifecycleOwner) {
            if (it.second) {
                // The inner pair holds the result and the track, and the adapter row is refreshed
                // from the returned track whatever the result is.
                CubeLogger.i(TAG, "title: ${it.first.second.title} collectState:${it.first.second.collectState.isCollected} result: ${it.first.first}")
                adapter.updateItemLikeStatus(it.first.second)
            }
        }

        vmPlayer.playingMedia.observe(viewLifecycleOwner) {
            val playingMediaId = it?.queueItemId
            CubeLogger.d(TAG, "playingMediaId $playingMediaId")
            adapter.updateItemSelectStatus(playingMediaId ?: "")
        }

        // This mask reflects starting playback, not page loading. Every non-loading state hides
        // the mask, and only a Successful state carrying true navigates to the sub player through
        // the root nav controller.
        vm.playLoadState.observe(viewLifecycleOwner) {
            if (it.second) {
                val state = it.first
                CubeLogger.d(TAG, "playLoadState result:" + state)
                if (state == PageState.Loading) {
                    binding.pageMask.showLoading()
                } else if (state is PageState.Error) {
                    binding.pageMask.hide()
                    ToastUtils.show(state.msg, requireContext())
                } else if (state is PageState.Successful) {
                    binding.pageMask.hide()

                    // The cast assumes every Successful state sent here is a SuccessData of
                    // Boolean.
                    if ((state as PageState.Successful.SuccessData<Boolean>).data) {
                        findRootNavController().navigateSubPlayer(this.findEventContext())
                    }
                } else {
                    binding.pageMask.hide()
                }

            }
        }

        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        binding.srlLayout.setRefreshFooter(WaveLoadingFooter(binding.srlLayout))
        binding.srlLayout.setOnLoadMoreListener {
            // Load-more requests the next page and ends the footer through the callback's hasMore
            // value. The LOAD_FINISH observer also calls loadFinish with vm.hasMore.
            vm.getPlayListDetailByPlayListType(playListId, userId, playListType) {
                loadFinish(it)
            }
        }
    }

    fun loadFinish(hasMore: Boolean) {
        if (hasMore) {
            binding.srlLayout.finishLoadMore()
        } else {
            // Marks the footer as having no more data instead of simply ending the current load.
            binding.srlLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun setOnClick() {
        binding.albumEntranceSearch.setDeduplicateClickListener {
            // When no event context is found, a new one is created, and that same context is used
            // both for the report and for the search page.
            val eventContext = this.findEventContext() ?: EventContext.CREATOR.create()
            reportService.reportEvent(
                eventContext,
                BeginSearchEvent()
            )
            findNavController().navigateSearchPage(
                eventContext = eventContext
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that page and scene already hold their type-specific
        // values when BasePageFragment.onCreate runs.
        initPageAndScene()
        super.onCreate(savedInstanceState)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayListBinding.inflate(inflater, container, false)
        // Tied to the view lifecycle, so the player observer follows each view creation and
        // destruction rather than the fragment's own lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setDebounceOnClickListener {
            findRootNavController().navigateUp()
        }
        setOnClick()
        initLoadingView()
        initRecyclerView()
        // The event context is passed to the view model before the first fetch is started.
        vm.updateEventContext(eventContext)
        // The flag lives on the fragment-scoped view model, so recreating the view, for example on
        // return from the back stack, does not fetch the first page again.
        if (!vm.hasFetchedData) {
            vm.hasFetchedData = true
            vm.getPlayListDetailByPlayListType(playListId, userId, playListType)
        }

        binding.albumEntranceSearch.updateUI(false)
    }
}
