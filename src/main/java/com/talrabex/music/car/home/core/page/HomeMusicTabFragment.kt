/*
 * Shows the home music tab's scene-mode selector. Depending on whether the play queue has finished
 * loading and whether personalized recommendation is on, it shows either an active selector row or
 * a disabled row. Observers registered in onViewCreated set which row is visible, label the
 * selector from the current play source, and show a loading mask while the root view model loads
 * scene modes. Tapping the active row switches the root page to scene mode and reports a click.
 * Tapping the disabled row opens a dialog whose first button turns recommendation on. onResume
 * triggers a single cold-start autoplay per launch.
 */
package com.talrabex.music.car.home.core.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.report.event.ClientShowEvent
import com.talrabex.music.car.common.report.event.ViewClickEvent
import com.talrabex.music.car.common.report.impression.SimpleImpressionManager
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.ui.BasePageFragment
import com.talrabex.music.car.common.ui.dialog.CommonDialog
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.home.R
import com.talrabex.music.car.home.core.AppState
import com.talrabex.music.car.home.core.model.HomeArchPageType
import com.talrabex.music.car.home.core.vm.HomeArchViewModel
import com.talrabex.music.car.home.databinding.HomeMusicTabFragmentBinding
import com.talrabex.music.car.player.model.LoadState
import com.talrabex.music.car.player.vm.CommercialViewModel
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.model.PlayReason
import kotlinx.coroutines.launch

class HomeMusicTabFragment : BasePageFragment(Page("track_reco"), Scene("track_reco")) {

