/*
 * Shows an artist page made of a detail area covered by a loading/error mask and a paged song list
 * with its own mask, plus back and search controls. onViewCreated wires the click handlers and
 * then subscribes to ArtistViewModel's load states, song list, add-to-next, favorite and play-load
 * events, and to PlayingViewModel's current media. It starts the first fetch only when the
 * ViewModel has not fetched yet. Paging goes from the refresh layout's load-more to
 * getArtistTracks, and loadFinish then closes the footer with or without a no-more-data state.
 */
package com.talrabex.music.car.album_impl.artist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrabex.music.biz.common.api.collect.media.collectState
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.album_impl.R
import com.talrabex.music.car.album_impl.VerticalSpaceItemDecoration
import com.talrabex.music.car.album_impl.databinding.FragmentArtistBinding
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
import com.talrabex.music.common.idl.entity.track.title
import com.talrabex.music.common.idl.entity.track.unplayable
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene
import com.talrabex.music.service.core.log.CubeLogger

class ArtistFragment : BasePageFragment(Page("artist_user"), Scene("artist_user")) {

    private var _binding: FragmentArtistBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView. Every observer is bound to
     * viewLifecycleOwner, so no callback reaches this getter after the view is gone.
     */
    private val binding get() = _binding!!

    private val vm by viewModels<ArtistViewModel>()
    private val vmPlayer by viewModels<PlayingViewModel>()

    private lateinit var adapter: SongListAdapter

    /**
     * A missing argument gives an empty id, which is passed unchanged to every fetch.
     */
    private val artistId: String by lazy {
        arguments?.getString(KEY_ARTIST_ID) ?: ""
    }

