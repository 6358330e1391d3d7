/*
 * Hosts the draggable audio bar container and keeps its drag state across view recreation through
 * an activity-scoped ViewModel. On view creation it seeds the container with the last stored
 * position, configuration-change flag and sticky state, registers a callback that writes later
 * position and drag-state changes back into the ViewModel, then clears the one-shot flags.
 * Configuration changes are reported to the ViewModel so the next view creation can apply them.
 */
package com.talrabex.music.car.player.bar

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.player.ui.databinding.PlayerUiAudioBarContainerBinding

/**
 * 功能: 定制播放栏容器Fragment
 */
class AudioBarContainerFragment : BaseFragment() {

    companion object {
        private const val TAG = "AudioBarContainerFragment"
    }

    private var _binding: PlayerUiAudioBarContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; it throws outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Activity scope keeps the stored position alive when this fragment is recreated.
     */
    private val vmContainer by activityViewModels<AudioBarContainerViewModel>()

    /**
     * 监听[DraggableViewContainer]的状态变化，转发至[vmContainer]。
     * - 在拖拽视图位置变化时记录其位置与贴边状态；在视图重新初始化时，把之前存储的位置重新设置进去
     * - 每次初始化视图后重置ViewModel中存储的贴边状态与配置变化标记。
     */
    private val dragCallback: IDragCallback by lazy {
        object : IDragCallback {
            override fun onChildPositionChange(
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                stickEdge: DragViewStickyState
            ) {
                vmContainer.onDragViewPositionChange(left, top, stickEdge)
            }

            override fun onDragStateChange(dragState: ViewDragState) {
                vmContainer.updateAudioBarDragState(dragState)
            }
        }
    }

    private fun initView() {
        binding.dvc.apply {
            latestDragViewLeft = vmContainer.position.first
            latestDragViewTop = vmContainer.position.second
            isConfigurationChange = vmContainer.configurationChange
            currentStickState = vmContainer.edgeStickyState
        }
        binding.dvc.apply {
            this.registerDragCallback(dragCallback)
        }
        // The reset must follow the reads above, or the flag and sticky state would be cleared
        // before the container received them; the position itself is kept.
        vmContainer.resetDragViewStorageInfo()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        vmContainer.onConfigurationChange()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerUiAudioBarContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.dvc.apply {
            // Unregisters before the binding is cleared, since binding throws once it is null.
            this.unregisterDragCallback(dragCallback)
        }
        _binding = null
    }
}
