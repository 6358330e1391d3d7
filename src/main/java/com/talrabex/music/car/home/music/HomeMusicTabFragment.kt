/*
 * Shows the home music tab, where a scene-mode selector's label follows the current play source
 * and its enabled or disabled form follows the account's personalized-recommendation flag. The tab
 * uses three view models: the player core from the nearest HomeMainFragment ancestor, the
 * commercial one from the activity, and the home arch one scoped to a nav graph two parents up.
 * Its service register is a delegating wrapper that delegates receive early and that
 * onRegisterService later points at a real register. Tapping the selector switches the home page
 * to scene mode and reports a click. On resume the tab may start playback once per launch.
 */
package com.talrabex.music.car.home.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels

import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.report.event.ClientShowEvent
import com.talrabex.music.car.common.report.event.ViewClickEvent
import com.talrabex.music.car.common.report.impression.SimpleImpressionManager
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.service.DelegateServiceRegister
import com.talrabex.music.car.common.service.IServiceRegister
import com.talrabex.music.car.common.service.IServiceRegisterHost
import com.talrabex.music.car.common.service.ServiceRegister
import com.talrabex.music.car.common.service.findParentServiceRegister
import com.talrabex.music.car.common.ui.BasePageFragment
import com.talrabex.music.car.common.ui.dialog.CommonDialog
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.home.core.AppState
import com.talrabex.music.car.home.core.model.HomeArchPageType
import com.talrabex.music.car.home.core.page.HomeMainFragment
import com.talrabex.music.car.home.core.vm.HomeArchViewModel
import com.talrabex.music.car.home.music.badge.IModeSelectBadgeService
import com.talrabex.music.car.home.music.badge.ModeSelectBadgeDelegate
import com.talrabex.music.car.home.music.immersiveupsell.ImmersiveUpsellDelegate
import com.talrabex.music.car.home.music.playertypeprovider.PlayerTypeProviderDelegate
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeMusicTabFragmentBinding
import com.talrabex.music.car.player.model.LoadState
import com.talrabex.music.car.player.vm.CommercialViewModel
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.isPlaying

import kotlinx.coroutines.launch

/**
 * The register is taken through the constructor so the delegates added in onInitDelegates all hold
 * this same wrapper, even before onRegisterService gives it a target.
 */
