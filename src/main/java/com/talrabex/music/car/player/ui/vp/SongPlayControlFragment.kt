/*
 * Shows the playback controls for one queue item inside a SongVPFragment page: play/pause,
 * previous, next, loop mode, playlist, ten-second skip areas and a seek bar. It gets
 * PlayerCoreViewModel by walking up to the nearest SongVPFragment ancestor and observes its
 * LiveData. Progress, duration, buffer and preview range are folded into one reused
 * SeekBarViewData, which is pushed to the seek bar on each change. Progress, buffer and preview
 * updates are dropped unless this page's queueItemId matches the playing media. Seek bar drag
 * callbacks toggle a manual-drag flag, show a time label, and finish with vm.seekTo followed by
 * stopSlideSeekbar.
 */
package com.talrabex.music.car.player.ui.vp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.R as CommonR
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.TimeUtils
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.common.utils.vi
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongPlayControlFragmentBinding
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.player.widget.seek.ChorusViewData
import com.talrabex.music.car.player.widget.seek.ISeekBarListener
import com.talrabex.music.car.player.widget.seek.SeekBarViewData
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.model.PlayReason
import kotlinx.coroutines.Job

class SongPlayControlFragment : BaseFragment() {
    // view model shared with the nearest enclosing SongVPFragment
    private val vm: PlayerCoreViewModel by lazy {
        // Walks outward from the direct parent and stops at the first SongVPFragment, whether or
        // not the lookup there succeeds.
        var parent: Fragment? = parentFragment
        var model: ViewModel? = null
        while (parent != null) {
            if (parent is SongVPFragment) {
                try {
                    // Any exception from the provider is swallowed, so model stays null and the
                    // checkNotNull below throws IllegalStateException; the same happens when no
                    // SongVPFragment ancestor exists.
                    model = ViewModelProvider(parent).get(PlayerCoreViewModel::class.java)
                } catch (e: Exception) {
                }
                break
            }
            parent = parent.parentFragment
        }
        checkNotNull(model) {
            "No ancestor Fragment of type ${SongVPFragment::class.java} with ViewModel ${PlayerCoreViewModel::class.java}"
        } as PlayerCoreViewModel
    }

    /**
     * One mutable instance is shared by every observer, and each observer changes only its own
     * fields before pushing the whole object. Values set by one observer, such as duration or the
     * preview markers, therefore carry into later updates sent by another.
     */
    private val seekBarViewData = SeekBarViewData(duration = 0L, canSeek = false, progressPercent = 0f, secondaryProgressPercent = 0f)
    /**
     * Copied into canSeek on every progress update, so the bar becomes seekable once the first
     * progress value arrives.
     */
    private val supportSeekbarDrag = true
    /**
     * Set by onStartSlideSeek and cleared on stop or forbid. onSlideSeek rewrites the time label
     * only while this is true.
     */
    private var isProgressModifyingManually = false
    /**
     * Read once from the parent fragment's arguments, with an empty string when the parent or the
     * key is missing.
     */
    private val queueItemId: String by lazy {
        parentFragment?.arguments?.getString("queueItemId") ?: ""
    }
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window.
     */
    private var _binding: PlayerUiSongPlayControlFragmentBinding? = null
    private val binding: PlayerUiSongPlayControlFragmentBinding
        get() = _binding!!

    /**
     * Cancelled whenever the buffering indicator is hidden.
     */
    private var loadingBufferAnimDelayJob: Job? = null

    companion object {
        const val TAG = "SongPlayControlFragment"
        /**
         * 10 * 1000 = 10,000 ms, the jump for each fast-forward or fast-backward tap.
         */
        const val FAST_SEEK_UNIT = 10 * 1000L
    }