    private fun initLoadingView() {
        // Retry on the page mask reloads the detail and the first page together, unlike the
        // song-list mask retry, which reloads only tracks.
        binding.artistMask.setOnRetryListener {
            vm.fetchArtistDetailWithFirstPageData(artistId)
        }
        vm.pageLoadState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            CubeLogger.d(TAG, "pageLoadState state: $state")
            when (state) {
                LoadState.LOADING_START -> {
                    // INVISIBLE rather than GONE keeps the content's space in the layout while the
                    // mask covers it.
                    binding.contentGroup.hide(View.INVISIBLE)
                    binding.artistMask.showLoading()
                }
                LoadState.LOAD_ERROR -> {
                    binding.contentGroup.hide(View.INVISIBLE)
                    binding.artistMask.showError()
                }
                LoadState.LOAD_FINISH -> {
                    binding.contentGroup.show()
                    binding.artistMask.hide()
                    // Also syncs the load-more footer with the ViewModel's current hasMore.
                    loadFinish(vm.hasMore)
                }
                else -> {}
            }
        }
    }

    private fun initRecyclerView() {
        adapter = SongListAdapter(itemClick = { view, itemData ->
            if (itemData.unplayable()) {
                ToastUtils.show(R.string.album_tips_music_cannot_play, requireContext())
                return@SongListAdapter
            }
            when (view) {
                R.id.ivNext -> {
                    vm.performAddToNext(itemData)
                }
                R.id.ivLike -> {
                    // A logged-out user gets the login flow, with the enter method recorded on the
                    // event context first. The like itself is not retried after login.
                    if (!AccountManager.isLogin()) {
                        this.findEventContext().enterMethod = "group_collect_track"
                        AccountManager.login(this)
                    } else {
                        vm.performLikeOrNot(itemData)
                    }
                }
                R.id.artist_song_list_item_root -> {
                    vm.playArtistList(itemData)
                }
                else -> {

                }
            }
        }, currentPlayingMediaId = {
            vmPlayer.playingMedia.value?.queueItemId.orEmpty()
        })
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvSongList.layoutManager = layoutManager
        binding.rvSongList.addItemDecoration(VerticalSpaceItemDecoration(12, requireContext()))
        // With no item animator, the per-item like and selection updates below redraw without
        // change animations.
        binding.rvSongList.itemAnimator = null
        binding.rvSongList.adapter = adapter
        binding.songlistMask.setOnRetryListener {
            // Its callback closes the footer once the tracks request reports whether more pages
            // exist.
            vm.getArtistTracks(artistId) { hasMore ->
                loadFinish(hasMore)
            }
        }
        // Each value pairs a LoadState with whether it concerns the first page. A later page's
        // LOADING_START changes nothing here, since the footer shows that progress.
        vm.songListLoadState.observe(viewLifecycleOwner) { p ->
            p ?: return@observe
            val state = p.first
            val isFirstPage = p.second
            CubeLogger.d(TAG, "songListLoadState state:$state isFirstPage:$isFirstPage")
            when (state) {
                LoadState.LOADING_START -> {
                    if (isFirstPage) {
                        binding.rvSongList.hide(View.INVISIBLE)
                        binding.songlistMask.showLoading()
                    }
                }
                LoadState.LOAD_ERROR -> {
                    if (isFirstPage) {
                        // After a first-page failure, load-more stays off until a LOAD_FINISH with
                        // a non-empty list turns it back on.
                        binding.srlLayout.setEnableLoadMore(false)
                        binding.rvSongList.hide(View.INVISIBLE)
                        binding.songlistMask.showError()
                    } else {
                        // A later page's failure keeps the rows already shown and only closes the
                        // footer and shows a toast.
                        loadFinish(vm.hasMore)
                        ToastUtils.show(
                            com.talrabex.music.car.common.R.string.common_ui_wave_load_more_failed_hint,
                            requireContext()
                        )
                    }
                }
                LoadState.LOAD_FINISH -> {
                    binding.rvSongList.show()
                    // An empty result shows the empty mask and does not re-enable load-more.
                    if (vm.isEmptySongList()) {
                        binding.songlistMask.showEmpty()
                    } else {
                        binding.srlLayout.setEnableLoadMore(true)
                        binding.songlistMask.hide()
                    }
                    loadFinish(vm.hasMore)
                }
                else -> {

                }
            }
        }
        vm.songList.observe(viewLifecycleOwner) { list ->
            list ?: return@observe
            adapter.submitList(list)
        }
        vm.addToNextState.observeUnSticky(viewLifecycleOwner) {
            // Only a true value produces the success toast, and other values are silently dropped.
            if (it == true) {
                ToastUtils.show(com.talrabex.music.car.common.R.string.common_add_to_next_success, requireContext())
            }
        }
        vm.favoriteEvent.observeUnSticky(viewLifecycleOwner) { p ->
            val state = p.second
            val collectState = state.collectState
            val title = state.title
            val result = p.first
            CubeLogger.d(TAG, "title: $title collectState:${collectState.isCollected} result: $result")
            adapter.updateItemLikeStatus(state)
        }

        vmPlayer.playingMedia.observe(viewLifecycleOwner) {
            val playingMediaId = it?.queueItemId
            CubeLogger.d(TAG, "playingMediaId $playingMediaId")
            // A null playing media becomes an empty id before it reaches the adapter.
            adapter.updateItemSelectStatus(playingMediaId.orEmpty())
        }

        vm.playLoadState.observeUnSticky(viewLifecycleOwner) { state ->
            if (state == PageState.Loading) {
                // Starting playback reuses the page mask's loading view over the whole page.
                binding.artistMask.showLoading()
            } else if (state is PageState.Error) {
                binding.artistMask.hide()
                ToastUtils.show(state.msg, requireContext())
            } else if (state is PageState.Successful) {
                binding.artistMask.hide()
                // A true result opens the player through the root nav controller, and a false one
                // only hides the mask.
                if ((state as PageState.Successful.SuccessData<Boolean>).data) {
                    findRootNavController().navigateSubPlayer(this.findEventContext())
                }
            } else {
                binding.artistMask.hide()
            }
        }

        // Load-more is wired only after all observers are registered.
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        binding.srlLayout.setRefreshFooter(WaveLoadingFooter(binding.srlLayout))
        binding.srlLayout.setOnLoadMoreListener {
            vm.getArtistTracks(artistId) { hasMore ->
                loadFinish(hasMore)
            }
        }
    }

    /**
     * Called from the load-more and retry callbacks and from the state observers. hasMore = false
     * leaves the footer showing that no more data exists.
     */
    fun loadFinish(hasMore: Boolean) {
        CubeLogger.d(TAG, "hasMore: $hasMore")
        if (hasMore) {
            binding.srlLayout.finishLoadMore()
        } else {
            binding.srlLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun setOnClick() {
        binding.albumEntranceSearch.setDeduplicateClickListener {
            // Falls back to a new EventContext when none is found, so the BeginSearchEvent report
            // and the navigation both get a context.
            val eventContext = this.findEventContext() ?: EventContext.create()
            reportService.reportEvent(eventContext, BeginSearchEvent())
            // Search uses this fragment's nav controller, while back and the player use the root
            // one.
            findNavController().navigateSearchPage(eventContext = eventContext)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentArtistBinding.inflate(inflater, container, false)
        // Registered on each new view lifecycle, so the observer follows every view creation and
        // destruction rather than the fragment's own lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy after the view is destroyed.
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

        // Passes the page's event context to the ViewModel before any fetch is started.
        vm.updateEventContext(eventContext)
        if (!vm.hasFetchedData) {
            // The flag is set before fetching, so a view recreated against the same ViewModel does
            // not refetch. LiveData replays the last values to the new observers.
            vm.hasFetchedData = true
            vm.fetchArtistDetailWithFirstPageData(artistId)
        }

        binding.albumEntranceSearch.updateUI(false)
    }

    companion object {
        const val TAG = "ArtistFragment"
        const val KEY_ARTIST_ID = "artist_id"
    }
}
