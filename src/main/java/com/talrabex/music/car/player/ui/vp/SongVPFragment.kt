/*
 * Shows the play queue as cards in a vertical ViewPager and turns a settled swipe into a skip to
 * the next or previous queue item. Lists from the view model's adapterPlayList go through
 * updateAdapterPlayList, which applies them at once when the pager is idle or parks them in
 * mPendingAdapterCardList. The page listener applies a parked list once scrolling returns to idle,
 * and each apply recentres the pager on page 1. handlePageSelected compares the new page with
 * mCurrentPosition to choose playNext or playPrevious. Voice commands and LiveData observers drive
 * the playlist dialog, lyric state, a loading or error mask and toasts, while subclasses supply
 * the player view model.
 */
package com.talrabex.music.car.player.ui.vp

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.model.LoadState
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongVpFragmentBinding
import com.talrabex.music.car.player.ui.pager.adapter.VerticalViewPagerFragmentAdapter
import com.talrabex.music.car.player.utils.toNameStringRes
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.player.vm.PlayerMusicFragViewModel
import com.talrabex.music.car.player.voice.PlayerVoiceCmdHandler
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.model.PlayReason

/**
 * 歌曲播放页。上下翻页过程中 adapterPlayList 的变化不会立即应用，需等翻页回到 idle 后再更新 vp。
 */
abstract class SongVPFragment : BaseFragment() {

    companion object {
        const val TAG = "SongVPFragment"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: PlayerUiSongVpFragmentBinding? = null

    /** 待更新的 card list，vp 静止时为 null。 */
    protected var mPendingAdapterCardList: List<CardViewData>? = null

    /**
     * Lazy, so the subclass factory runs on first access rather than at construction.
     */
    protected val vm by lazy { createPlayCoreViewModels() }
    /**
     * Fragment-scoped view model that holds the lyric visibility state used by performLyric.
     */
    private val vmFragmentState by viewModels<PlayerMusicFragViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading vm here forces the lazy view model to be created in onCreate, before
        // onCreateView registers its lifecycle observer.
        vm
        CubeLogger.d(TAG, "onCreate isPortrait:" + UiManager.isPortrait())
        // Each voice command returns false when the UI is already in the requested state and true
        // when it acted.
        PlayerVoiceCmdHandler(this, true, isPortrait(),
            object : PlayerVoiceCmdHandler.Command {
                override fun hideLyric(): Boolean {
                    return performLyric(false)
                }

                override fun hidePlaylist(): Boolean {
                    return performHidePlaylist()
                }

                override fun showLyric(): Boolean {
                    return performLyric(true)
                }

                override fun showPlaylist(): Boolean {
                    return performShowPlaylist()
                }
            }
        )
    }

    /**
     * Built on childFragmentManager, and kept for the fragment's lifetime so a recreated view
     * reattaches the same adapter.
     */
    private val adapter: VerticalViewPagerFragmentAdapter by lazy {
        VerticalViewPagerFragmentAdapter(childFragmentManager)
    }

