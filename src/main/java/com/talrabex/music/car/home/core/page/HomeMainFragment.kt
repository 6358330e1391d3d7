/*
 * Hosts the home screen's inner navigation container and drives it from tab selection held in a
 * view model shared across the home navigation graph. On view creation it selects a default tab,
 * then observes the selected tab index and maps each tab to a destination id and arguments, which
 * switchTab navigates to with single-top, state-saving options. Tapping the root leaves scene mode
 * for the main home page.
 */
package com.talrabex.music.car.home.core.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.home.core.model.HomeArchPageType
import com.talrabex.music.car.home.core.model.getDestPageArgs
import com.talrabex.music.car.home.core.model.getDestPageId
import com.talrabex.music.car.home.core.vm.HomeArchViewModel
import com.talrabex.music.car.home.core.vm.HomeMainViewModel
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeMainFragmentBinding
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.service.core.log.CubeLogger

/**
 * 保存Fragment的地方
 */
class HomeMainFragment: BaseFragment() {

    companion object {
        const val TAG = "HomeMainFragment"
    }

    /**
     * Both view models are scoped to the navigation_home_flow graph, so fragments in that graph
     * share these instances and their selected-tab state.
     */
    private val vmRoot by navGraphViewModels<HomeArchViewModel>(R.id.navigation_home_flow)
    private val vmMain by navGraphViewModels<HomeMainViewModel>(R.id.navigation_home_flow)
    /**
     * Created on first access, which is in onCreateView; bindPlayer(MAIN) runs once at that point.
     */
    private val vmPlayer by lazy {
        viewModels<PlayerCoreViewModel>().value.apply {
            bindPlayer(DefaultPlayerType.MAIN)
        }
    }

    /**
     * Read through binding, whose getter throws until onCreateView assigns this.
     */
    private var _binding: HomeMainFragmentBinding? = null
    private val binding: HomeMainFragmentBinding
        get() = _binding!!

    private fun initObservers() {
        // Tied to the view lifecycle, so it stops with the view; index goes straight into tabs, so
        // it must be within its bounds.
        vmMain.selectedTabIndexLiveData.observe(viewLifecycleOwner) { index ->
            CubeLogger.d(TAG, "observe selectedTabIndexLiveData, index: $index")
            vmMain.tabs[index].also {
                switchTab(it.getDestPageId(), it.getDestPageArgs())
            }
        }
    }

    private fun initViews() {
        vmMain.initDefaultSelectTabIfNeeded()
        binding.root.setOnClickListener {
            if (vmRoot.currentSelectPageType.value == HomeArchPageType.SceneMode) {
                vmRoot.changePage(HomeArchPageType.HomeMainPage)
            }
        }

        // When logged out and the default tab is not selected, select it again.
        if (!AccountManager.isLogin && !vmMain.isDefaultTabSelected()) {
            vmMain.initDefaultSelectTabIfNeeded(forceSelect = true)
        }
    }

    private fun switchTab(@IdRes destId: Int, bundle: Bundle?) {
        val navController = binding.fcvHomeRoot.findNavController()
        // Single-top keeps reselecting a tab from stacking copies, and popping to the start
        // destination with saveState plus restoreState keeps each tab's back stack across
        // switches.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true).build()
        // The event context is added only when the tab supplies arguments; a null bundle navigates
        // without it.
        bundle?.apply {
            val loggerEventContext: EventContext = EventContext.CREATOR.create()
            loggerEventContext.page = if (destId == R.id.homeMeTabFragment) {
                Page("track_reco")
            } else {
                Page("me_tab")
            }
            putParcelable("parent_event_context", loggerEventContext)
        }
        // navigate throws IllegalArgumentException for a destination it cannot resolve; catching
        // it logs a bad tab mapping instead of crashing.
        try {
            navController.navigate(destId, bundle, navOptions)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeMainFragmentBinding.inflate(inflater, container, false)
        // The player observer follows the view lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first, so a default tab is selected before the observer is attached.
        initViews()
        initObservers()
    }
}