class HomeMusicTabFragment(
    private val mDelegateRegister: DelegateServiceRegister,
) : BasePageFragment(
    page = Page("track_reco"),
    scene = Scene("track_reco")
), IServiceRegisterHost {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, and this
     * one builds a fresh wrapper under the fixed register name.
     */
    constructor() : this(DelegateServiceRegister(SERVICE_REGISTER_NAME))

    companion object {
        const val TAG = "HomeMusicTabFragment"
        private const val SERVICE_REGISTER_NAME = "HomeMusicTabFragment"
    }

    /**
     * This is non-null only between onCreateView and onDestroyView, so the binding getter throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: HomeMusicTabFragmentBinding? = null

    private val binding: HomeMusicTabFragmentBinding
        get() = _binding!!

    /**
     * This walks up the parent fragments and stops at the first HomeMainFragment, so the tab
     * shares that page's player view model. If no such ancestor exists, or creating the view model
     * throws, the first access throws IllegalStateException. It never tries an ancestor further up
     * after the first match.
     */
    private val vmPlayer: PlayerCoreViewModel by lazy {
        var curParent: Fragment? = parentFragment
        var vmCore: PlayerCoreViewModel? = null
        while (curParent != null) {
            if (curParent is HomeMainFragment) {
                vmCore = try {
                    ViewModelProvider(curParent)[PlayerCoreViewModel::class.java]
                } catch (e: Exception) {
                    null
                }
                break
            }
            curParent = curParent.parentFragment
        }
        vmCore
            ?: throw IllegalStateException(
                "No ancestor Fragment of type ${HomeMainFragment::class.java} " +
                    "with ViewModel ${PlayerCoreViewModel::class.java}"
            )
    }
    private val vmCommercial: CommercialViewModel by activityViewModels()

    private val impressionManager: SimpleImpressionManager by lazy {
        SimpleImpressionManager()
    }
    /**
     * Both requireParentFragment calls must succeed or this throws. The view model is the one
     * scoped to navigation_home_flow, so it is shared with the other pages of that graph.
     */
    private val vmRoot by lazy {
        requireParentFragment().requireParentFragment().navGraphViewModels<HomeArchViewModel>(R.id.navigation_home_flow).value
    }

    /**
     * Callers get the wrapper itself, so they see whatever register onRegisterService has set.
     */
    override val serviceRegister: IServiceRegister
        get() = mDelegateRegister

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeMusicTabFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onInitDelegates(bundle: Bundle?) {
        super.onInitDelegates(bundle)
        addDelegate(PlayerTypeProviderDelegate(mDelegateRegister, DefaultPlayerType.MAIN))
        addDelegate(ModeSelectBadgeDelegate(this, eventContext, mDelegateRegister))
        addDelegate(ImmersiveUpsellDelegate(this, eventContext,mDelegateRegister))
    }

    /**
     * The tab becomes a child of the nearest ancestor register when there is one. Otherwise it
     * becomes a new root, and in both cases it is named SERVICE_REGISTER_NAME.
     */
    override fun onRegisterService() {
        val parentServiceRegister = findParentServiceRegister()
        val newServiceRegister =
            parentServiceRegister?.newChild(SERVICE_REGISTER_NAME) ?: ServiceRegister.newRoot(
                SERVICE_REGISTER_NAME
            )
        mDelegateRegister.setDelegate(newServiceRegister)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initViews()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        vmCommercial.loadCommerceViewConfig()
        // Auto-play once per launch, unless the shadow player is already playing
        val isShadowPlaying = LunaPlayer.getPlayingPlayer().getShadowPlayerController()?.isPlaying() == true
        // On a cold launch with nothing playing, this plays with ColdStartAutoPlay. The flag below
        // is then set whatever happened, so if the shadow player was playing on the first resume,
        // no auto-play happens for the rest of that launch.
        if (!AppState.hasAutoPlayInLaunch && !isShadowPlaying) {
            vmPlayer.play(PlayReason.ColdStartAutoPlay)
        }
        AppState.hasAutoPlayInLaunch = true
    }

    private fun initObserver() {
        //初始化状态
        updateSceneModeState(AccountManager.isPersonalizedRecommendEnable())

        //订阅状态
        AccountManager.getPersonalizedRecommendState().observe(viewLifecycleOwner) { state ->
            CubeLogger.d(TAG, "personalizedRecommendState enable: $state")
            updateSceneModeState(state)
        }

        // When the source's subSceneName equals Preference.DEFAULT.value, the fixed mode-select
        // string is shown. Otherwise the source's name is shown. A source that is not a
        // DailyMixPlaySource gives a null subName and a null name.
        vmPlayer.currentPlaySource.observe(viewLifecycleOwner) { playSource ->
            val dailyMixPlaySource = playSource as? DailyMixPlaySource
            val subName = dailyMixPlaySource?.subSceneName
            CubeLogger.d(TAG, "currentPlaySourceName playSource subName: $subName subType:" + "${dailyMixPlaySource?.subType}")
            binding.homeTxMusicModeSelect.setText(
                if (subName == Preference.DEFAULT.value) {
                    resources.getString(R.string.home_soda_music_mode_select)
                } else {
                    dailyMixPlaySource?.name
                }
            )
        }
        // The mask shows on LOADING_START and hides on either finish or error. Any other state
        // leaves it as it is.
        vmRoot.sceneModeLoadState.observe(
            viewLifecycleOwner
        ) { state ->
            when (state) {
                LoadState.LOADING_START -> binding.psvMask.showLoading()
                LoadState.LOAD_FINISH, LoadState.LOAD_ERROR -> binding.psvMask.hide()
                else -> {}
            }
        }
    }

    private fun initViews() {
        // The badge is dismissed only if a delegate has registered IModeSelectBadgeService. The
        // click event carries the current track's queue type on an event context built from
        // parentEventContext, page and scene.
        binding.homeMusicModeSelectLayout.setDebounceOnClickListener {
            mDelegateRegister.getService(
                IModeSelectBadgeService::class.java
            )?.dismissBadge()
            vmRoot.changePage(HomeArchPageType.SceneMode)
            reportService.reportEvent(
                EventContext.CREATOR.obtain(
                    parentEventContext, page, scene
                ).also {
                    it.queueType = vmPlayer.getCurrentTrackEventContext().queueType
                },
                ViewClickEvent("sidebar", "scene_mode")
            )
        }
        binding.homeMusicModeSelectDisable.setOnClickListener {
            // Only the first button changes anything, by asking to enable recommendations. Both
            // button handlers return true.
            val dialog = CommonDialog.Builder(requireActivity()).apply {
                textTitle = resources.getString(R.string.home_personal_recommend_dialog_title)
                textMsg = resources.getString(R.string.home_personal_recommend_dialog_content)
                textBtn1 = resources.getString(R.string.home_personal_recommend_dialog_btn_enable)
                textBtn2 = resources.getString(R.string.home_personal_recommend_dialog_btn_disable)
                cancelable = true
                onClickBtn1 = {
                    personalizedRecommendChange(true)
                    true
                }
                onClickBtn2 = {
                    true
                }
            }.build()
            dialog.show()
        }
        // The impression event clones the current track's event context with this tab's page and
        // scene, unlike the click event, which builds a new context.
        impressionManager.bindImpression(binding.homeMusicModeSelectLayout) {
            reportService.reportEvent(
                vmPlayer.getCurrentTrackEventContext().clone(newScene = scene, newPage = page),
                ClientShowEvent()
            )
        }
    }

    /**
     * The UI is not updated here: the personalized-recommend observer in initObserver refreshes
     * the selector once the account state changes.
     */
    private fun personalizedRecommendChange(state: Boolean) {
        //setPersonalizedRecommend
        CubeLogger.d(TAG, "personalizedRecommendChange state:$state")
        // When the requested state already matches the current one, the method returns without
        // making a request, so repeated taps on enable cost nothing.
        if (state == AccountManager.isPersonalizedRecommendEnable()) {
            CubeLogger.d(TAG, "personalizedRecommendChange return")
            return
        }
        // The request runs in the view lifecycle scope, so it is cancelled if the view is
        // destroyed. Any exception, apart from cancellation in some cases, ends in a failure
        // toast.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                CubeLogger.d(TAG, "setPersonalizedRecommend start")
                AccountManager.setPersonalizedRecommend(state)
            } catch (e: Exception) {
                CubeLogger.d(TAG, "personalizedRecommendChange found e: $e")
                ToastUtils.show(
                    R.string.home_personal_recommend_dialog_enable_failure,
                    requireContext()
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * The wrapper and the disable view always get opposite flags, so exactly one of the two states
     * is chosen for each call.
     */
    private fun updateSceneModeState(isPersonalizedRecommendEnable: Boolean) {
        binding.homeMusicModeSelectWrapper.vg(isPersonalizedRecommendEnable)
        binding.homeMusicModeSelectDisable.vg(!isPersonalizedRecommendEnable)
    }
}
