/*
 * Builds the "me" tab, a single grid list that stacks a user/membership header, stable playlist
 * entrances, a custom-playlist title, an empty-state row and the custom playlists. Each section is
 * its own adapter fed by LiveData from HomeMeUserViewModel and HomeMePlaylistViewModel. The
 * sections are joined in one ConcatAdapter, and columnCalculator sizes rows by finding which
 * section owns a position. Taps either open a playlist page or go through one play/pause path,
 * which toggles the current source or starts a new one through the player's play-by-source call.
 * onViewCreated wires the player, view, observers and first data load in that order, and onResume
 * reloads the first page of custom playlists.
 */
package com.talrabex.music.car.home.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.music.biz.common.api.getErrorService
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.account.ui.MembershipCenterDialog
import com.talrabex.music.car.common.ext.observeUnSticky
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.ui.BasePageFragment
import com.talrabex.music.car.common.ui.recycler.EasySpanSizeLookup
import com.talrabex.music.car.common.ui.refresh.WaveLoadingFooter
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.home.me.adapter.HomeMeCustomPlaylistAdapter
import com.talrabex.music.car.home.me.adapter.HomeMeGroupEmptyAdapter
import com.talrabex.music.car.home.me.adapter.HomeMeGroupTitleAdapter
import com.talrabex.music.car.home.me.adapter.HomeMeStableEntranceAdapter
import com.talrabex.music.car.home.me.adapter.HomeMeUserAdapter
import com.talrabex.music.car.home.me.adapter.StableEntranceType
import com.talrabex.music.car.home.me.adapter.UiStableEntrance
import com.talrabex.music.car.home.me.config.HomeMeConfig
import com.talrabex.music.car.home.me.ext.toPlaySource
import com.talrabex.music.car.home.me.report.obtainEventClick
import com.talrabex.music.car.home.me.report.obtainEventShow
import com.talrabex.music.car.home.me.vm.HomeMePlaylistViewModel
import com.talrabex.music.car.home.me.vm.HomeMeUserViewModel
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeMeTabFragmentBinding
import com.talrabex.music.car.player.utils.CommercialEventCreator
import com.talrabex.music.car.player.vm.CommercialViewModel
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.player.vm.PlayingViewModel
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult
import com.talrabex.player.api.queue.souce.PlaySource
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Page and scene "me_tab" go to the base class, and the show and click events below read them back
 * through page and scene.
 */
class HomeMeTabFragment : BasePageFragment(Page("me_tab"), Scene("me_tab")) {

    companion object {
        private const val TAG = "HomeMeTabFragment"
        /**
         * Item count asked for when onResume reloads custom playlists from the start. Later pages
         * are asked for by the load-more listener without a count.
         */
        private const val FIRST_PAGE_SIZE = 52
        private const val APPEND_PAGE_SIZE = 10
    }

    /**
     * Pending play-by-source coroutine. Only one may run: each new playlist selection cancels the
     * one before.
     */
    private var selectJob: Job? = null

    private var _binding: HomeMeTabFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    private val vmMeUser by viewModels<HomeMeUserViewModel>()
    private val vmMeCustomPlaylist by viewModels<HomeMePlaylistViewModel>()
    private val vmPlayer by viewModels<PlayerCoreViewModel>()
    /**
     * Shared with the host activity, unlike the other view models, which are scoped to this
     * fragment.
     */
    private val vmCommercialViewModel by activityViewModels<CommercialViewModel>()
    private val vmPlaying by viewModels<PlayingViewModel>()

    /**
     * Header adapter. Any of the three commercial/SVIP views reports a click and then opens the
     * membership center. Every other view id is only logged.
     */
    private val adapterUser by lazy {
        HomeMeUserAdapter(
            onItemClick = { _, vid, user ->
                CubeLogger.d(TAG, "HomeMeUserAdapter.onItemClick(), user: $user")
                if (vid == R.id.ll_commercial_entrance
                    || vid == R.id.tv_svip_entrance
                    || vid == R.id.iv_svip_entrance) {
                    // The fixed commercial row maps to "personal_fixed_paid_entrance", and both
                    // SVIP views map to "personal_nickname_paid_icon". The same string is used for
                    // the report and for the dialog.
                    val enterLocation = if (R.id.ll_commercial_entrance == vid) {
                        "personal_fixed_paid_entrance"
                    } else {
                        "personal_nickname_paid_icon"
                    }
                    reportCommercial(true, enterLocation)
                    openMembershipCenter(enterLocation)
                }
            },
            onShow = { enterLocation ->
                reportCommercial(false, enterLocation)
            }
        )
    }

