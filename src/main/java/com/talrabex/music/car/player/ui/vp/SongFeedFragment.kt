/*
 * Shows the song feed as a ViewPager2 whose middle page, index 1, is the current song, and turns a
 * swipe into a play command. A swipe to another page goes from onPageSelected through
 * handlePageSelected to vm.playNext or vm.playPrevious. When the pager goes idle, the view model
 * is asked to change the adapter list. The adapterPlayList observer then pushes the new list into
 * the adapter and jumps back to index 1 without animation. The playQueueLoadState observer
 * switches the mask between loading, error and hidden, and shows or hides the controls and pager.
 * initViews runs before initObservers so that mFeedAdapter is set; the list observer skips updates
 * while it is null.
 */
package com.talrabex.music.car.player.ui.vp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.common.utils.vi
import com.talrabex.music.car.player.model.LoadState
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongFeedFragmentBinding
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.model.PlayReason

/**
 * Subclasses supply the view model through createPlayCoreViewModels.
 */
abstract class SongFeedFragment : BaseFragment() {

    private var _binding: PlayerUiSongFeedFragmentBinding? = null

    /**
     * Created on first access, which is in onCreateView when the lifecycle observer is attached,
     * so createPlayCoreViewModels must already work at that point.
     */
    protected val vm: PlayerCoreViewModel by lazy { createPlayCoreViewModels() }

    abstract fun createPlayCoreViewModels(): PlayerCoreViewModel

    /**
     * Throws between onDestroyView and the next onCreateView, so it must only be read while a view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Reads the adapter back from the pager and casts it; handlePageSelected uses it only for the
     * ignore flag.
     */
    private val asFeedAdapter: FeedAdapter
        get() {
            return binding.vpContainer.adapter as FeedAdapter
        }
    private var mFeedAdapter: FeedAdapter? = null

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            Log.d(TAG, "onPageScrollStateChanged state：$state")
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    Log.d(TAG, "onPageScrollStateChanged state idle")
                    // Scrolling has settled here, so the view model can change the adapter list
                    // without disturbing a scroll in progress.
                    vm.changeAdapterPlayList()
                }
                else -> {}
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            Log.d(TAG, "onPageSelected position: $position")
            handlePageSelected(position)
        }
    }

    private fun handlePageSelected(position: Int) {
        CubeLogger.d(TAG, "handlePageSelected position: $position")
        // While the adapter raises isIgnorePageSelected, page selections are dropped and no play
        // command is sent.
        if (asFeedAdapter.isIgnorePageSelected) {
            CubeLogger.d(TAG, "handlePageSelected return")
            return
        }
        when {
            // Index 1 is the current song: 2 plays next, 0 plays previous, and 1 sends nothing, so
            // the list observer's reset to 1 triggers no command.
            position > 1 -> vm.playNext(PlayReason.SlidePlayPage)
            position < 1 -> vm.playPrevious(PlayReason.SlidePlayPage)
        }
    }

    private fun initObservers() {
        vm.adapterPlayList.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "adapterPlayList changed scrollState:${binding.vpContainer.scrollState}")
            // A list that arrives while the pager is dragging or settling is dropped, so the pages
            // never change under a running scroll.
            when (binding.vpContainer.scrollState) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    mFeedAdapter?.updateData(it)
                    // Jumping back to the middle leaves a neighbour on each side for the next
                    // swipe; the resulting onPageSelected(1) sends no command.
                    binding.vpContainer.setCurrentItem(1, false)
                }

                else -> {}
            }
        }

        vm.playQueueLoadState.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "playQueueLoadState it: $it")
            // Null states are ignored.
            it ?: return@observe
            when (it) {
                LoadState.LOADING_START -> {
                    binding.psvMask.showLoading()

                    // During loading, the controls and pager are hidden only when nothing is
                    // playing, so a reload keeps the current song on screen.
                    if (vm.playingMedia.value == null) {
                        binding.fcvPlayControl.vg(false)
                        binding.vpContainer.vi(false)
                    }
                }
                LoadState.LOAD_FINISH -> {
                    binding.psvMask.hide()

                    binding.fcvPlayControl.vg(true)
                    binding.vpContainer.vi(true)
                }
                LoadState.LOAD_ERROR -> {
                    binding.psvMask.showError()

                    // Same rule on error: with a song playing, only the mask changes.
                    if (vm.playingMedia.value == null) {
                        binding.fcvPlayControl.vg(false)
                        binding.vpContainer.vi(false)
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun initViews() {
        CubeLogger.d(TAG, "onViewCreated vm:${vm}")
        // 预加载前后各一页
        binding.vpContainer.offscreenPageLimit = 1
        // The adapter is given the view's lifecycle, not the fragment's own.
        mFeedAdapter = FeedAdapter(this, viewLifecycleOwner.lifecycle)
        binding.vpContainer.adapter = mFeedAdapter
        binding.vpContainer.registerOnPageChangeCallback(onPageChangeCallback)
        binding.psvMask.setOnRetryListener {
            vm.retryLoad()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerUiSongFeedFragmentBinding.inflate(inflater, container, false)
        // Attaches the view model's observer to the view lifecycle; this first use of vm creates
        // it.
        viewLifecycleOwner.lifecycle.addObserver(vm.lifecycleObserver)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView this:${this}")
        // The adapter is detached while binding is still readable; after the next line binding
        // would throw.
        binding.vpContainer.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }


    companion object {

        const val TAG = "SongFeedFragment"
    }
}