    companion object {
        const val TAG = "HomeMusicTabFragment"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws a NullPointerException
     * if it is read outside that window.
     */
    private var _binding: HomeMusicTabFragmentBinding? = null
    private val binding get() = _binding!!

    // Player ViewModel owned by the nearest ancestor HomeMainFragment
    private val vmPlayer: PlayerCoreViewModel by lazy {
        // Walks up the parent chain and stops at the first HomeMainFragment found. If that
        // ancestor has no obtainable PlayerCoreViewModel, or no such ancestor exists, the lazy
        // initializer throws IllegalStateException. Resolution happens on first use, not at
        // construction.
        var ancestorFragment = parentFragment
        while (ancestorFragment != null) {
            if (ancestorFragment !is HomeMainFragment) {
                ancestorFragment = ancestorFragment.parentFragment
            } else {
                var viewModel: ViewModel? = null
                // Any exception from the provider is swallowed, so the failure reaches the break
                // and then the throw below.
                try {
                    viewModel = ViewModelProvider(ancestorFragment)
                        .get(PlayerCoreViewModel::class.java)
                } catch (e: Exception) {
                }
                if (viewModel != null) {
                    return@lazy viewModel as PlayerCoreViewModel
                } else {
                    break
                }
            }
        }
        throw IllegalStateException(
            "No ancestor Fragment of type ${HomeMainFragment::class.java} " +
                    "with ViewModel ${PlayerCoreViewModel::class.java}"
        )
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private val vmCommercial by activityViewModels<CommercialViewModel>()

    private val impressionManager by lazy { SimpleImpressionManager() }

    /**
     * Scoped to the navigation_home_flow graph of the grandparent fragment. requireParentFragment
     * throws unless this fragment is nested two levels deep.
     */
    private val vmRoot: HomeArchViewModel by lazy {
        requireParentFragment()
            .requireParentFragment()
            .navGraphViewModels<HomeArchViewModel>(
                R.id.navigation_home_flow
            ).value
    }

    private fun initObserver() {
        // Null states are ignored. Any state other than LOAD_FINISH passes false for loading,
        // which makes both rows invisible.
        vmPlayer.playQueueLoadState
            .observe(viewLifecycleOwner) {
                if (it == null) {
                    return@observe
                }
                updateSceneModeState(
                    it == LoadState.LOAD_FINISH,
                    AccountManager.isPersonalizedRecommendEnable
                )
            }
        // Each of these two observers combines its own new value with the current value of the
        // other source, so whichever changes last decides the visible row.
        AccountManager.personalizedRecommendState
            .observe(viewLifecycleOwner) {
                CubeLogger.d(TAG, "personalizedRecommendState enable: $it")
                updateSceneModeState(
                    vmPlayer.playQueueLoadState.value == LoadState.LOAD_FINISH,
                    it
                )
            }
        vmPlayer.currentPlaySource
            .observe(viewLifecycleOwner) {
                // A null source gives a null label. A source whose subSceneName equals the default
                // preference value shows the generic select string instead of its own name.
                val playSource = it as DailyMixPlaySource?
                val sceneModeName = if (playSource?.subSceneName == Preference.DEFAULT.value)
                    resources.getString(R.string.home_soda_music_mode_select)
                else
                    playSource?.name
                CubeLogger.d(
                    TAG,
                    "currentPlaySourceName playSource subName: " +
                            "${playSource?.subSceneName} subType:${playSource?.subType}"
                )
                binding.homeTxMusicModeSelect.text = sceneModeName
            }
        // The mask appears at LOADING_START and is hidden on finish or error. Other states leave
        // it as it is.
        vmRoot.sceneModeLoadState.observe(viewLifecycleOwner) {
            when (it) {
                LoadState.LOADING_START -> {
                    binding.psvMask.showLoading()
                }
                LoadState.LOAD_FINISH,
                LoadState.LOAD_ERROR -> {
                    binding.psvMask.hide()
                }
                else -> Unit
            }
        }
    }

    private fun initViews() {
        binding.homeMusicModeSelectLayout.setDebounceOnClickListener {
            vmRoot.changePage(HomeArchPageType.SceneMode)
            // tea
            val viewClickEvent = ViewClickEvent("sidebar", "scene_mode")
            // Combines the parent context with this fragment's page and scene, then attaches the
            // queue type of the current track.
            val eventContext = EventContext.obtain(
                parentEventContext,
                page = page,
                scene = scene,
            ).apply {
                queueType = vmPlayer.getCurrentTrackEventContext().queueType
            }
            reportService.reportEvent(
                eventContext,
                viewClickEvent
            )
        }
        // Unlike the active row, this row uses a plain, non-debounced listener.
        binding.homeMusicModeSelectDisable.setOnClickListener {
            val dialog = CommonDialog.Builder(requireActivity()).apply {
                setTextTitle(resources.getString(R.string.home_personal_recommend_dialog_title))
                setTextMsg(resources.getString(R.string.home_personal_recommend_dialog_content))
                setTextBtn1(resources.getString(R.string.home_personal_recommend_dialog_btn_enable))
                setTextBtn2(resources.getString(R.string.home_personal_recommend_dialog_btn_disable))
                setCancelable(true)
                setOnClickBtn1 {
                    // open
                    personalizedRecommendChange(true)
                    true
                }
                // The second button only returns true and does not change the setting.
                setOnClickBtn2 {
                    true
                }
            }.build()
            dialog.show()
        }
        //impression
        impressionManager
            .bindImpression(binding.homeMusicModeSelectLayout) {
                // Each impression clones the current track's context and overrides it with this
                // fragment's scene and page.
                val eventContext = vmPlayer
                    .getCurrentTrackEventContext()
                    .clone(scene = scene, page = page)
                reportService.reportEvent(
                    eventContext,
                    ClientShowEvent()
                )
            }
    }

    fun personalizedRecommendChange(state: Boolean) {
        CubeLogger.d(TAG, "personalizedRecommendChange state:$state")
        // Requesting the state that is already set does nothing, so no server call is made.
        if (state == AccountManager.isPersonalizedRecommendEnable) {
            CubeLogger.d(TAG, "personalizedRecommendChange return")
            return
        }
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        // Nothing here updates the UI on success; only a failure is surfaced, as a toast.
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
     * For example, loaded with recommendation on shows the selector and hides the disabled row.
     * Loaded with it off does the reverse. Not loaded hides both.
     */
    private fun updateSceneModeState(loadFinished: Boolean, state: Boolean) {
        binding.homeMusicModeSelectLayout.vg(loadFinished && state)
        binding.homeMusicModeSelectDisable.vg(loadFinished && !state)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeMusicTabFragmentBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The commerce view config is requested on every resume.
        vmCommercial.loadCommerceViewConfig()
        // The first resume after launch plays with the ColdStartAutoPlay reason and sets the flag,
        // so later resumes in the same launch skip autoplay.
        if (!AppState.hasAutoPlayInLaunch) {
            vmPlayer.play(PlayReason.ColdStartAutoPlay)
            AppState.hasAutoPlayInLaunch = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need binding, which exists by now because onCreateView has already inflated
        // it.
        initViews()
        initObserver()
    }
}