    /**
     * Stable entrances may lack a play source until their playlist id is fetched. A tap on such an
     * item starts a load first and handles the click in the callback.
     */
    private val adapterStableEntrance by lazy {
        HomeMeStableEntranceAdapter(
            fragment = this,
            onItemShow = { position, item ->
                CubeLogger.d(TAG, "HomeMeStableEntranceAdapter.onItemShow(), data: $item")
                val eventContext = findEventContext() ?: EventContext.create()
                reportService.reportEvent(eventContext, item.obtainEventShow(page, scene, position))
            },
            onItemClick = { position, viewId, item ->
                CubeLogger.d(TAG, "HomeMeStableEntranceAdapter.onItemClick(), data: $item")
                val itemPlaySource = item.playSource
                if (itemPlaySource == null) {
                    // The Boolean passed to the callback is ignored. After the load the code reads
                    // item.playSource again and decides only on whether it is now set.
                    loadStableEntranceList {
                        // The callback can arrive after the fragment is detached. Returning here
                        // keeps the toast and navigation from using a missing context or fragment.
                        if (!isAdded) return@loadStableEntranceList
                        val playSource = item.playSource
                        if (playSource == null) {
                            // 仍未拿到歌单 id
                            context?.let {
                                ToastUtils.show(R.string.home_playlist_id_failure, it)
                            }
                        } else {
                            handleStableEntranceItemClick(
                                position = position,
                                viewId = viewId,
                                entrance = item,
                                playSource = playSource,
                            )
                        }
                    }
                } else {
                    handleStableEntranceItemClick(
                        position = position,
                        viewId = viewId,
                        entrance = item,
                        playSource = itemPlaySource,
                    )
                }
            },
        )
    }

    /**
     * The section title is fixed text and does not depend on data.
     */
    private val adapterGroupTitleCustomPlaylist by lazy {
        HomeMeGroupTitleAdapter { return@HomeMeGroupTitleAdapter "自建歌单" }
    }

    private val adapterGroupEmptyCustomPlaylist by lazy {
        HomeMeGroupEmptyAdapter()
    }

    /**
     * Custom playlist adapter. Both handled view ids skip items whose playlist is null, but the
     * click event is reported for every tap.
     */
    private val adapterCustomPlaylist by lazy {
        HomeMeCustomPlaylistAdapter(
            fragment = this,
            onItemShow = { position, item ->
                CubeLogger.d(TAG, "HomeMeCustomPlaylistAdapter.onItemShow(), data: $item")
                val eventContext = findEventContext() ?: EventContext.create()
                reportService.reportEvent(eventContext, item.obtainEventShow(page, scene, position))
            },
            onItemClick = { position, viewId, item ->
                CubeLogger.d(TAG, "HomeMeCustomPlaylistAdapter.onItemClick(), data: $item")
                when (viewId) {
                    // The play button needs a PlaySource from toPlaySource. If that conversion
                    // returns null, nothing is played.
                    R.id.btn_custom_playlist_play_pause -> {
                        item.playlist?.let {
                            it.toPlaySource(findEventContext())?.let { playSource ->
                                selectUnselectedPlaylistOrPerformPlayCtrlOnSelectedPlaylist(playSource)
                            }
                        }
                    }
                    // Missing base-info fields fall back to an empty id, type 0 and an empty owner
                    // id, so navigation is still attempted.
                    R.id.cl_custom_playlist_root -> {
                        item.playlist?.let { playlist ->
                            vmMeUser.jumpPlayListFragment(
                                this@HomeMeTabFragment,
                                playListId = playlist.baseInfo?.id.orEmpty(),
                                playlistType = playlist.baseInfo?.type?.value ?: 0,
                                ownerId = playlist.baseInfo?.ownerId.orEmpty(),
                            )
                        }
                    }
                }
                val eventContext = findEventContext() ?: EventContext.create()
                reportService.reportEvent(eventContext, item.obtainEventClick(page, scene, position))
            },
        )
    }

