/*
 * Shows the combined search results page as a RecyclerView of result groups, where each group row
 * holds a nested VerticalSearchAdapter with at most four items. Results and page state come from
 * the search repo of SearchCoreViewModel, which is scoped to the search flow back stack entry, and
 * reach the outer adapter through LiveData. Item clicks do one of three things: switch tabs,
 * navigate through the root nav controller, or build a play source and pass it to
 * StartPlayViewModel. StartPlayViewModel's load state then drives a loading overlay, a toast or
 * the sub player. The view binding is only valid between onCreateView and onDestroyView, and
 * onViewCreated binds the player before it sets up the views and observers.
 */
package com.talrabex.music.car.search.result.subpage

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySource
import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySourceBuilder
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySourceBuilder
import com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySource
import com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySourceBuilder
import com.talrabex.music.car.common.ext.observeUnSticky
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.decoration.VerticalOnlyInnerSpacingDecoration
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.common.ui.recycler.DividerDifferentVH
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.navigation.navigateAlbumPage
import com.talrabex.music.car.navigation.navigateArtist
import com.talrabex.music.car.navigation.navigateSubPlayer
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.player.vm.StartPlayViewModel
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.common.PlayerHelper
import com.talrabex.music.car.search.common.SearchConst
import com.talrabex.music.car.search.common.VerticalSearchListLayoutManager
import com.talrabex.music.car.search.databinding.SearchFragmentResultAllBinding
import com.talrabex.music.car.search.report.obtainEventClick
import com.talrabex.music.car.search.report.obtainEventShow
import com.talrabex.music.car.search.result.SearchCoreViewModel
import com.talrabex.music.car.search.result.adapter.SearchAllAdapter
import com.talrabex.music.car.search.result.adapter.VerticalSearchAdapter
import com.talrabex.music.car.search.result.data.UiSearchItem
import com.talrabex.music.car.search.result.decoration.GridSpacingItemDecoration
import com.talrabex.music.car.search.result.repo.SearchAllRepo
import com.talrabex.music.common.idl.entity.feed.toNetFeedRelatedItem
import com.talrabex.music.common.idl.entity.track.unplayable
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.math.min

class SearchResultAllFragment : BaseFragment() {

    /**
     * Nullable backing field for the view binding, set in onCreateView and cleared in
     * onDestroyView. The binding getter uses !!, so reading it outside that window throws
     * NullPointerException.
     */
    private var _binding: SearchFragmentResultAllBinding? = null
    private val binding: SearchFragmentResultAllBinding
        get() = _binding!!

    /**
     * Resolved through getVmScopeOfSearch, so it lives as long as the search flow back stack
     * entry, not this fragment. The two viewModels() delegates below are scoped to this fragment
     * instance instead.
     */
    internal val vmSearch: SearchCoreViewModel by getVmScopeOfSearch()
    private val vmPlayer: PlayerCoreViewModel by viewModels()
    internal val vmStartPlay: StartPlayViewModel by viewModels()

    /**
     * Created lazily with this fragment and shared by every nested adapter and every play-here
     * click handler.
     */
    internal val playerHelper: PlayerHelper by lazy { PlayerHelper(this) }

