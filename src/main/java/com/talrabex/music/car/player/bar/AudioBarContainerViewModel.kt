/*
 * Stores the audio bar's last position, sticky-edge state and a configuration-change flag so a
 * recreated container can restore them, and publishes the drag state as LiveData. Position and
 * sticky state are written on every drag position change; the flag is set only when the platform
 * config asks to stick to the edge. After the container reads them, the reset clears the flag and
 * sticky state but keeps the position.
 */
package com.talrabex.music.car.player.bar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.adaption.playing.config.IPlayQueueFloatButtonConfig
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.properties.Delegates

/**
 * @description 播放栏容器的ViewModel，负责储存以下信息：
 * - 播放栏位置数据。在触发配置变化后，容器本体被销毁、重建，因此需要进行持久化。
 * @see [DragViewStickyState]
 * - 是否发生配置变化时停靠至边缘。
 *
 * 具体使用方法：
 * 在发生配置变化时，容器FragmentViewCreate之前，需要调用以下方法：
 * - `fun onConfigurationChange()`来更新是否需要回弹至贴边
 *
 * 在拖拽视图位置变化时，调用以下方法记录placeHolderView的位置信息
 * - `fun onDragViewPositionChange(left: Int, top: Int, state: DragViewStickyState)`
 *
 * 在容器被初始化之后，调用以下方法恢复placeHolderView的位置信息
 * - `val position: Pair<Int, Int>`：获取最后一次记录的位置
 * - `val edgeStickyState: DragViewStickyState`：获取最后一次记录的贴边状态
 *
 * 在容器恢复位置信息后，调用`fun resetDragViewStorageInfo()`重置相关信息
 * 注意：上述方法调用具有时序约束
 */
class AudioBarContainerViewModel : BaseViewModel() {

    companion object {
        const val TAG = "AudioBarContainerViewModel"
    }

    /**
     * 记录播放栏位置数据，初始为(Int.MIN_VALUE, Int.MIN_VALUE)，在触发容器的onDragViewPositionChange事件时覆盖。
     * 在出现`配置变化`时，用于恢复View位置。
     */
    var position: Pair<Int, Int> = Pair(Int.MIN_VALUE, Int.MIN_VALUE)


    // 是否发生配置变化时停靠至边缘
    var configurationChange: Boolean = false
        private set

    /**
     * 自由性边缘停靠状态，初始为null，在触发容器的onDragViewPositionChange事件时覆盖。
     * @see [DragViewStickyState]
     */
    var edgeStickyState: DragViewStickyState? = null
        private set


    internal val _dragStateLiveData = MutableLiveData<ViewDragState>()

    /**
     * 对外暴露的播放栏拖动状态数据流
     */
    val dragStateLiveData: LiveData<ViewDragState?> = _dragStateLiveData

    /**
     * 播放栏拖动状态
     */
    var dragState by Delegates.observable<ViewDragState?>(null) { _, _, newValue ->
        newValue?.let {
            // Null values are dropped, so observers never receive null even though the exposed
            // type allows it.
            _dragStateLiveData.value = it
        }
    }
        private set


    private fun getPlatformAdaptionPlayQueueFloatConfig(): IPlayQueueFloatButtonConfig? {
        val platform = PlatformLoader.platform
        val playingAdapter = platform.playingAdapter
        // Yields null when the platform has no playing adapter, which onConfigurationChange treats
        // as not needing to stick.
        return playingAdapter?.getPlayQueueFloatButtonConfig()
    }

    fun onConfigurationChange() {
        val platformAdaptionPlayQueueFloatConfig = getPlatformAdaptionPlayQueueFloatConfig()
        // The flag is only raised here; a missing config or a false answer leaves the earlier
        // value unchanged until the reset.
        if (platformAdaptionPlayQueueFloatConfig != null && platformAdaptionPlayQueueFloatConfig.needStickToEdgeWhenConfigurationChange()) {
            configurationChange = true
        }
    }


    /**
     * 更新自由拖拽dragContainer位置变量、dragContainer是否停靠至边缘变量
     */
    fun onDragViewPositionChange(left: Int, top: Int, state: DragViewStickyState) {
        this.position = Pair(left, top)
        this.edgeStickyState = state
    }

    /**
     * 重设位置参数
     */
    fun resetDragViewStorageInfo() {
        this.configurationChange = false
        // The position is left untouched, so the container keeps its last spot; only the one-shot
        // restore hints are cleared.
        this.edgeStickyState = null
    }

    /**
     * 更新自由拖拽dragContainer拖拽状态变量
     */
    fun updateAudioBarDragState(state: ViewDragState) {
        CubeLogger.d(TAG, "updateAudioBarDragState(): $state")
        dragState = state
    }
}