    /**
     * 全局适配器，将上面的子适配器组合成一个大适配器，以完成多列表布局
     */
    private val meAdapter by lazy {
        // The order here sets the vertical order of sections on screen. Positions passed to each
        // sub-adapter, such as notifyItemChanged(0) on adapterUser, are local to that sub-adapter.
        ConcatAdapter(
            adapterUser,
            adapterStableEntrance,
            adapterGroupTitleCustomPlaylist,
            adapterGroupEmptyCustomPlaylist,
            adapterCustomPlaylist,
        )
    }

    /**
     * 按所属子适配器计算该位置所在行的列数
     */
    private val columnCalculator: (position: Int) -> Int = { position ->
        val first = meAdapter.getWrappedAdapterAndPosition(position).first
        when (first) {
            // 用户信息
            is HomeMeUserAdapter -> 1
            // 稳定入口
            is HomeMeStableEntranceAdapter -> 3
            // 标题与空态
            is HomeMeGroupTitleAdapter, is HomeMeGroupEmptyAdapter -> 1
            // 自建歌单
            is HomeMeCustomPlaylistAdapter -> {
                // The custom playlist column count depends on the activity and the RecyclerView's
                // current width. The RecyclerView must therefore be laid out, and binding must be
                // live, when spans are looked up.
                HomeMeConfig.getColumnCount(
                    requireActivity(),
                    binding.rvMe.width,
                    "business_id_home_me_custom_playlist",
                )
            }
            else -> Int.MAX_VALUE
        }
    }

    /**
     * 网格布局，列数由 columnCalculator 决定
     */
    private val meLayoutManager by lazy {
        // The grid's span count and the lookup's total are the same literal, 2520. Changing one
        // without the other makes the lookup's sizes disagree with the grid.
        GridLayoutManager(requireContext(), 2520, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = EasySpanSizeLookup(2520, columnCalculator)
        }
    }

    /**
     * Shared by the immediate and the load-then-retry paths of a stable entrance click, so both
     * report the same click event.
     */
    private fun handleStableEntranceItemClick(
        position: Int,
        viewId: Int,
        entrance: UiStableEntrance,
        playSource: PlaySource
    ) {
        // Only the play/pause button and the background image act. Any other view id falls through
        // to reporting only.
        when (viewId) {
            R.id.btn_stable_entrance_play_pause -> {
                // 播放/暂停
                selectUnselectedPlaylistOrPerformPlayCtrlOnSelectedPlaylist(playSource)
            }
            R.id.iv_stable_entrance_bg -> {
                // 跳转至歌单页
                vmMeUser.jumpPlayListFragment(
                    this@HomeMeTabFragment,
                    entrance.type,
                    playSource.rawId,
                    entrance.ownerId,
                )
            }
        }
        // When no event context is found up the hierarchy, a fresh one is created so the report
        // still goes out.
        val eventContext = findEventContext() ?: EventContext.create()
        reportService.reportEvent(eventContext, entrance.obtainEventClick(page, scene, position))
    }

