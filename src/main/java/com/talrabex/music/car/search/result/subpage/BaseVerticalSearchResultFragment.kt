/*
 * Shows one tab of vertical search results in a RecyclerView, pages them from an abstract
 * VerticalSearchRepo, and turns item clicks into playback or navigation. onViewCreated runs
 * initPlayer, initView, initObserve and initData in that order, and the repo's LiveData then drive
 * the page state view, the adapter list and the load-more footer. initData and the load-more and
 * retry listeners call searchMore, which takes the keyword, method, session and request ids from a
 * SearchCoreViewModel shared across the search flow. Clicks build a play source for
 * StartPlayViewModel, whose load state drives a second page state view and, on a true success,
 * navigation to the sub player.
 */
package com.talrabex.music.car.search.result.subpage

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.talrabex.music.car.common.ui.refresh.WaveLoadingFooter
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.navigation.navigateAlbumPage
import com.talrabex.music.car.navigation.navigateArtist
import com.talrabex.music.car.navigation.navigateSubPlayer
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.player.vm.StartPlayViewModel
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.common.PlayerHelper
import com.talrabex.music.car.search.common.VerticalSearchListLayoutManager
import com.talrabex.music.car.search.databinding.SearchFragmentResultVerticalBinding
import com.talrabex.music.car.search.report.obtainEventClick
import com.talrabex.music.car.search.report.obtainEventShow
import com.talrabex.music.car.search.result.SearchCoreViewModel
import com.talrabex.music.car.search.result.adapter.VerticalSearchAdapter
import com.talrabex.music.car.search.result.data.UiSearchItem
import com.talrabex.music.car.search.result.decoration.GridSpacingItemDecoration
import com.talrabex.music.car.search.result.repo.VerticalSearchRepo
import com.talrabex.music.common.idl.entity.feed.NetFeedRelatedItem
import com.talrabex.music.common.idl.entity.feed.toNetFeedRelatedItem
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.music.service.core.log.CubeLogger

abstract class BaseVerticalSearchResultFragment : BaseFragment() {

    companion object {
        /**
         * Tag passed to every CubeLogger call in this class.
         */
        private const val TAG = "Soda_Search__BaseVerticalSearchResultFragment"
    }

    // 作用域为搜索流程导航图（位于根导航宿主中）的共享 ViewModel
    protected val vmSearch: SearchCoreViewModel by object : Lazy<SearchCoreViewModel> {
        // Holds the view model after the first lookup, so the nav host and back stack entry are
        // resolved only once, and isInitialized reports whether that lookup has happened.
        private var cached: SearchCoreViewModel? = null

        override fun isInitialized(): Boolean = cached != null

        override val value: SearchCoreViewModel
            get() {
                cached?.let { return it }
                // requireActivity throws if the fragment is not attached, and requireViewById
                // throws if the activity has no nav_host_fragment, so the first read must happen
                // while attached.
                val hostFragment = requireActivity()
                    .requireViewById<FragmentContainerView>(R.id.nav_host_fragment)
                    .getFragment<Fragment>()
                // getBackStackEntry throws if navigation_search_flow is not on the back stack;
                // lazy defers that lookup until the store or the factory is first requested.
                val backStackEntry by lazy {
                    hostFragment.findNavController().getBackStackEntry(R.id.navigation_search_flow)
                }
                // Using the back stack entry's store and factory scopes the instance to the search
                // flow graph rather than to this fragment, so every fragment in that graph gets
                // the same SearchCoreViewModel.
                val viewModel = hostFragment.createViewModelLazy(
                    SearchCoreViewModel::class,
                    { backStackEntry.viewModelStore },
                    factoryProducer = { backStackEntry.defaultViewModelProviderFactory }
                ).value
                cached = viewModel
                return viewModel
            }
    }