    abstract fun createPlayCoreViewModels(): PlayerCoreViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = PlayerUiSongVpFragmentBinding.inflate(inflater, container, false)
        // Registered on the view lifecycle, not the fragment lifecycle, so the observer follows
        // view creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(vm.lifecycleObserver)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        CubeLogger.d(TAG, "onDestroy this:$this")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView this:$this")
        // Cleared while binding is still valid: dropping the pending list keeps a stale list from
        // reaching the next view, and the adapter is detached before _binding is nulled.
        mPendingAdapterCardList = null
        binding.vpContainer.adapter = null
        _binding = null
    }

    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vpContainer.adapter = adapter
        binding.vpContainer.addOnPageChangeListener(mViewPagerListener)
        binding.vpContainer.targetPageTruncator = 0.3f
        binding.vpPsvMask.setOnRetryListener {
            vm.retryLoad()
        }
        // Whether the pager may move to the next or previous card is asked of the view model each
        // time through this host.
        DampingEffectController(binding.vpContainer, { false }, object : IPlayPageDampingEffectControllerHost {
            override fun canSkipNextCard(): Boolean {
                return vm.canSkipToNextQueueItem
            }

            override fun canSkipPreviousCard(): Boolean {
                return vm.canSkipToPrevQueueItem
            }
        })
        initObservers()
    }

    /**
     * All observers use viewLifecycleOwner, so they stop at onDestroyView and never touch a null
     * binding.
     */
    private fun initObservers() = vm.run {
        adapterPlayList.observe(viewLifecycleOwner) { list ->
            CubeLogger.d(TAG, "adapterPlayList changed scrollState:" + binding.vpContainer.scrollState)
            // A null list becomes an empty list, and a null item becomes a card with an empty id.
            updateAdapterPlayList(list?.map { item ->
                CardViewData(id = item?.queueItemId ?: "")
            } ?: emptyList())
        }
        playModeUnSticky.observe(viewLifecycleOwner) {
            // The toast shows only when the pair's flag is true; the first value is the new play
            // mode, which is named in the message.
            if (it.second) {
                CubeLogger.d(TAG, "playModeUnSticky it:${it.first}")
                ToastUtils.show(
                    resources.getString(
                        R.string.player_ui_play_mode_change_tips,
                        requireContext().getString(it.first.toNameStringRes())
                    ), requireContext()
                )
            }
        }

        playingMedia.observe(viewLifecycleOwner) { item ->
            CubeLogger.d(TAG, "playingMedia it: $item")
        }
        playQueueLoadState.observe(viewLifecycleOwner) { state ->
            CubeLogger.d(TAG, "playQueueLoadState it: $state")
            // A null state returns from the lambda without touching the mask, and states not
            // listed are ignored.
            when (state ?: return@observe) {
                LoadState.LOAD_ERROR -> {
                    binding.vpPsvMask.showError()
                }

                LoadState.LOAD_FINISH -> {
                    binding.vpPsvMask.hide()
                }

                LoadState.LOADING_START -> {
                    CubeLogger.d(
                        TAG, "playQueueLoadState playingMedia: ${vm.playingMedia.value?.getTitle()} vm:$vm"
                    )
                    binding.vpPsvMask.showLoading()
                }

                else -> {
                    // ignore
                }
            }
        }
        playerError.observe(viewLifecycleOwner) {
            // The toast needs both the flag and a non-empty message, taken from the inner pair's
            // second value.
            if (it.second && it.first.second.isNotEmpty()) {
                ToastUtils.show(it.first.second, context)
            }
        }
    }

    private fun isPlayListDialogShown(): Boolean {
        val nav = findRootNavController()
        // The dialog counts as shown only when it is the top entry of the root nav back stack.
        return nav.currentBackStackEntry?.destination?.id == R.id.playListDialogFragment
    }

    private fun isPortrait() = UiManager.getScreenLayout() == Configuration.ORIENTATION_PORTRAIT

    private fun openPlayList() {
        val nav = findRootNavController()
        nav.navigate(
            R.id.playListDialogFragment, bundleOf(
                "is_main_player" to vm.isBoundenToMainPlayer(),
                "parent_event_context" to findEventContext()
            )
        )
    }

    /**
     * Pops the back stack only after confirming that the dialog is on top, so no other screen is
     * popped.
     */
    private fun performHidePlaylist(): Boolean {
        CubeLogger.d(TAG, "performHidePlaylist")
        if (!isPlayListDialogShown()) return false
        val nav = findRootNavController()
        nav.popBackStack()
        return true
    }

    private fun performLyric(isShow: Boolean): Boolean {
        CubeLogger.d(TAG, "performLyric isShow: $isShow")
        // This is a no-op when the state already matches; a null current value differs from either
        // Boolean, so it proceeds.
        if (isShow == vmFragmentState.isLyricShowing.value) return false
        vmFragmentState.changLyricState(isShow)
        CubeLogger.d(TAG, "performLyric ret")
        return true
    }

    private fun performShowPlaylist(): Boolean {
        CubeLogger.d(TAG, "performShowPlaylist")
        if (isPlayListDialogShown()) return false
        openPlayList()
        return true
    }

    /** 子类可覆写以扩展 vp 静止状态的判定。 */
    @CallSuper
    protected open fun canUpdateAdapterPlayList(): Boolean {
        // By default only SCROLL_STATE_IDLE counts as at rest, so dragging and settling both defer
        // updates.
        return binding.vpContainer.scrollState == ViewPager.SCROLL_STATE_IDLE
    }

    /**
     * Only the latest deferred list survives: two lists arriving during one swipe leave just the
     * second in mPendingAdapterCardList.
     */
    protected fun updateAdapterPlayList(cardViewDataList: List<CardViewData>) {
        if (canUpdateAdapterPlayList()) {
            mPendingAdapterCardList = null
            applyAdapterPlayList(cardViewDataList)
        } else {
            mPendingAdapterCardList = cardViewDataList
        }
    }

    private fun applyAdapterPlayList(list: List<CardViewData>) {
        CubeLogger.d(TAG, "update list")
        adapter.bindViewData(list)
        // Jumps without animation to index 1, so a later swipe to 0 or 2 is judged against the
        // centre page.
        binding.vpContainer.setCurrentItem(1, false)
    }

    /**
     * Starts at 1 to match the page that applyAdapterPlayList selects.
     */
    private var mCurrentPosition = 1

    private fun handlePageSelected(position: Int) {
        CubeLogger.d(TAG, "handlePageSelected position: $position")
        // Adapter-driven selections only record the position and trigger no playback, so the next
        // comparison starts from the real page.
        if (adapter.ignorePageSelected) {
            CubeLogger.d(TAG, "handlePageSelected return")
            mCurrentPosition = position
            return
        }
        val preCurrentPosition = mCurrentPosition
        mCurrentPosition = position
        // Example: moving from 1 to 2 calls playNext, moving from 1 to 0 calls playPrevious, and
        // an equal position does nothing.
        when {
            position > preCurrentPosition -> {
                CubeLogger.d(TAG, "playNext")
                vm.playNext(PlayReason.SlidePlayPage)
            }

            position < preCurrentPosition -> {
                CubeLogger.d(TAG, "playPrevious")
                vm.playPrevious(PlayReason.SlidePlayPage)
            }
        }
    }

    private val mViewPagerListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            CubeLogger.d(TAG, "onPageScrollStateChanged state：$state")
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    CubeLogger.d(TAG, "onPageScrollStateChanged state idle")
                    // At idle the view model refreshes its adapter list and fling is re-enabled
                    // before any parked list is applied. A subclass that still reports not-at-rest
                    // keeps the list pending.
                    vm.changeAdapterPlayList()
                    binding.vpContainer.enableFling()
                    // SCROLL_STATE_IDLE 后统一更新 vp
                    mPendingAdapterCardList?.let { updateAdapterPlayList(it) }
                }
            }
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {

        }

        // Page selection is forwarded to handlePageSelected, which turns a settled page change
        // into a skip.
        override fun onPageSelected(position: Int) {
            CubeLogger.d(TAG, "onPageSelected position: $position")
            handlePageSelected(position)
        }
    }
}