    //region life cycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerUiSongPlayControlFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is removed while the binding still exists, so the seek bar stops calling
        // back into views about to be released.
        _binding?.playerUiSeekBar?.removeSeekBarListener(onSeekBarChangeListener)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the seek bar listener are set up before observers are attached, because
        // observe can deliver current values at once and those handlers use binding.
        initViews()
        initObservers()
    }

    private fun initViews() {
        // Wide screens get a larger bottom margin between the seek bar and the control buttons.
        if (UiManager.isWideScreen()) {
            (binding.playerUiSeekBar.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                resources.getDimensionPixelSize(R.dimen.player_ui_divider_seekbar_ctr_btn_wide)
        }
        initSeekbar()
        initPlayCtrlBtn()
        initAccessibility()
    }

    private fun initAccessibility() {
        binding.playerUiImgPlaylist.contentDescription =
            resources.getText(CommonR.string.common_accessibility_playlist)
        binding.playerUiImgNext.contentDescription =
            resources.getText(CommonR.string.common_accessibility_next_one)
        binding.playerUiImgPre.contentDescription =
            resources.getText(CommonR.string.common_accessibility_previous_one)
        binding.playerUiImgLoopMode.contentDescription =
            resources.getText(CommonR.string.common_accessibility_loop_mode)
        // A missing progress value counts as 0. For example, 95,000 ms becomes seekTo(105,000),
        // with no upper clamp applied here.
        binding.vFastForwardView.setDebounceOnClickListener(300) {
            val currentProgress = vm.currentProgressMsLiveData.value ?: 0
            vm.seekTo(currentProgress + FAST_SEEK_UNIT)
        }
        binding.vFastBackwardView.setDebounceOnClickListener(300) {
            val currentProgress = vm.currentProgressMsLiveData.value ?: 0
            // Clamped at zero, so 4,000 ms minus 10,000 seeks to 0 instead of -6,000.
            vm.seekTo(maxOf(0L, currentProgress - FAST_SEEK_UNIT))
        }
    }

    private fun initObservers() {
        vm.isPlaying.observe(viewLifecycleOwner) {
            // update play pause button state
            binding.playerUiImgPlay.setImageResource(
                if (it) R.drawable.player_ui_ic_pause else R.drawable.player_ui_ic_play
            )
            binding.playerUiImgPlay.contentDescription =
                resources.getText(if (it) CommonR.string.common_accessibility_pause else CommonR.string.common_accessibility_play)
        }

        // The pair's first part carries optional start and end times in ms, and its second part is
        // the flag stored as onlyShowChorusArea.
        vm.previewDuration.observe(viewLifecycleOwner) {
            if (!isCurrentMediaPlay()) return@observe
            val startTimeMS = it.first.startMs
            val endTimeMS = it.first.endMs

            val startAuditionViewData = if (startTimeMS != null) {
                ChorusViewData(
                    timestamp = startTimeMS.toLong(),
                    paint = binding.playerUiSeekBar.chorusPaint
                )
            } else null
            val endAuditionViewData = if (endTimeMS != null) {
                ChorusViewData(
                    timestamp = endTimeMS.toLong(),
                    paint = binding.playerUiSeekBar.chorusPaint
                )
            } else null

            CubeLogger.d(TAG, "previewDuration start: $startTimeMS end: $endTimeMS")
            with(seekBarViewData) {
                this.startAuditionViewData = startAuditionViewData
                // The start marker is kept whenever it exists, but the end marker is kept only
                // when the flag is true.
                this.endAuditionViewData = if (it.second) endAuditionViewData else null
                this.onlyShowChorusArea = it.second // 是否只显示渴点部分
            }
            binding.playerUiSeekBar.updateSeekBar(seekBarViewData)
        }
        vm.currentProgressMsLiveData.observe(viewLifecycleOwner) {
            if (!isCurrentMediaPlay()) return@observe
            // Clamped to the seek bar's max; for example, with max 200,000, a reported 205,000
            // becomes 200,000 before the percentage is computed.
            val adjust = it.coerceIn(0, binding.playerUiSeekBar.max)
            updateProgress(adjust)
        }
        vm.durationMs.observe(viewLifecycleOwner) {
            // 向 ViewData 注入正确的 duration 数据
            seekBarViewData.duration = it.toLong()
            binding.playerUiSeekBar.updateSeekBar(seekBarViewData)
        }
        vm.bufferPercent.observe(viewLifecycleOwner) {
            if (!isCurrentMediaPlay()) return@observe
            // The buffer value is passed through unchanged as the secondary progress.
            seekBarViewData.secondaryProgressPercent = it.toFloat()
            binding.playerUiSeekBar.updateSeekBar(seekBarViewData)
        }
        vm.playModeIcon.observe(viewLifecycleOwner) {
            binding.playerUiImgLoopMode.setImageResource(it)
        }
        vm.playerLoadingState.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "playerLoadingState: $it")
            // Stalled loading swaps the seek bar for the buffering animation; start, playable and
            // error swap them back, and any other state leaves both as they are.
            when (it) {
                LoadingState.LOAD_STATE_STALLED -> {
                    setBufferProgressVisible(true)
                }

                LoadingState.LOAD_STATE_PLAY_START,
                LoadingState.LOAD_STATE_PLAYABLE,
                LoadingState.LOAD_STATE_ERROR -> {
                    setBufferProgressVisible(false)
                }

                else -> {}
            }
        }
    }


    private fun initPlayCtrlBtn() {
        //播放列表按钮
        binding.playerUiImgPlaylist.setDebounceOnClickListener {
            try {
                // The playlist dialog is told whether this view model is bound to the main player
                // and given the current event context.
                val bundle = bundleOf(
                    "is_main_player" to vm.isBoundenToMainPlayer(),
                    "parent_event_context" to findEventContext()
                )
                findRootNavController().navigate(
                    resId = R.id.playListDialogFragment,
                    args = bundle
                )
            } catch (e: IllegalArgumentException) {
                // A failed navigation, such as an unknown destination, is reported and logged
                // instead of crashing the click handler.
                e.ensureNotReachHere()
                CubeLogger.e(TAG, "navigate to playListDialogFragment failed", e)
            }


        }
        binding.playerUiImgPlay.setDebounceOnClickListener(300) {
            vm.playPause()
        }
        //上一首
        binding.playerUiImgPre.setDebounceOnClickListener(300) {
            // Previous is blocked with a toast when there is none, while next is sent without any
            // such check.
            if (!vm.hasPresOne) {
                ToastUtils.show(R.string.player_ui_player_cannot_prev, requireContext())
                return@setDebounceOnClickListener
            }
            vm.playPrevious(reason = PlayReason.ClickPlayButton)
        }
        //下一首
        binding.playerUiImgNext.setDebounceOnClickListener(300) {
            vm.playNext(reason = PlayReason.ClickPlayButton)
        }
        //切换播放模式
        binding.playerUiImgLoopMode.setDebounceOnClickListener {
            vm.switchLoopMode()
        }

    }

    private fun initSeekbar() {
        binding.playerUiSeekBar.addSeekBarListener(onSeekBarChangeListener)
        // The view model keeps a reference to this seek bar view.
        vm.seekBar = binding.playerUiSeekBar
    }

    //拖动进度条监听
    private val onSeekBarChangeListener = object : ISeekBarListener {
        override fun onStartDragSeekBar(percent: Float) {
            CubeLogger.d(TAG, "onStartDragSeekBar")
            super.onStartDragSeekBar(percent)
            vm.startSlideSeekbar()
            binding.playerUiSeekProgressTx.vi(true)
        }

        override fun onSlideSeek(startPercent: Float, percent: Float, durationMs: Long) {
            CubeLogger.d(TAG, "onSlideSeek")
            if (isProgressModifyingManually) {
                binding.playerUiSeekProgressTx.text = resources.getString(
                    R.string.player_ui_music_seek_progress_text,
                    TimeUtils.formatMS((percent * durationMs).toInt()),
                    TimeUtils.formatMS(durationMs.toInt())
                )
            }
        }

        override fun onStopSlideSeek(
            startPercent: Float,
            percent: Float,
            durationMs: Long,
            fromUser: Boolean,
            data: SeekBarViewData
        ) {
            CubeLogger.d(TAG, "onStopSlideSeek")
            isProgressModifyingManually = false
            // The drop position becomes a time; for example, 0.25 * 240,000 = 60,000 ms. The label
            // is hidden afterwards.
            vm.seekTo((percent * durationMs).toLong())
            vm.stopSlideSeekbar()
            binding.playerUiSeekProgressTx.vi(false)
        }

        override fun onClickSeek(
            percent: Float,
            durationMs: Long,
            fromUser: Boolean,
            data: SeekBarViewData
        ) {
            CubeLogger.d(TAG, "onClickSeek")
            // A tap seeks the same way as the end of a drag, without touching the manual-drag
            // flag.
            vm.seekTo((percent * durationMs).toLong())
            vm.stopSlideSeekbar()
            binding.playerUiSeekProgressTx.vi(false)
        }

        override fun onStartSlideSeek(startPercent: Float, percent: Float, durationMs: Long) {
            CubeLogger.d(TAG, "onStartSlideSeek")
            isProgressModifyingManually = true
        }

        override fun onForbidSeek() {
            super.onForbidSeek()
            if (isProgressModifyingManually) {
                isProgressModifyingManually = false
            }
        }
    }

    //endregion life cycle

    //region common func
    private fun isCurrentMediaPlay(): Boolean {
        // A missing playing media gives null, which never equals the String queueItemId, so
        // updates are ignored.
        return queueItemId == vm.playingMedia.value?.queueItemId
    }

    /**
     * The animation and the seek bar are always toggled in opposite directions. Hiding the
     * animation also cancels any pending delay job.
     */
    private fun setBufferProgressVisible(visible: Boolean) {
        binding.playerUiAnimSeekbarBuffering.vg(visible)
        binding.playerUiSeekBar.vi(!visible)
        if (!visible) loadingBufferAnimDelayJob?.cancel()
    }

    private fun updateProgress(progress: Int) {
        seekBarViewData.progressPercent =
            if (seekBarViewData.duration > 0) progress * 1.0f / seekBarViewData.duration else 0f
        seekBarViewData.canSeek = supportSeekbarDrag
        binding.playerUiSeekBar.updateSeekBar(seekBarViewData)
    }
    //endregion common func
}
