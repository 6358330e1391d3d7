/*
 * Runs a home panel where the user picks a listening preference or scene mode to change what the
 * main player plays. Two list adapters, chained by a ConcatAdapter, are rebuilt from the scene
 * view model's preference and mode data whenever that data, the current play source or the playing
 * media changes, so highlighting follows the active source. A tap assigns currentPlayScene, whose
 * observer either returns to the home main page or starts a play request through the arch view
 * model and then toasts, reports, prompts login or opens the membership dialog depending on the
 * result. Show and click callbacks also emit analytics and commercial events.
 */
package com.talrabex.music.car.home.scene

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.music.biz.common.api.getErrorService
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.account.ui.MembershipCenterDialog
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.report.event.MessageReachCloseEvent
import com.talrabex.music.car.common.report.event.MessageReachShowEvent
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.recycler.DividerDifferentVH
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.utils.getEventContextWithHost
import com.talrabex.music.car.home.core.model.HomeArchPageType
import com.talrabex.music.car.home.core.vm.HomeArchViewModel
import com.talrabex.music.car.home.scene.adapter.HomeSceneModeAdapter
import com.talrabex.music.car.home.scene.adapter.HomeSceneModeParentAdapter
import com.talrabex.music.car.home.scene.adapter.HomeScenePreferenceAdapter
import com.talrabex.music.car.home.scene.adapter.UiSceneMode
import com.talrabex.music.car.home.scene.background.BackgroundDelegate
import com.talrabex.music.car.home.scene.commercial.CommercialTextDelegate
import com.talrabex.music.car.home.scene.data.IPlayScene
import com.talrabex.music.car.home.scene.data.ModeScene
import com.talrabex.music.car.home.scene.data.PreferenceScene
import com.talrabex.music.car.home.scene.report.obtainEventClick
import com.talrabex.music.car.home.scene.report.obtainEventShow
import com.talrabex.music.car.home.scene.report.createEventViewSwitch
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeSceneFragmentBinding
import com.talrabex.music.car.player.ERROR_CODE_NEED_LOGIN
import com.talrabex.music.car.player.utils.CommercialEventCreator
import com.talrabex.music.car.player.vm.CommercialViewModel
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.common.idl.entity.feed.NetFeedItem
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource
import kotlin.coroutines.resume
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class HomeSceneFragment : BaseFragment() {

    companion object {
        private const val TAG = "HomeSceneFragment"
    }

    private var _binding: HomeSceneFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Created in onInitDelegates; while it is null, colorHighlight falls back to 0.
     */
    private var backgroundDelegate: BackgroundDelegate? = null

    internal val vmScene by viewModels<HomeSceneViewModel>()
    private val vmPlayer by viewModels<PlayerCoreViewModel>()
    /**
     * Scoped to the navigation_home_flow graph, so page changes and scene-mode playback go through
     * an instance shared with other destinations in that graph.
     */
    internal val vmArch by navGraphViewModels<HomeArchViewModel>(R.id.navigation_home_flow)
    /**
     * Activity-scoped, so the side-bar banner comes from an instance shared with the activity's
     * other fragments.
     */
    private val vmCommercialViewModel: CommercialViewModel by activityViewModels()

    private val adapterScenePreference by lazy {
        // Clicking a preference row assigns a PreferenceScene, and the observable setter on
        // currentPlayScene then decides whether to switch playback.
        HomeScenePreferenceAdapter(
            onItemShow = ItemShow { position, data ->
                CubeLogger.d(TAG, "HomeScenePreferenceAdapter.OnItemShow, position: $position, data: $data")
                reportService.reportEvent(
                    EventContext.create(),
                    data.obtainEventShow(position)
                )
            }
        ) { position, _, data ->
            CubeLogger.d(TAG, "HomeScenePreferenceAdapter.OnItemClick, position: $position, data: $data")
            currentPlayScene = PreferenceScene(data.preference)
            reportService.reportEvent(
                EventContext.create(),
                data.obtainEventClick(position)
            )
        }
    }
    /**
     * Wraps adapterSceneMode as a collapsible section; lazy creation needs an attached activity,
     * and updateModeList toggles its visibility.
     */
    private val adapterSceneModeParent by lazy { HomeSceneModeParentAdapter(adapterSceneMode, requireActivity()) }

    private val adapterSceneMode by lazy {
        HomeSceneModeAdapter(
            onItemShow = ItemShow { position, data ->
                CubeLogger.d(TAG, "HomeSceneModeAdapter.OnItemShow, position: $position, data: $data")
                reportService.reportEvent(
                    EventContext.create(),
                    data.obtainEventShow(position)
                )
                // Show events pass no vip entry; the helper only reports for immersive scene
                // modes.
                maybeReportImmersiveSceneModeCommercialEvent(isClick = false, data, null)
                maybeReportMessageReachShowEvent(data)
            }
        ) { position, _, data ->
            CubeLogger.d(TAG, "HomeSceneModeAdapter.OnItemClick, position: $position, data: $data")
            // Assigning the scene is what triggers playback selection; the click report below is
            // sent regardless of the outcome.
            currentPlayScene = ModeScene(data.item, data.requestId)
            reportService.reportEvent(
                EventContext.create(),
                data.obtainEventClick(position)
            )
            maybeReportImmersiveSceneModeCommercialEvent(isClick = true, data, "vip_entry")
            maybeReportMessageReachCloseEvent(data)
            // Only modes carrying a badge upsell id record the dialog as shown, and only on click.
            val dialogId = data.badgeUpsellId
            if (dialogId != null) {
                vmScene.recordDialogShown(dialogId)
            }
        }
    }
    /**
     * Preference rows render first, followed by the mode section.
     */
    private val adapterScene by lazy { ConcatAdapter(adapterScenePreference, adapterSceneModeParent) }

    /**
     * Holds the in-flight selection coroutine so that a newer pick cancels the older request.
     */
    private var selectJob: Job? = null
    /**
     * Observable runs after every assignment, even of an equal value. A scene whose subType
     * matches the current source, case-insensitively (selected "Focus", tapped "focus"), just
     * returns to the main page; otherwise selectScene receives the previous scene as oldScene.
     */
    private var currentPlayScene: IPlayScene? by Delegates.observable(null) { _, ov, nv ->
        CubeLogger.d(TAG, "update currentPlayScene, ov: $ov, nv: $nv")
        when {
            nv != null -> {
                if (nv.subType.equals(selectedSubType, ignoreCase = true)) {
                    CubeLogger.d(TAG, "select same PlayScene")
                    vmArch.changePage(HomeArchPageType.HomeMainPage)
                } else {
                    selectScene(ov, nv)
                }
            }

            else -> {
                CubeLogger.e(TAG, "select PlayScene: null")
            }
        }
    }
    /**
     * Any new play source rebuilds both lists so the selected row reflects the new
     * selectedSubType.
     */
    private var currentPlaySource: PlaySource? by Delegates.observable(null) { _, _, _ ->
        CubeLogger.d(TAG, "update currentPlaySource, subType: $selectedSubType")
        vmScene.preferences.value?.let { updatePreferenceList(it) }
        vmScene.modes.value?.let { updateModeList(it) }
    }
    /**
     * The setter only logs; updateModeList reads the value as currentQueueItem.
     */
    private var currentMedia: IQueueItem? by Delegates.observable(null) { _, ov, nv ->
        CubeLogger.d(TAG, "update currentMedia, ov: $ov, nv: $nv")
    }
    private val colorHighlight get() = backgroundDelegate?.colorHighlight ?: 0
    /**
     * Non-DailyMix sources and a null subType both yield an empty string here.
     */
    private val selectedSubType get() = (currentPlaySource as? DailyMixPlaySource)?.subType.orEmpty()

    /**
     * Builds a fresh context per call, so callers can set enterMethod without affecting other
     * reports.
     */
    private fun createPageEventContext(): EventContext {
        val eventContext = EventContext.create()
        eventContext.page = Page("prefer_adjust_panel")
        eventContext.sceneName = Scene("track_reco")
        return eventContext
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are
     * re-registered with each new view.
     */
    private fun initObserve() {
        vmScene.preferences.observe(viewLifecycleOwner) { updatePreferenceList(it) }
        vmScene.modes.observe(viewLifecycleOwner) { updateModeList(it) }
        // Mode rows are built with dialogInfoList as an input, so a change there rebuilds them
        // from the current modes.
        vmScene.dialogInfoList.observe(viewLifecycleOwner) {
            vmScene.modes.value?.let { updateModeList(it) }
        }
        // Goes through the observable setter, which rebuilds both lists.
        vmPlayer.currentPlaySource.observe(viewLifecycleOwner) { currentPlaySource = it }
        // A new playing item changes what the mode converter gets as currentQueueItem and may
        // change the highlight color, so both lists are rebuilt.
        vmPlayer.playingMedia.observe(viewLifecycleOwner) {
            currentMedia = it
            CubeLogger.d(TAG, "colorHighlight: $colorHighlight")
            vmScene.preferences.value?.let { updatePreferenceList(it) }
            vmScene.modes.value?.let { updateModeList(it) }
        }
        vmCommercialViewModel.sideBarLiveData.observe(viewLifecycleOwner) { banner ->
            binding.tvHomeSceneSubtitle.setText(banner?.title)
        }
    }

    /**
     * Binds the MAIN player and ties its lifecycle observer to the view lifecycle rather than the
     * fragment's.
     */
    private fun initPlayer() {
        vmPlayer.bindPlayer(DefaultPlayerType.MAIN)
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
    }

    private fun initView() {
        binding.rvHomeScene.apply {
            adapter = adapterScene
            layoutManager = LinearLayoutManager(requireContext())
            // Without an item animator, resubmitted lists update rows in place with no change
            // animation.
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(
                DividerDifferentVH(
                    requireContext().resources.getDimensionPixelSize(R.dimen.home_scene_linear_divider_half_size),
                    0
                )
            )
        }
        // The back button only switches the arch page; it does not touch playback.
        binding.btnHomeSceneBack.setOnClickListener {
            vmArch.changePage(HomeArchPageType.HomeMainPage)
        }
    }

    /**
     * Returns early when the item has no entity or feed mode, or its subQueueType is not
     * scene_mode_immersive; only clicks pass a vip entry.
     */
    private fun maybeReportImmersiveSceneModeCommercialEvent(
        isClick: Boolean,
        mode: UiSceneMode,
        vipEntry: String?
    ) {
        val feedMode = mode.item.entity?.feedMode ?: return
        if (feedMode.sceneMode?.subQueueType != "scene_mode_immersive") return
        reportCommercial(
            isClick = isClick,
            enterLocation = "prefer_adjust_panel_immersive_channel",
            entrance = "top_level_entrance",
            vipEntry = vipEntry
        )
    }

    /**
     * Reports only for modes showing a badge; displayPosition is empty when the mode has no
     * subQueueType.
     */
    private fun maybeReportMessageReachCloseEvent(mode: UiSceneMode) {
        val badge = mode.badgeTextData ?: return
        val subQueueType = mode.item.entity?.feedMode?.sceneMode?.subQueueType.orEmpty()
        reportService.reportEvent(
            createPageEventContext(),
            MessageReachCloseEvent(
                promptType = "bubble",
                displayPosition = subQueueType,
                content = badge.text,
                activateReason = "",
                closeType = "click"
            )
        )
    }

    /**
     * Mirrors the close report but emits a show event and is called from the item show callback.
     */
    private fun maybeReportMessageReachShowEvent(mode: UiSceneMode) {
        val badge = mode.badgeTextData ?: return
        val subQueueType = mode.item.entity?.feedMode?.sceneMode?.subQueueType.orEmpty()
        reportService.reportEvent(
            createPageEventContext(),
            MessageReachShowEvent(
                promptType = "bubble",
                displayPosition = subQueueType,
                content = badge.text,
                activateReason = ""
            )
        )
    }

    /**
     * The click is reported before the login check, so it is counted whether the dialog or the
     * login flow follows.
     */
    private fun openMembershipCenter() {
        reportCommercial(
            isClick = true,
            enterLocation = "scene_mode_sidebar_paid_entrance",
            entrance = null
        )
        if (AccountManager.isLogin()) {
            MembershipCenterDialog.open(
                this,
                "scene_mode_sidebar_paid_entrance",
                createPageEventContext()
            )
        } else {
            // Non-logged-in users go to login with enterMethod set to commercial_entry instead of
            // the membership dialog.
            val eventContext = createPageEventContext()
            eventContext.enterMethod = "commercial_entry"
            AccountManager.login(this, eventContext)
        }
    }


    /**
     * Turns the listener callback into a suspend call resumed with the play result. If selectJob
     * is cancelled first, the continuation is cancelled and a later onResult resume is ignored.
     */
    private suspend fun playByPlaySource(playSource: PlaySource) = suspendCancellableCoroutine { cont ->
        vmArch.playSceneMode(playSource, object : IPlayBySourceWithInteractionListener {
            override fun onLoadStart() {
                // 开始播放则跳转首页
                CubeLogger.d(TAG, "playByPlaySource() start")
                // Navigation to the main page happens as soon as loading starts, before the result
                // is known.
                vmArch.changePage(HomeArchPageType.HomeMainPage)
            }

            override fun onResult(result: PlayBySourceResult) {
                cont.resume(result)
            }
        })
    }

    private fun reportCommercial(
        isClick: Boolean,
        enterLocation: String,
        entrance: String?,
        vipEntry: String? = null
    ) {
        CubeLogger.d(TAG, "reportCommercial isClick:$isClick enterLocation: $enterLocation")
        val eventParam = createPageEventContext()
        // Attaches the page context as host to the current track's event context, falling back to
        // the plain page context when that returns null.
        val eventParamWithHost = vmPlayer.getCurrentTrackEventContext().getEventContextWithHost(createPageEventContext()) ?: eventParam
        val commercialEvent = CommercialEventCreator.create(isClick, enterLocation, entrance, vipEntry)
        reportService.reportEvent(eventParamWithHost, commercialEvent)
    }

    /**
     * Runs in the view lifecycle scope, so destroying the view also cancels a pending selection.
     */
    private fun selectScene(oldScene: IPlayScene?, newScene: IPlayScene) {
        // 取消上次播放请求
        selectJob?.cancel()
        // 开始新请求
        selectJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // 埋点
            val eventContext = createPageEventContext()
            // The same eventContext builds the play source and, on success, carries the
            // view-switch report.
            val playSource = newScene.obtainPlaySource(eventContext)
            // 播放
            val result = playByPlaySource(playSource)
            // Success toasts the source name and reports a switch from the old scene's reportInfo
            // (null on the first pick) to the new one.
            if (result.isPlaySuccess) {
                CubeLogger.d(TAG, "playByPlaySource() success")
                // toast
                ToastUtils.show(
                    resources.getString(R.string.home_scene_change_success, playSource.name),
                    context
                )
                // 播放成功, 则埋点
                reportService.reportEvent(
                    eventContext,
                    createEventViewSwitch(oldScene?.reportInfo, newScene.reportInfo)
                )
            } else {
                CubeLogger.d(TAG, "playByPlaySource() failed, error: ${result.error}")
                // The code is null when there is no error, no error service, or no mapping, and
                // then the generic failure toast is shown.
                val playByPlayRestErrorCode = result.error?.let { getErrorService()?.toLunaError(it) }?.errorCode
                when {
                    // A need-login error starts the login flow with enterMethod commercial_entry.
                    playByPlayRestErrorCode == ERROR_CODE_NEED_LOGIN -> {
                        val eventParam = createPageEventContext()
                        eventParam.enterMethod = "commercial_entry"
                        AccountManager.login(this@HomeSceneFragment, eventParam)
                    }
                    // Error code 2101400 opens the membership dialog with the immersive channel
                    // location instead of a toast.
                    playByPlayRestErrorCode == 2101400 -> {
                        val eventParam = createPageEventContext()
                        MembershipCenterDialog.open(this@HomeSceneFragment, "prefer_adjust_panel_immersive_channel", eventParam)
                    }
                    else -> {
                        ToastUtils.show(R.string.home_scene_change_failure, context)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every mode row from raw items with the current selection, highlight color, dialog
     * info and playing item, then hides the parent section when the list is empty.
     */
    internal fun updateModeList(list: List<NetFeedItem>) {
        adapterSceneMode.submitList(
            SceneDataConverter.convertModes(
                context = requireContext(),
                list = list,
                requestId = vmScene.modeRequestId,
                selectedSubType = selectedSubType,
                colorHighlight = colorHighlight,
                dialogInfoList = vmScene.dialogInfoList.value,
                currentQueueItem = currentMedia
            )
        )
        adapterSceneModeParent.toggleShowHide(list.isNotEmpty())
    }

    /**
     * Same rebuild for preferences, but with no section toggle, and not dependent on dialog info
     * or the playing item.
     */
    internal fun updatePreferenceList(list: List<Preference>) {
        adapterScenePreference.submitList(
            SceneDataConverter.convertPreferences(
                context = requireContext(),
                list = list,
                selectedSubType = selectedSubType,
                colorHighlight = colorHighlight
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeSceneFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the adapter and clears both lazy adapters, which outlive the view, before nulling
     * _binding, since binding cannot be read afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvHomeScene.adapter = null
        adapterSceneMode.submitList(null)
        adapterScenePreference.submitList(null)
        _binding = null
    }

    /**
     * The background delegate is kept in a field so colorHighlight can read it. The commercial
     * text delegate routes entrance clicks to openMembershipCenter and shows to a non-click
     * report.
     */
    override fun onInitDelegates(savedInstanceState: Bundle?) {
        super.onInitDelegates(savedInstanceState)
        backgroundDelegate = BackgroundDelegate(this)
        addDelegate(backgroundDelegate!!)
        addDelegate(
            CommercialTextDelegate(
                this,
                onEntranceClick = { openMembershipCenter() },
                onEntranceShow = {
                    reportCommercial(
                        isClick = false,
                        enterLocation = "scene_mode_sidebar_paid_entrance",
                        entrance = null
                    )
                }
            )
        )
    }

    /**
     * The player is bound before super.onViewCreated, and vmScene.init runs last, after the views
     * and observers are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("LeftPageTransformer", "SongSceneFragment onViewCreated View: $view")
        initPlayer()
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        vmScene.init()
    }
}