    private var _binding: SearchFragmentResultVerticalBinding? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; any read outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * Chosen once per fragment instance from the orientation at first access: portrait uses
     * vertical-only spacing, any other orientation uses grid spacing with both dimensions.
     */
    private val itemDecoration: RecyclerView.ItemDecoration by lazy {
        val itemSpacingHorizontal =
            resources.getDimensionPixelSize(R.dimen.search_result_item_decoration_horizontal)
        val itemSpacingVertical =
            resources.getDimensionPixelSize(R.dimen.search_result_item_decoration_vertical)
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            VerticalOnlyInnerSpacingDecoration(itemSpacingVertical)
        else
            GridSpacingItemDecoration(
                itemSpacingHorizontal,
                itemSpacingVertical,
                requireContext()
            )
    }

    /**
     * Lazily created and reused; onDestroyView detaches it from the RecyclerView so a later view
     * can attach this same instance.
     */
    private val layoutMgr: GridLayoutManager by lazy {
        VerticalSearchListLayoutManager(
            requireContext(),
            requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        )
    }

    /**
     * Scoped to this fragment, unlike vmSearch, which lives in the search flow's back stack entry.
     */
    private val vmPlayer by viewModels<PlayerCoreViewModel>()
    private val vmStartPlay by viewModels<StartPlayViewModel>()

    /**
     * Supplied by each subclass; it holds the loaded list, its paging state and searchRelateInfo,
     * and it outlives the fragment's view.
     */
    protected abstract val verticalSearchRepo: VerticalSearchRepo

    /**
     * 播放器工具类
     */
    internal val playerHelper: PlayerHelper by lazy {
        PlayerHelper(this)
    }

