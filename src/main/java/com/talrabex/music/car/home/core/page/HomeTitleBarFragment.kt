/*
 * Renders the home screen's title bar: a tab strip, a search entrance, a settings button, and a
 * membership campaign entrance with a popup anchored below it. State comes from HomeMainViewModel,
 * scoped to the home navigation graph, and from a PlayerCoreViewModel taken from the enclosing
 * HomeMainFragment. Observers registered in onViewCreated push tab lists, the selected index,
 * entrance metadata, countdowns and playback state into the views. The view model opens and closes
 * the campaign popup and shows toasts through lambdas this fragment assigns in initObservers.
 * Clicks and impressions are reported with a page context that depends on whether the default tab
 * is selected.
 */
package com.talrabex.music.car.home.core.page

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.account.ui.MembershipCenterDialog
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.ext.showIf
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.report.event.TabSwitchEvent
import com.talrabex.music.car.common.report.event.ToastShowEvent
import com.talrabex.music.car.common.report.event.ViewClickEvent
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.widget.SearchEntranceTextView
import com.talrabex.music.car.common.ui.widget.dialog.ArrowDialogBuilder
import com.talrabex.music.car.common.ui.widget.dialog.ArrowDialogFragment
import com.talrabex.music.car.common.ui.widget.dialog.DialogPosition
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.common.utils.setTint
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.debug.IDebugService
import com.talrabex.music.car.home.core.adapter.HomeMainTabAdapter
import com.talrabex.music.car.home.core.dialog.CampaignActivityView
import com.talrabex.music.car.home.core.dialog.CampaignActivityViewData
import com.talrabex.music.car.home.core.model.UiTab
import com.talrabex.music.car.home.core.vm.HomeMainViewModel
import com.talrabex.music.car.home.core.vm.SVIPEntranceMeta
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeTitleBarFragmentBinding
import com.talrabex.music.car.navigation.navigateSearchPage
import com.talrabex.music.car.player.utils.CommercialEventCreator
import com.talrabex.music.car.player.utils.ImageUrlParseUtil
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.player.widget.MusicFuncBtnView
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.common.idl.entity.commerce.NetEntranceAction
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene
import com.talrabex.music.service.core.config.CubePlatformConfig
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.car.styles.R as StylesR

