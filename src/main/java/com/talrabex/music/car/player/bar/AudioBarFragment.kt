/*
 * Hosts the small audio bar view: it inflates a data-bound layout, wires both close buttons and
 * the bar body to actions, and keeps the view in sync with two activity-scoped view models. Drag
 * states from the container view model become an AudioBarUiState that is handed to the layout's
 * uiState variable. The playing flag drives the cover animation helper and the play-state icon.
 * Setup runs in onCreateView and then onViewCreated; teardown releases the animation and drops the
 * binding.
 */
package com.talrabex.music.car.player.bar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.talrabex.music.car.common.press.setImagePressed
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.navigation.navigateSubPlayer
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiAudioBarBinding
import com.talrabex.music.service.core.log.CubeLogger

class AudioBarFragment : BaseFragment() {

    companion object {
        const val TAG = "AudioBarFragment"
    }

    /**
     * Both view models are scoped to the host activity, so this fragment shares their state with
     * any other fragment of that activity that asks for the same types.
     */
    private val vm: AudioBarViewModel by activityViewModels()

    private val vmDragContainer: AudioBarContainerViewModel by activityViewModels()

    //动效
    private val animHelper by lazy { AudioBarAnimHelper() }

    private var _binding: PlayerUiAudioBarBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PlayerUiAudioBarBinding.inflate(inflater, container, false)
        // Needed so LiveData expressions in the layout follow the view's lifecycle and refresh
        // when values change.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy helper outlives the view, so it is released here and initialised again with the
        // new cover view on the next initView.
        animHelper.release()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
    }

    private fun initView() {
        binding.btnCloseLeft.setImagePressed()
        binding.btnCloseRight.setImagePressed()
        // Both close buttons do the same thing; which one shows depends on the drag side handled
        // in initObserve.
        binding.btnCloseLeft.setDebounceOnClickListener {
            vm.closeAudioBar()
        }
        binding.btnCloseRight.setDebounceOnClickListener {
            vm.closeAudioBar()
        }
        binding.clAudioBarRoot.setDebounceOnClickListener { enterAudioDetail() }

        animHelper.init(binding.ivCover)
    }

    private fun enterAudioDetail() {
        CubeLogger.d(TAG, "enterAudioDetail")
        //跳转到播放详情
        findRootNavController().navigateSubPlayer()
    }

    private fun initObserve() {
        // Registered on viewLifecycleOwner so updates stop before onDestroyView clears the
        // binding.
        vmDragContainer.dragStateLiveData.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe
            val context = requireContext()
            // Moving states hide the background but keep its space (INVISIBLE) and remove both
            // close buttons. Idle states show the background and exactly one close button, on the
            // side the bar rests on; for example, EdgeLeft gives the left-edge drawable with only
            // the left button visible. A null state returns early above, so the previous uiState
            // stays.
            val uiState = when (viewState) {
                ViewDragState.ViewDragStateDragging,
                ViewDragState.ViewDragStateSettling,
                -> {
                    AudioBarUiState(
                        visibilityBg = View.INVISIBLE,
                        srcResBg = context.obtainDrawable(R.drawable.player_ui_bg_audio_bar_center),
                        visibilityBtnCloseLeft = View.GONE,
                        visibilityBtnCloseRight = View.GONE
                    )
                }

                is ViewDragState.ViewDragStateIdle -> {
                    // Used as an expression with no else, this when must cover every idle subtype,
                    // so adding one forces a new branch here.
                    when (viewState) {
                        ViewDragState.ViewDragStateIdle.ViewDragStateIdleCenterLeft -> {
                            AudioBarUiState(
                                visibilityBg = View.VISIBLE,
                                srcResBg = context.obtainDrawable(R.drawable.player_ui_bg_audio_bar_center),
                                visibilityBtnCloseLeft = View.VISIBLE,
                                visibilityBtnCloseRight = View.GONE
                            )
                        }

                        ViewDragState.ViewDragStateIdle.ViewDragStateIdleCenterRight -> {
                            AudioBarUiState(
                                visibilityBg = View.VISIBLE,
                                srcResBg = context.obtainDrawable(R.drawable.player_ui_bg_audio_bar_center),
                                visibilityBtnCloseLeft = View.GONE,
                                visibilityBtnCloseRight = View.VISIBLE
                            )
                        }

                        ViewDragState.ViewDragStateIdle.ViewDragStateIdleEdgeLeft -> {
                            AudioBarUiState(
                                visibilityBg = View.VISIBLE,
                                srcResBg = context.obtainDrawable(R.drawable.player_ui_bg_audio_bar_left),
                                visibilityBtnCloseLeft = View.VISIBLE,
                                visibilityBtnCloseRight = View.GONE
                            )
                        }

                        ViewDragState.ViewDragStateIdle.ViewDragStateIdleEdgeRight -> {
                            AudioBarUiState(
                                visibilityBg = View.VISIBLE,
                                srcResBg = context.obtainDrawable(R.drawable.player_ui_bg_audio_bar_right),
                                visibilityBtnCloseLeft = View.GONE,
                                visibilityBtnCloseRight = View.VISIBLE
                            )
                        }
                    }
                }
            }
            binding.uiState = uiState
        }

        //监听音频播放状态
        vm.isPlaying.observe(viewLifecycleOwner) { isPlaying ->
            CubeLogger.d(TAG, "isPlaying: $isPlaying")
            // The inverted flag goes to ivPlayState, so the icon receives true while playback is
            // not running.
            animHelper.onPlayStateChange(isPlaying)
            binding.ivPlayState.vg(!isPlaying)
        }
    }
}