    /**
     * The first callback reports a show event for each exposed item with its position; the
     * trailing callback dispatches a click by the clicked view id.
     */
    private val verticalSearchAdapter: VerticalSearchAdapter by lazy {
        VerticalSearchAdapter(
            playerHelper,
            { position, uiSearchItem ->
                CubeLogger.d(TAG, "SearchVerticalAdapter.onItemShow(), position: $position, data: $uiSearchItem")
                // Falls back to a fresh EventContext when none is found for this fragment.
                reportService.reportEvent(
                    findEventContext() ?: EventContext.create(),
                    uiSearchItem.obtainEventShow(position)
                )
            }
        ) { position, id, uiSearchItem ->
            CubeLogger.d(TAG, "SearchVerticalAdapter.onItemClick(), position: $position, data: $uiSearchItem")
            when (id) {
                /*点击歌曲跳转播放*/ R.id.cl_item_search_result_music -> {
                    CubeLogger.d(TAG, "搜索歌曲跳转播")
                    // A music item without a track returns from the whole click lambda, so the
                    // click report at the end is skipped too.
                    val track = uiSearchItem.musicInfo.track ?: return@VerticalSearchAdapter

                    //把当前点击搜索结果item排除在源队列中之外
                    val sourceList: List<UiSearchItem> =
                        verticalSearchRepo.list.filter { presentSearchItem ->
                            (presentSearchItem.item.entity?.id != uiSearchItem.id)
                        }

                    //构造播放队列中相关歌曲
                    val relatedTracks: List<NetFeedRelatedItem> = sourceList.mapNotNull {
                        // Items whose entity or track is null are dropped; for example, a list of
                        // five tracks with one clicked yields four related tracks.
                        it.item.entity?.track?.toNetFeedRelatedItem()
                    }
                    // Logs each related item, one line per entry.
                    relatedTracks.forEach {
                        CubeLogger.d(TAG, "it $it")
                    }
                    // The queue starts with only the clicked track, and the others go in as
                    // related items. The click time is in whole seconds: 12,345 ms becomes 12.
                    SearchTrackPlaySourceBuilder(
                        SearchTrackPlaySource(
                            trackList = arrayListOf(track),
                            searchClickTime = (System.currentTimeMillis() / 1000),
                            searchQuery = uiSearchItem.keyword,
                            searchRelatedInfo = verticalSearchRepo.searchRelateInfo,
                            searchRelatedItemList = relatedTracks,
                            eventContext = playerHelper.findEventContextWithSearchId(
                                uiSearchItem.searchResultReportInfo
                            ),
                            null,
                            null
                        )
                    ).build()
                        .let {
                            vmStartPlay.startPlay(it, true)
                        }
                }
                /*点击跳转到音乐人主页*/
                R.id.cl_item_search_result_artist -> {
                    CubeLogger.d(TAG, "搜索音乐人跳转")
                    val artistInfo = uiSearchItem.artistInfo
                    // Uses the root nav controller, so the artist page opens outside this tab's
                    // own navigation.
                    findRootNavController().navigateArtist(artistId = artistInfo.id, eventContext = findEventContext())
                }
                /*点击音乐人播放*/
                R.id.iv_item_search_result_artist_cover -> {
                    // The artist play source is built inside the block passed to
                    // handleItemPlayHereClick, so it is created only when that helper runs the
                    // block; a null artist starts nothing.
                    playerHelper.handleItemPlayHereClick(uiSearchItem) {
                        uiSearchItem.artistInfo.artist?.let { artist ->
                            ArtistPlaySourceBuilder(
                                ArtistPlaySource(
                                    artist = artist,
                                    null,
                                    emptyMap(),
                                    eventContext = playerHelper.findEventContextWithSearchId(
                                        uiSearchItem.searchResultReportInfo
                                    ).apply {
                                        // The group id may be null when the artist has no base
                                        // info.
                                        groupId = artist.baseInfo?.id
                                        groupType = GroupType.ARTIST_USER //页面标记类型为 artist_user
                                    },
                                    null
                                )
                            ).build()
                                .let {
                                    vmStartPlay.startPlay(it, false)
                                }
                        }
                    }


                }
                /*点击歌单跳转*/
                R.id.cl_item_search_result_playlist -> {
                    CubeLogger.d(TAG, "搜索歌单跳转")
                    val playlistInfo = uiSearchItem.playlistInfo
                    // Navigation happens only when the playlist type is present, while a missing
                    // owner id falls back to an empty string and still navigates.
                    val pageType = playlistInfo.playlist?.baseInfo?.type?.value
                    val ownerId = playlistInfo.playlist?.baseInfo?.ownerId ?: ""
                    pageType?.let {
                        findRootNavController().navigateAlbumPage(
                            playListId = playlistInfo.id, type = it, ownerId = ownerId,
                            eventContext = findEventContext()
                        )
                    }
                }
                /*点击搜索只播*/
                R.id.cv_item_search_result_playlist_cover -> {
                    val playlist = uiSearchItem.playlistInfo.playlist
                    // Unlike the artist branch, the event context is built before the helper call,
                    // and a null playlist is passed through unchanged.
                    val eventContext = playerHelper.findEventContextWithSearchId(
                        uiSearchItem.searchResultReportInfo
                    ).apply {
                        groupId = playlist?.baseInfo?.id
                        groupType = GroupType.ARTIST_USER //页面标记类型为 artist_user
                    }
                    playerHelper.handleItemPlayHereClick(uiSearchItem) {
                        PlaylistPlaySourceBuilder(
                            PlaylistPlaySource(
                                playlist = playlist,
                                null,
                                eventContext = eventContext,
                                null
                            )
                        ).build()
                            .let {
                                // Called without the second argument, so startPlay's default
                                // applies here.
                                vmStartPlay.startPlay(it)
                            }
                    }
                }
                else -> { }
            }
            // Reached for every view id, including ids that match no branch, except when the music
            // branch returned early.
            reportService.reportEvent(
                findEventContext() ?: EventContext.create(),
                uiSearchItem.obtainEventClick(position)
            )
        }
    }

    private fun initPlayer() {
        // Binds the sub player type; the observer is added to the view lifecycle, so it follows
        // the view rather than the fragment.
        vmPlayer.bindPlayer(DefaultPlayerType.SUB)
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
    }