class HomeTitleBarFragment : BaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView. Code that can run after the view
     * is gone, such as the pre-draw listener and safeSubmitList, reads this field and returns
     * early instead of using binding.
     */
    private var _binding: HomeTitleBarFragmentBinding? = null
    /**
     * Throws NullPointerException if read outside the view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the navigation_home_flow back stack entry, so every fragment that requests this
     * graph scope gets the same instance.
     */
    private val vmMain: HomeMainViewModel by navGraphViewModels(R.id.navigation_home_flow)

    /**
     * Walks up the parentFragment chain and stops at the first HomeMainFragment, taking that
     * fragment's PlayerCoreViewModel. If there is no such ancestor, or the provider throws, result
     * stays null and error() throws IllegalStateException. Because it is lazy, this happens on
     * first access (from the tab adapter's playing callback or from initObservers), not at
     * construction.
     */
    private val vmPlayer by lazy {
        var parent = this.parentFragment

        var result: PlayerCoreViewModel? = null
        while (parent != null) {
            if (parent is HomeMainFragment) {
                try {
                    result = ViewModelProvider(parent)[PlayerCoreViewModel::class.java]
                } catch (e: Exception) {
                    /* not found: the IllegalStateException below is thrown */
                }
                break
            }
            parent = parent.parentFragment
        }
        result ?: error("No ancestor Fragment of type ${HomeMainFragment::class.java} with ViewModel ${PlayerCoreViewModel::class.java}")
    }

    /**
     * A non-default tab needs a logged-in user. When no one is logged in, the click starts login
     * with enterMethod click_me_tab and returns, so the selection does not change. Otherwise the
     * click reports a TabSwitchEvent from the previously selected tab to the clicked tab, then
     * selects the clicked category.
     */
    private val onClickTab by lazy {
        ItemClick<UiTab> { _, _, data ->
            // 分类，需要登录后才进入下一级页面
            if (!data.isDefault && !AccountManager.isLogin()) {
                createPageEventContext().apply { enterMethod = "click_me_tab" }.let { eventContext ->
                    //未登录登陆
                    AccountManager.login(this, eventContext)
                    return@ItemClick
                }
            }
            // A new context is built here instead of using createPageEventContext, because from,
            // page and scene are set from the old and new tabs below.
            val eventContext = EventContext.CREATOR.create()
            // The old tab is the currently selected tab; the clicked tab stands in when none matches.
            (vmMain.tabs.firstOrNull {
                it.category == vmMain.selectedCategoryLiveData.value
            } ?: data).let { oldTab ->

                eventContext.from = EventContext.CREATOR.obtain(Page(if (oldTab.isDefault) "track_reco" else "me_tab"), null)
                // page follows the clicked tab, while from (set just above) and sceneName follow
                // the tab being left. Example: going from the default tab to another tab gives
                // from track_reco, page me_tab and scene track_reco.
                eventContext.page = Page(if (data.isDefault) "track_reco" else "me_tab")//TODO 这里还需要根据切换的tab确定，tab具体有哪些
                eventContext.sceneName = Scene(if (oldTab.isDefault) "track_reco" else "me_tab")
                reportService.reportEvent(
                    eventContext,
                    TabSwitchEvent(oldTab.category, data.category,)
                )
                vmMain.selectTabByCategory(data.category)
            }
        }
    }

    /**
     * The adapter reads the selected category and the playing state through these lambdas, which
     * return the current LiveData values on each call. An unset category reads as an empty string,
     * and an unknown playing state reads as false.
     */
    private val tabAdapter by lazy {
        HomeMainTabAdapter(
            onClickTab,
            { vmMain.selectedCategoryLiveData.value.orEmpty() },
            { vmPlayer.isPlaying.value?: false }
            )
    }


    /**
     * Current campaign popup and its content view. showDialogMethod sets both, and they are
     * cleared on dismiss or when the entrance is hidden. mActivityDialogView also receives the
     * countdown updates.
     */
    private var mActivityDialog: ArrowDialogFragment? = null
    private var mActivityDialogView: CampaignActivityView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = HomeTitleBarFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field makes callbacks that arrive later see null and skip their work.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        vmMain.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observers are registered, so the adapter is already attached
        // when the first tab list arrives.
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.rvHomeTab.apply {
            adapter = tabAdapter
            // Without an item animator, the notifyItemChanged(0) sent on every playback change
            // rebinds the item without running a change animation.
            itemAnimator = null
        }

        binding.homeEntranceSearch.setDebounceOnClickListener {
            // 跳转搜索页
            val eventContext = createPageEventContext()
            // A search click is reported as a commercial top-level entrance click with no
            // entryType, before navigating.
            reportCommercial(
                isClick = true,
                enterLocation = "track_reco_top_area_svip_daily_free",
                actionType = "top_level_entrance",
                entryType = null,
                buttonType = null,
            )
            findNavController().navigateSearchPage(eventContext = eventContext)
        }

        binding.homeBtnSettings.setDebounceOnClickListener {
            val eventContext = createPageEventContext()
            reportService.reportEvent(
                eventContext,
                ViewClickEvent("setting")
            )
            // Navigation uses a deep-link request. NavController.navigate throws
            // IllegalArgumentException if no destination in the graph matches this URI.
            val uriApp = "byted://link/settings/main".toUri()
            val request = NavDeepLinkRequest.Builder.fromUri(uriApp).build()
            findNavController().navigate(request)
        }

        // 长按打开调试工具
        binding.homeBtnSettings.setOnLongClickListener {
            // Debug tools open only when the platform flag is on and an IDebugService is
            // registered. In every other case the long press does nothing visible.
            if (CubePlatformConfig.enableWaterMarking()) {
                CubeServiceManager.getServiceOrNull(IDebugService::class.java)?.openDebugTools(this)
            }
            // Returning true consumes the long press, so the debounced click listener does not
            // also fire.
            true
        }

        binding.activityEntrance.setDebounceOnClickListener {

            // The != true check sends a missing profile service to login as well as an
            // unauthorised user.
            if (getProfileService()?.isAuthorized() != true) {
                AccountManager.login(this)
            } else {
                val action = vmMain.entranceMetaLiveData.value?.entranceData?.action
                // The action comes from the latest entrance metadata. Popup asks the view model
                // for the campaign popup, which comes back through showDialogMethod. VipCenter
                // opens the membership center. Any other action, or missing metadata, opens
                // nothing, but the click is still reported below.
                when (action) {
                    NetEntranceAction.Popup -> {
                        vmMain.showCampaignActivityDialog()
                    }
                    NetEntranceAction.VipCenter -> {
                        openMembershipCenter()
                    }
                    else -> {

                    }
                }
            }

            // Runs after every branch above, including the login path.
            reportCommercial(
                isClick = true,
                enterLocation = "track_reco_top_area_svip_daily_free",
                actionType = "top_level_entrance",
                entryType = "vip_entry",
                buttonType = null,
            )

        }

        vmMain.entranceMetaLiveData.value?.let {
            updateEntrance(it)
        }
    }

    private fun initObservers() {
        vmMain.tabsLiveData.observe(viewLifecycleOwner) {
            safeSubmitList(it)
        }

        // Index 0 counts as the home page, and only there do the settings and search buttons get
        // the home colours. A copy of the tabs is submitted, so the adapter receives a new list
        // object.
        vmMain.selectedTabIndexLiveData.observe(viewLifecycleOwner) {
            safeSubmitList(vmMain.tabs.toList())
            updateSettingsBtnUI(it == 0)
            updateSearchEntranceUI(it == 0)
            // Entrance visibility depends on the selected tab, so it is recomputed on every
            // selection change as well as on every metadata change.
            vmMain.entranceMetaLiveData.value?.let {
                updateEntrance(it)
            }
        }

        vmMain.entranceMetaLiveData.observe(viewLifecycleOwner) {
            updateEntrance(it)
        }

        vmPlayer.playingMedia.observe(viewLifecycleOwner) {
            // The cover is requested at 48x48. A non-track item or a missing cover produces an
            // empty string, which is still passed on.
            val avatarUrl = it.asTrackPlayable()?.track?.displayInfo?.coverUrl?.let { coverUrl ->
                ImageUrlParseUtil.parseUrlWithSize(coverUrl, 48, 48)
            } ?: ""
            vmMain.updateMusicUrl(avatarUrl)
        }

        vmPlayer.isPlaying.observe(viewLifecycleOwner) {
            // Only position 0 is rebound when playback starts or stops.
            tabAdapter.notifyItemChanged(0)
        }

        // Countdown values reach only a popup view that is currently held. While none exists, they
        // are dropped.
        vmMain.countDownTimeLiveData.observe(viewLifecycleOwner) { countDownTime ->
            mActivityDialogView?.updateCountDownTime(countDownTime)
        }

        // The toast event is reported with the context found by findEventContext, not with
        // createPageEventContext.
        vmMain.showToastMethod = { text ->
            ToastUtils.show(text, context)
            reportService.reportEvent(findEventContext(),
                ToastShowEvent("get_svip_daily_free")
            )
        }

        // Returns without acting if the fragment has no context or a popup is already showing, so
        // repeated triggers do not stack dialogs. TOAST data is reported as a one-button
        // rewards-granted popup, and any other type as a two-button second-level entrance. The
        // impression is reported before the popup is built.
        vmMain.showDialogMethod = show@{ data ->
            val context = context ?: return@show
            if (mActivityDialog?.dialog?.isShowing == true) return@show
            val activityType = if (data.type == CampaignActivityViewData.Type.TOAST)
                "svip_daily_free_rewards_granted"
            else
                "second_level_entrance"
            val buttonType = if (data.type == CampaignActivityViewData.Type.TOAST)
                "one_button"
            else
                "two_button"
            reportCommercial(
                isClick = false,
                enterLocation = "track_reco_top_area_svip_daily_free",
                actionType = activityType,
                entryType = null,
                buttonType = buttonType
            )

            // The left button opens the membership center and then dismisses. The right button
            // only dismisses. Each button reports its own entryType, vip_entry or close.
            mActivityDialogView = CampaignActivityView(context).apply {
                bindData(data)
                leftBtnClickListener = {
                    openMembershipCenter()
                    vmMain.dismissCampaignActivityDialog()
                    reportCommercial(
                        isClick = true,
                        enterLocation = "track_reco_top_area_svip_daily_free",
                        actionType = activityType,
                        entryType = "vip_entry",
                        buttonType = buttonType
                    )
                }
                rightBtnClickListener = {
                    vmMain.dismissCampaignActivityDialog()
                    reportCommercial(
                        isClick = true,
                        enterLocation = "track_reco_top_area_svip_daily_free",
                        actionType = activityType,
                        entryType = "close",
                        buttonType = buttonType
                    )
                }
            }
            // The popup is anchored below the entrance and centred on it. Cancelling calls
            // doBeforeDismissDialog rather than dismissCampaignActivityDialog, and reports
            // entryType cancel.
            mActivityDialog = ArrowDialogBuilder(parentFragmentManager)
                .setAnchorView(binding.activityEntrance)
                .setPosition(DialogPosition.Side.BOTTOM, DialogPosition.Alignment.CENTER)
                .setContentView(mActivityDialogView!!)
                .setOnCancelListener {
                    vmMain.doBeforeDismissDialog()
                    reportCommercial(
                        isClick = true,
                        enterLocation = "track_reco_top_area_svip_daily_free",
                        actionType = activityType,
                        entryType = "cancel",
                        buttonType = buttonType
                    )
                }
                .show()
        }

        // Clearing the view stops countdown updates from reaching a popup that has closed.
        vmMain.dismissDialogMethod = {
            mActivityDialog?.dismiss()
            mActivityDialogView = null
        }
    }


    /**
     * On the home page the icon is fill_7 on a fill_13 background. On other pages it is fill_3 on
     * fill_9.
     */
    private fun updateSettingsBtnUI(isHomePage: Boolean) {
        binding.homeBtnSettings.innerImageView.setTint(
            R.drawable.home_ic_settings,
            if (isHomePage) StylesR.color.soda_color_fill_7 else StylesR.color.soda_color_fill_3
        )
        binding.homeBtnSettings.setTint(
            if (isHomePage) StylesR.color.soda_color_fill_13 else StylesR.color.soda_color_fill_9,
            PorterDuff.Mode.SRC_OVER
        )

    }

    /**
     * The binding may hold either widget type, and each is restyled its own way. Any other type is
     * left unchanged.
     */
    private fun updateSearchEntranceUI(isHomePage: Boolean) {
        binding.homeEntranceSearch.let {
            if (it is SearchEntranceTextView) {
                it.updateUI(isHomePage)
            } else if (it is MusicFuncBtnView) {
                it.innerImageView.setTint(
                    R.drawable.home_ic_search,
                    if (isHomePage) StylesR.color.soda_color_fill_7 else StylesR.color.soda_color_fill_3
                )
                it.setTint(
                    if (isHomePage) StylesR.color.soda_color_fill_13 else StylesR.color.soda_color_fill_9,
                    PorterDuff.Mode.SRC_OVER
                )
            }
        }
    }

    private fun updateEntrance(svipEntranceMeta: SVIPEntranceMeta) {
        // The entrance shows only when the metadata says so and the default tab is selected.
        // Hiding it also dismisses any open popup.
        val isShow = svipEntranceMeta.show && vmMain.isDefaultTabSelected()
        binding.activityEntrance.showIf(isShow)
        if (!isShow) {
            mActivityDialog?.dismiss()
            mActivityDialogView = null
            return
        }

        val actualTitle = svipEntranceMeta.actualTitle
        binding.activityEntrance.text = actualTitle
        binding.activityEntrance.updateEntranceUIStyle(svipEntranceMeta.colors)
        // The full title is set first. The ellipsize step may replace it after the next layout.
        applyEntranceTitleEllipsizeIfNeeded(actualTitle, svipEntranceMeta.colors)

        // An impression is reported on every visible update, so reselecting a tab or receiving new
        // metadata reports again.
        reportCommercial(
            isClick = false,
            enterLocation = "track_reco_top_area_svip_daily_free",
            actionType = "top_level_entrance",
            entryType = "vip_entry",
            buttonType = null,
        )
    }

    /**
     * Runs in portrait only. Before the next draw, if the entrance's left edge lies inside the tab
     * list, the title is replaced by a short form. The listener removes itself on its first pass,
     * so each call checks once.
     */
    private fun applyEntranceTitleEllipsizeIfNeeded(fullTitle: String, colors: Pair<Int, Int>) {
        if (!UiManager.isPortrait()) return
        val entranceView = _binding?.activityEntrance ?: return
        val rvHomeTab: RecyclerView = _binding?.rvHomeTab ?: return

        entranceView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val entrance = _binding?.activityEntrance ?: return true
                entrance.viewTreeObserver.removeOnPreDrawListener(this)

                val entranceW = entrance.width
                val rvW = rvHomeTab.width
                // If either view is not measured yet, the full title is kept and the frame draws
                // normally.
                if (entranceW <= 0 || rvW <= 0) return true

                // 入口左缘进入 tabs 区域时才缩短文案
                val rvRight = rvHomeTab.right
                // Example: with the tabs' right edge at 600, an entrance left edge of 560 shortens
                // the title, while 620 keeps it.
                if (entrance.left >= rvRight) return true

                val shortTitle = buildShortSvipTitle(fullTitle) ?: return true
                // If the short text is already shown, there is nothing to change and the frame
                // proceeds.
                if (entrance.text?.toString() == shortTitle) return true

                entrance.text = shortTitle
                entrance.updateEntranceUIStyle(colors)
                // Returning false cancels this frame, so the shortened text is laid out before
                // anything is drawn.
                return false
            }
        })
    }

    /**
     * The rules are checked in order and the first match wins. The three keywords map to fixed
     * short forms even when the title also contains SVIP. Otherwise the result is the last CJK
     * character before the first SVIP (case-insensitive) followed by an uppercase SVIP. Example:
     * "限时抢 svip" trims its prefix to "限时抢", which gives "抢SVIP". A title with no keyword and no
     * SVIP returns null, and the full title stays.
     */
    private fun buildShortSvipTitle(fullTitle: String): String? {
        val text = fullTitle.trim()
        if (text.isEmpty()) return null

        if (text.contains("天天送")) return "送SVIP"
        if (text.contains("开通")) return "开SVIP"
        if (text.contains("仅剩")) return "SVIP"

        val indexOfSvip = text.indexOf("SVIP", ignoreCase = true)
        return if (indexOfSvip >= 0) {
            val charBeforeSvip = text.substring(0, indexOfSvip).trim().lastOrNull { isCjkChar(it) }
            if (charBeforeSvip != null) "${charBeforeSvip}SVIP" else "SVIP"
        } else {
            null
        }
    }

    /**
     * Covers CJK Unified Ideographs U+4E00 to U+9FFF and Extension A U+3400 to U+4DBF. Latin
     * letters, digits, kana and punctuation return false.
     */
    private fun isCjkChar(c: Char): Boolean {
        return (c in '\u4e00'..'\u9fff') || (c in '\u3400'..'\u4dbf')
    }

    private fun safeSubmitList(newTabs: List<UiTab>) {
        val rv = _binding?.rvHomeTab ?: return
        // Submitting while RecyclerView is computing layout is deferred to a post, so the adapter
        // is not changed in the middle of a layout pass. Once the view is gone, the method returns
        // without submitting.
        if (rv.isComputingLayout) {
            rv.post {
                tabAdapter.submitList(newTabs)
            }
        } else {
            tabAdapter.submitList(newTabs)
        }
    }

    /**
     * 未登录时唤起登录，已登录时打开会员中心
     */
    fun openMembershipCenter() {
        // 如果用户未登录，则优先去登录
        if (AccountManager.isLogin()) {
            MembershipCenterDialog.open(this, "track_reco_top_area_svip_daily_free")
        } else {
            val eventContext = findEventContext()
            // Sets enterMethod on the fragment's found context, if there is one, before starting
            // login.
            eventContext?.enterMethod = "commercial_entry"
            AccountManager.login(this)
        }
    }

    /**
     * A new context is built on each call: page and scene are track_reco on the default tab and
     * me_tab elsewhere.
     */
    private fun createPageEventContext(): EventContext {
        return EventContext.CREATOR.create().apply {
            page = Page(if (vmMain.isDefaultTabSelected()) "track_reco" else "me_tab")
            sceneName = Scene(if (vmMain.isDefaultTabSelected()) "track_reco" else "me_tab")
        }
    }

    fun reportCommercial(
        isClick: Boolean,
        enterLocation: String,
        actionType: String? = null,
        entryType: String? = null,
        buttonType: String? = null,
    ) {
        // Every commercial report in this class passes the same enterLocation, so the fields
        // logged here mainly differ in isClick, actionType, entryType and buttonType.
        CubeLogger.d(TAG, "reportCommercial isClick:$isClick enterLocation: $enterLocation; actionType = $actionType; entryType = $entryType; buttonType = $buttonType")
        val eventContext = createPageEventContext()
        // The event is built from the raw fields and sent with a context that reflects the current
        // tab, as of the moment of reporting.
        val event = CommercialEventCreator.create(isClick, enterLocation, actionType, entryType, buttonType)
        reportService.reportEvent(eventContext, event)
    }

    companion object {
        private const val TAG = "HomeTitleBarFragment"
    }
}