    /**
     * The outer adapter outlives the view because it is held by this lazy property. For each group
     * it asks the callbacks below for a nested adapter, a layout manager and an item decoration.
     */
    private val allSearchAdapter: SearchAllAdapter by lazy {
        SearchAllAdapter(
            onItemClick = { position, type, item ->
                CubeLogger.d(TAG, "SearchGroupAdapter.onItemClick(), position: $position, data: $item")
                when (type) {
                    R.id.tv_item_search_result_group_entrance -> {
                        // The group entrance row switches the results tab to the group's own id.
                        vmSearch.selectTabById(item.groupId)
                    }
                }
            },
            onGetAdapter = { group ->
                VerticalSearchAdapter(
                    playerHelper = playerHelper,
                    onItemShow = { position, data ->
                        CubeLogger.d(TAG, "SearchAll.SearchVerticalAdapter.onItemShow(), position: $position, data: $data")
                        reportService.reportEvent(findEventContext() ?: EventContext.create(), data.obtainEventShow(position))
                    },
                    onItemClick = { position, type, data ->
                        CubeLogger.d(TAG, "SearchAll.SearchVerticalAdapter.onItemClick(), position: $position, data: $data")
                        when (type) {
                            R.id.cl_item_search_result_music -> {
                                CubeLogger.d(TAG, "搜索歌曲跳转播 ${data.keyword}")

                                // The label returns from the whole onItemClick lambda, so when
                                // there is no track, nothing plays and the click report at the end
                                // of this handler is also skipped.
                                val track = data.musicInfo.track ?: return@VerticalSearchAdapter
                                // Related tracks come from the group's full data list, not only
                                // the four shown items. The clicked item is dropped by id, and
                                // null or unplayable tracks are skipped. For example, with items
                                // A..E, B clicked and C unplayable, the result is A, D, E. The
                                // result is null when the group has no data.
                                val tracks = group.group.data?.let { list ->
                                    list
                                        .filter { item -> item.entity?.id != data.id }
                                        .mapNotNull { item ->
                                            item.entity?.track?.takeIf { !it.unplayable() }?.toNetFeedRelatedItem()
                                        }
                                }

                                // The source queues the clicked track alone and passes the others
                                // as related items. The timestamp is in whole seconds: 5_123 ms
                                // becomes 5.
                                val base = SearchTrackPlaySource(
                                    arrayListOf(track),
                                    System.currentTimeMillis() / 1000,
                                    data.keyword,
                                    vmSearch.searchAllRepo.getSearchRelateInfo(),
                                    tracks,
                                    playerHelper.findEventContextWithSearchId(data.searchResultReportInfo),
                                    null,
                                    null,
                                )

                                val builder = SearchTrackPlaySourceBuilder(base)

                                vmStartPlay.startPlay(builder.build(), true)
                            }
                            // Artist rows navigate through the root nav controller rather than
                            // this fragment's own controller.
                            R.id.cl_item_search_result_artist -> {
                                findRootNavController().navigateArtist(
                                    data.artistInfo.id,
                                    findEventContext()
                                )
                            }
                            R.id.iv_item_search_result_artist_cover -> {
                                // The cover click goes through PlayerHelper, which receives the
                                // play action as a block. If the artist is missing, the block
                                // returns without playing.
                                playerHelper.handleItemPlayHereClick(data) {
                                    val artist = data.artistInfo.artist ?: return@handleItemPlayHereClick
                                    val base = ArtistPlaySource(
                                        artist,
                                        null,
                                        emptyMap(),
                                        playerHelper.findEventContextWithSearchId(data.searchResultReportInfo).apply {
                                            groupId = artist.baseInfo?.id
                                            groupType = GroupType.ARTIST_USER
                                        },
                                        null
                                    )
                                    val builder = ArtistPlaySourceBuilder(base)
                                    vmStartPlay.startPlay(builder.build(), false)
                                }
                            }

                            R.id.cl_item_search_result_playlist -> {
                                // The playlist page opens only when the playlist type is known. A
                                // missing owner id is passed as an empty string.
                                val playlistBizType = data.playlistInfo.playlist?.baseInfo?.type?.value
                                val playlistOwnerId = data.playlistInfo.playlist?.baseInfo?.ownerId
                                if (playlistBizType != null) {
                                    findRootNavController().navigateAlbumPage(
                                        data.playlistInfo.id,
                                        type = playlistBizType, ownerId = (playlistOwnerId ?: ""),
                                        eventContext = findEventContext()
                                    )
                                }
                            }
                            R.id.cv_item_search_result_playlist_cover -> {
                                // Same pattern as the artist cover, but the playlist may be null
                                // here and is passed to PlaylistPlaySource as is. In that case the
                                // group id is null too.
                                playerHelper.handleItemPlayHereClick(data) {
                                    val playlist = data.playlistInfo.playlist
                                    val builder = PlaylistPlaySourceBuilder(
                                        PlaylistPlaySource(
                                            playlist,
                                            loadedQueue = null,
                                            playerHelper.findEventContextWithSearchId(data.searchResultReportInfo).apply {
                                                groupId = playlist?.baseInfo?.id
                                                groupType = GroupType.PLAYLIST
                                            },
                                            null
                                        )
                                    )
                                    // Unlike the track and artist branches, this call relies on
                                    // startPlay's default for its second argument.
                                    vmStartPlay.startPlay(builder.build())

                                }
                            }
                        }

                        reportService.reportEvent(
                            findEventContext() ?: EventContext.create(),
                            data.obtainEventClick(position)
                        )
                    },
                ).apply {
                    // Null or empty group data leaves the nested adapter without a submitted list.
                    // Otherwise only the first min(4, size) items are shown: 7 items give indices
                    // 0..3, and 2 items give both.
                    group.group.data?.takeIf { it.isNotEmpty() }?.let { list ->
                        submitList(
                            list
                                .subList(0, min(4, list.size))
                                .map {
                                    // Each item carries its group's report info so that click and
                                    // show events can attach the search id.
                                    UiSearchItem(it, group.searchResultReportInfo)
                                }
                        )
                    }
                }
            },
            onGetLayoutManager = {
                if (it.group.id == SearchConst.searchResultTypeIdGuess) LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                else VerticalSearchListLayoutManager(
                    requireContext(),
                    requireActivity().resources.configuration.orientation == ORIENTATION_PORTRAIT
                )

            },
            onGetItemDecoration = {
                val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.search_result_item_decoration_horizontal)
                val verticalSpacing = resources.getDimensionPixelSize(R.dimen.search_result_item_decoration_vertical)
                if (it.group.id == SearchConst.searchResultTypeIdGuess) {
                    VerticalOnlyInnerSpacingDecoration(verticalSpacing)
                } else {
                    if (requireActivity().resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                        VerticalOnlyInnerSpacingDecoration(verticalSpacing)
                    } else {
                        GridSpacingItemDecoration(
                            horizontalSpacing,
                            verticalSpacing,
                            requireContext()
                        )
                    }
                }
            }
        )
    }


    /**
     * Each read goes through vmSearch, so the first access resolves the search-scoped view model.
     */
    private val searchAllRepo: SearchAllRepo
        get() = vmSearch.searchAllRepo


    private fun initObserve() {
        // The page state view follows every state, and the list is visible only while the state is
        // Successful.
        searchAllRepo.pageStateLiveData.observe(viewLifecycleOwner) {
            binding.psvSearchResultAll.applyState(it)
            binding.rvSearchResultAll.isVisible = it is PageState.Successful
        }

        searchAllRepo.searchResultGroupsLiveData.observe(viewLifecycleOwner) { list ->
            allSearchAdapter.submitList(list)
        }

        // Each emission is a pair, and emissions whose second value is false are ignored by this
        // page.
        vmStartPlay.playLoadState.observeUnSticky(viewLifecycleOwner) {
            if (!it.second) return@observeUnSticky
            when (val state = it.first) {
                PageState.Loading -> {
                    // The start-play overlay stays separate from the results page state, so a
                    // loading play does not hide the results.
                    binding.psvSearchStartPlayVertical.applyState(PageState.Loading)
                }
                is PageState.Error -> {
                    binding.psvSearchStartPlayVertical.hide()
                    ToastUtils.show(state.msg, requireContext())
                }
                is PageState.Successful -> {
                    binding.psvSearchStartPlayVertical.hide()
                    // The success payload is read as a Boolean, and only a true value opens the
                    // sub player through the root nav controller.
                    if ((state as PageState.Successful.SuccessData<Boolean>).data) {
                        findRootNavController().navigateSubPlayer(
                            findEventContext()
                        )
                    }
                }
                else -> {
                    binding.psvSearchStartPlayVertical.hide()
                }
            }
        }
    }


    private fun initPlayer() {
        // The observer is added to the view lifecycle, not the fragment lifecycle, so it follows
        // view recreation.
        vmPlayer.bindPlayer(DefaultPlayerType.SUB)
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
    }

    private fun initView() {
        binding.rvSearchResultAll.apply {
            // Animations are off, so resubmitting the group list does not animate rows.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = allSearchAdapter
            addItemDecoration(
                DividerDifferentVH(
                    requireContext().resources.getDimensionPixelSize(R.dimen.search_result_all_divider_vertical_half),
                    0
                )
            )
        }

        binding.psvSearchResultAll.setOnRetryListener {
            // A retry reruns the whole combined search, falling back to a fresh EventContext when
            // none is found.
            vmSearch.retrySearchAll(findEventContext() ?: EventContext.create())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFragmentResultAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter matters because the lazy outer adapter outlives the destroyed
        // view. Without this, the RecyclerView would stay referenced from the fragment.
        binding.rvSearchResultAll.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: the player is bound first, then the views, and observers come last,
        // because their callbacks touch the binding and the adapter set up here.
        initPlayer()
        initView()
        initObserve()
    }

    // Resolves the view model scoped to the search flow graph of the activity's root nav host on first access.
    private inline fun <reified VM : ViewModel> Fragment.getVmScopeOfSearch(): Lazy<VM> = object : Lazy<VM> {
        // Holds the resolved view model so that later reads skip the nav host lookup.
        private var cached: VM? = null

        override val value: VM
            get() = cached ?: run {
                // Looks up the activity's root nav host fragment. requireViewById throws if the
                // activity has no view with that id.
                val parentNavHost = requireActivity()
                    .requireViewById<FragmentContainerView>(R.id.nav_host_fragment)
                    .getFragment<Fragment>()
                // The back stack entry is looked up lazily and at most once, and only when the
                // store or factory is first needed. getBackStackEntry throws
                // IllegalArgumentException if the search flow graph is not on the back stack.
                val lazyBackStackEntry = lazy { parentNavHost.findNavController().getBackStackEntry(R.id.navigation_search_flow) }
                // The view model is created from the search flow entry's store and default
                // factory. The returned lazy is forced immediately, and its value is cached.
                parentNavHost.createViewModelLazy(
                    VM::class,
                    { lazyBackStackEntry.value.viewModelStore },
                    factoryProducer = { lazyBackStackEntry.value.defaultViewModelProviderFactory },
                ).value.also { cached = it }
            }

        // Reports true only after the first successful value read.
        override fun isInitialized(): Boolean = cached != null
    }

    companion object {
        /**
         * Log tag used by every CubeLogger call in this fragment.
         */
        private const val TAG = "Soda_Search__SearchResultAllFragment"
    }
}