    /**
     * Custom playlists are not loaded here. onResume does that, and it runs after onViewCreated.
     */
    private fun initData() {
        // 1. 加载用户信息
        vmMeUser.loadUser()

        // 2. 检查稳定入口
        loadStableEntranceList()
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again on the next onViewCreated.
     */
    private fun initObserver() {
        // 1. 用户信息
        vmMeUser.user.observe(viewLifecycleOwner) {
            adapterUser.submitList(it)
        }

        // 2. 登录状态, 退出登录时重置歌单
        vmMeUser.logState.observe(viewLifecycleOwner) {
            // Only a false login state resets the playlist view model. Logging in does not trigger
            // a reload here.
            if (!it) {
                vmMeCustomPlaylist.reset()
            }
        }

        // 3. 稳定入口
        vmMeCustomPlaylist.stableEntranceListLiveData.observe(viewLifecycleOwner) {
            adapterStableEntrance.submitList(it)
        }

        // 4. 自建歌单
        vmMeCustomPlaylist.customPlaylistsLiveData.observe(viewLifecycleOwner) {
            // The empty-state row is toggled before the list is submitted, so an empty result
            // shows the placeholder instead of a blank section.
            adapterGroupEmptyCustomPlaylist.toggleShowHide(it.isEmpty())
            adapterCustomPlaylist.submitList(it)
        }

        // 5. 自建歌单(是否有更多)
        vmMeCustomPlaylist.hasMoreLiveData.observe(viewLifecycleOwner) {
            // A true value only ends the current load-more. A false value also marks the footer as
            // having no more data, which stops further load-more callbacks.
            if (it) {
                binding.srlMe.finishLoadMore()
            } else {
                binding.srlMe.finishLoadMoreWithNoMoreData()
            }
        }

        // 6. Banner
        vmCommercialViewModel.meTabLiveData.observe(viewLifecycleOwner) {
            // Banner data from the shared commercial view model is forwarded to the user view
            // model, which then re-emits the user list.
            vmMeUser.updateBanner(it)
        }

        // 7. 开通/续费会员成功, 刷新会员界面
        AccountManager.membershipEventUnSticky.observe(viewLifecycleOwner) {
            // Only events whose second value is true refresh the header. The header is re-bound in
            // place at its first position.
            if (it.second) {
                CubeLogger.d(TAG, "membershipEventUnSticky it: ${it.first}")
                // 刷新当前会员信息
                adapterUser.notifyItemChanged(0)
            }
        }
    }

    /**
     * Binds the SUB player type. The lifecycle observers are added to the view's lifecycle, not
     * the fragment's, so they follow view recreation.
     */
    private fun initPlayer() {
        // 绑定Player
        vmPlayer.bindPlayer(DefaultPlayerType.SUB)
        // 注册生命周期
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
        viewLifecycleOwner.lifecycle.addObserver(vmPlaying.lifecycleObserver)
    }

    /**
     * Fixed size and no item animator mean submitted lists re-bind without change animations.
     */
    private fun initView() {
        binding.rvMe.apply {
            adapter = meAdapter
            layoutManager = meLayoutManager
            setHasFixedSize(true)
            itemAnimator = null
        }

        binding.srlMe.apply {
            setRefreshFooter(WaveLoadingFooter(binding.srlMe))
            // Load-more appends custom playlists. The hasMore observer ends the footer's loading
            // state.
            setOnLoadMoreListener {
                // 加载更多自建歌单
                vmMeCustomPlaylist.loadCustomPlaylists(isLoadMore = true)
            }
        }
    }

    /**
     * The optional callback is passed through to the view model and is invoked by it. Callers with
     * no follow-up pass nothing.
     */
    private fun loadStableEntranceList(onLoaded: ((Boolean) -> Unit)? = null) {
        CubeLogger.d(TAG, "loadStableEntranceList()")
        vmMeCustomPlaylist.loadStableEntranceList(
            context = findEventContext(),
            callback = onLoaded,
        )
    }

    /**
     * Logged-out users are sent to login instead of the dialog. Before that, the current event
     * context is tagged with enterMethod "commercial_entry".
     */
    private fun openMembershipCenter(enterLocation: String) {
        if (AccountManager.isLogin()) {
            MembershipCenterDialog.open(this@HomeMeTabFragment, enterLocation)
        } else {
            findEventContext()?.enterMethod = "commercial_entry"
            AccountManager.login(this@HomeMeTabFragment)
        }
    }

    /**
     * Turns the listener-based play call into a suspend call. It resumes with the result and shows
     * a loading mask on the player view while the load runs.
     */
    private suspend fun playByPlaySource(playSource: PlaySource): PlayBySourceResult {
        return suspendCancellableCoroutine { continuation ->
            vmPlayer.playBySourceWithInteraction(
                playSource,
                object : IPlayBySourceWithInteractionListener {
                    override fun onLoadStart() {
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            binding.vpPsvMask.showLoading()
                        }
                        CubeLogger.d(TAG, "playByPlaySource() start")
                    }

                    override fun onResult(result: PlayBySourceResult) {
                        CubeLogger.d(TAG, "playByPlaySource result: $result")
                        // Uses the nullable view lifecycle owner, so if the view is gone the mask
                        // is not touched. The continuation is still resumed below.
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                            binding.vpPsvMask.hide()
                        }
                        // If selectJob was cancelled while waiting, the cancellable continuation
                        // ignores this resume and the caller's code after the await does not run.
                        continuation.resume(result)
                    }
                }
            )
        }
    }

    /**
     * Builds the commercial show or click event and reports it under this page's event context.
     * The group fields are copied from the currently playing track.
     */
    private fun reportCommercial(isClick: Boolean, enterLocation: String) {
        CubeLogger.d(TAG, "reportCommercial isClick:$isClick enterLocation: $enterLocation")
        val eventContext = findEventContext() ?: EventContext.create()
        // When nothing is playing, or the media is not a track, a fresh EventContext supplies the
        // group type, group id and request id instead.
        val lastTrackPlayable = vmPlaying.playingMedia.value?.asTrackPlayable()
        val parentEventContext =
            lastTrackPlayable?.getEventContext() ?: EventContext.create()
        eventContext.groupType = parentEventContext.groupType
        eventContext.groupId = parentEventContext.groupId
        eventContext.requestId = parentEventContext.requestId

        val event = CommercialEventCreator.create(
            isClick,
            enterLocation,
            null,
        )
        reportService.reportEvent(eventContext, event)
    }

    /**
     * Runs on the main dispatcher in the view lifecycle scope, so a pending selection is cancelled
     * when the view is destroyed.
     */
    private fun selectPlaylist(playSource: PlaySource) {
        // Cancelling first means two quick taps on different playlists leave only the latest one's
        // result to be handled.
        selectJob?.cancel()
        selectJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val result = playByPlaySource(playSource)
            if (result.isPlaySuccess) {
                CubeLogger.d(TAG, "playByPlaySource() success")
            } else {
                CubeLogger.e(TAG, "playByPlaySource() failed, error: ${result.error}")
                // The toast text comes from the error service's mapping of the error. If there is
                // no error, no service or no mapping, an empty message is shown.
                ToastUtils.show(result.error?.let { getErrorService()?.toLunaError(it)?.errorMsg }
                    ?: "",
                    requireContext())
            }
        }
    }

    /**
     * 如果没选或选择的不是该歌单，则播放该歌单；是则进行播放/暂停
     */
    private fun selectUnselectedPlaylistOrPerformPlayCtrlOnSelectedPlaylist(playSource: PlaySource) {
        // This is an exact, case-sensitive match on rawId. With no current source
        // it is false and the tapped playlist is played.
        val isSameSource =
            vmPlayer.currentPlaySource.value?.rawId?.equals(playSource.rawId) ?: false
        // For example, if the current source's rawId equals the tapped one and the player is
        // playing, the tap pauses. If the rawIds differ, the tapped playlist is loaded and played
        // from the start of selection.
        if (isSameSource) {
            // 1.1 是该歌单，进行播放/暂停
            vmPlayer.playerController.run {
                // The isPlaying check and the pause or play call run together on the player
                // thread, so the toggle reads and changes state on the same thread.
                runInPlayerThread {
                    if (isPlaying()) {
                        pause(PauseReason.ChangePlayerPause)
                    } else {
                        play(PlayReason.ClickPlayButton)
                    }
                }
            }
        } else {
            // 1.2 不是该歌单，进行歌单的播放
            selectPlaylist(playSource)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fragment is passed to the layout as its retry variable.
        _binding = HomeMeTabFragmentBinding.inflate(inflater, container, false).apply {
            retry = this@HomeMeTabFragment
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and layout manager are lazy fields that outlive the view. Detaching them
        // lets the same instances attach to the next view's RecyclerView, since a layout manager
        // can belong to only one RecyclerView at a time.
        binding.rvMe.adapter = null
        binding.rvMe.layoutManager = null
        _binding = null
    }

    /**
     * Every resume reloads the first page, replacing rather than appending, so playlists changed
     * elsewhere show up on return.
     */
    override fun onResume() {
        super.onResume()
        // onResume 时带有刷新性质地加载自建歌单(仅一页)
        vmMeCustomPlaylist.loadCustomPlaylists(isLoadMore = false, count = FIRST_PAGE_SIZE)
    }

    /**
     * The view is set up before the observers because they use binding.srlMe and the adapters.
     * Data loading comes last, once every observer is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayer()
        initView()
        initObserver()
        initData()
    }
}