    private fun initView() {
        binding.rvSearchResultVertical.run {
            // No item animator, and a fixed size, so RecyclerView can skip relayout when only item
            // contents change.
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = layoutMgr
            adapter = verticalSearchAdapter
            // Each new view adds the same lazily created decoration instance once.
            addItemDecoration(itemDecoration)
        }

        binding.srl.setRefreshFooter(
            WaveLoadingFooter(binding.srl)
        )
        // Load-more and retry page through searchMore with different load types, and initData uses
        // a third one.
        binding.srl.setOnLoadMoreListener {
            searchMore(findEventContext() ?: EventContext.create(), "load")
        }

        binding.psvSearchResultVertical.setOnRetryListener {
            searchMore(findEventContext() ?: EventContext.create(), "retry")
        }

    }

    private fun initObserve() {

        verticalSearchRepo.pageStateLiveData.observe(viewLifecycleOwner) { pageState ->
            binding.psvSearchResultVertical.applyState(pageState)
            // The refresh layout, and with it the load-more footer, is shown only in the
            // Successful state.
            binding.srl.isVisible = pageState is PageState.Successful
        }

        verticalSearchRepo.listLiveData.observe(viewLifecycleOwner) {
            // Hands each new list to the adapter.
            verticalSearchAdapter.submitList(it)
        }

        verticalSearchRepo.hasMoreLiveData.observe(viewLifecycleOwner) { visible: Boolean ->
            binding.srl.apply {
                // True ends the current load and keeps load-more enabled; false marks that no more
                // data exists, so the footer stops requesting pages.
                if (visible) finishLoadMore()
                else finishLoadMoreWithNoMoreData()
            }
        }


        /**
         * 启动播放
         */
        vmStartPlay.playLoadState.observeUnSticky(viewLifecycleOwner) { (state, isFetching) ->

            if (isFetching.not()) return@observeUnSticky
            // Reached only while fetching, because of the guard above.
            when (state) {
                is PageState.Loading -> {
                    binding.psvSearchStartPlayVertical.applyState(state)
                }
                is PageState.Error -> {
                    binding.psvSearchStartPlayVertical.hide()

                    // Shows the error message as a toast after hiding the loading view.
                    ToastUtils.show(state.msg, requireContext())
                }
                is PageState.Successful -> {
                    binding.psvSearchStartPlayVertical.hide()
                    // Success is expected to carry a Boolean: only true opens the sub player,
                    // while false just hides the loading view.
                    if ((state as PageState.Successful.SuccessData<Boolean>).data) {
                        findRootNavController().navigateSubPlayer(findEventContext())
                    }
                }
                else -> {
                    // Any other state hides the play loading view.
                    binding.psvSearchStartPlayVertical.hide()
                }
            }

        }
    }


    private fun initData() {
        // Requests the first page only when the repo holds no items, so a recreated view reuses
        // results that the repo already has.
        if (verticalSearchRepo.list.isEmpty()) {
            searchMore(findEventContext() ?: EventContext.create(), "change_tab")
        }
    }

    private fun searchMore(eventContext: EventContext, loadType: String) {
        // Every page uses the latest query values from the shared vmSearch, so all tabs page the
        // same search.
        verticalSearchRepo.searchMore(
            vmSearch.latestSearchKeyword,
            vmSearch.latestSearchMethod,
            loadType,
            vmSearch.latestSearchSessionId,
            vmSearch.latestSearchAllRequestId,
            eventContext
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout params, since the fragment manager attaches the
        // view itself.
        _binding = SearchFragmentResultVerticalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter and layout manager so the RecyclerView releases these lazily held
        // instances, which outlive the view.
        binding.rvSearchResultVertical.run {
            adapter = null
            layoutManager = null
        }
        // Nulled last, after the RecyclerView has been cleared through it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before initData issues the first request, and initView sets up
        // the RecyclerView before observers submit lists to it.
        initPlayer()
        initView()
        initObserve()
        initData()
    }
}
