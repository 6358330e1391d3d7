/*
 * Drives a floating audio bar from the SUB player controller, exposing whether audio is playing,
 * the current cover URL and the bar's root visibility. The player listener, registered in init,
 * and an initial state read write plain backing properties, and their observable delegates push
 * changes into LiveData. Visibility is VISIBLE only when playback has been activated and the bar
 * is allowed to show. Turning either flag on goes through a DebounceHelper, while turning one off
 * resets that helper and updates at once. closeAudioBar deactivates the bar, resumes the MAIN
 * player and empties the SUB source, and onCleared unregisters the listener.
 */
package com.talrabex.music.car.player.bar

import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.player.utils.ImageUrlParseUtil
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.biz.playing.player.queue.empty.EmptyPlaySource
import kotlin.properties.Delegates

class AudioBarViewModel : BaseViewModel() {
    companion object {
        const val TAG = "AudioBarViewModel"
    }

    val playerController: IPlayerController by lazy {
        LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true)
    }

    /**
     * A false-to-false write posts nothing, so isPlaying has no value until the first real change,
     * for example the first time playback reports true.
     */
    private var isPlayingAudio: Boolean by Delegates.observable(false) { _, old, new ->
        // _isPlaying.post 仅状态真正发生变化时，才发射
        if (old xor new) _isPlaying.postValue(new)
    }
    private val _isPlaying = MutableLiveData<Boolean>()
    val isPlaying: LiveData<Boolean> = _isPlaying.distinctUntilChanged()

    private val _mediaLiveData = MutableLiveData<IQueueItem>()
    val coverUrl: LiveData<String> = _mediaLiveData.map {
        // A cover URL is requested at 480x480, and an item with no track or no cover maps to an
        // empty string.
        it.asTrackPlayable()?.track?.displayInfo?.coverUrl?.let { url ->
            ImageUrlParseUtil.parseUrlWithSize(url, 480, 480)
        } ?: ""
    }

    /**
     * This is written from the player thread through the listener and initPlayerState, which is
     * why it posts rather than setting value directly.
     */
    private var isAudioPlayActivated: Boolean by Delegates.observable(false) { _, _, new ->
        if (new) {
            debounceActivation.debounce(block = {
                isAudioPlayActivatedLiveData.postValue(true)
            })
        } else {
            debounceActivation.reset()
            isAudioPlayActivatedLiveData.postValue(false)
        }
    }
    private val isAudioPlayActivatedLiveData = MutableLiveData(false)

    /**
     * The delegate does not fire for its initial true, and the backing LiveData starts false, so
     * the bar stays GONE until toggleAudioBarShowCondition(true) is called.
     */
    private var isAudioBarAbleToShow: Boolean by Delegates.observable(true) { _, _, new ->
        if (new) {
            debounceShowAbility.debounce(block = {
                isAudioBarAbleToShowLiveData.value = true
            })
        } else {
            debounceShowAbility.reset()
            isAudioBarAbleToShowLiveData.value = false
        }
    }
    private val isAudioBarAbleToShowLiveData = MutableLiveData(false)

    /**
     * Both sources recompute from the same pair of booleans, so whichever one changes last decides
     * the result.
     */
    val visibilityAudioBarRootViewLiveData: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(isAudioBarAbleToShowLiveData) {
            value = getVisibilityAudioBarRootView()
        }
        addSource(isAudioPlayActivatedLiveData) {
            value = getVisibilityAudioBarRootView()
        }
    }

    private val debounceActivation by lazy { DebounceHelper(viewModelScope, 200L) }
    private val debounceShowAbility by lazy { DebounceHelper(viewModelScope, 200L) }

    /**
     * This reads the backing booleans rather than the LiveData, for example activated true with
     * able-to-show false gives GONE.
     */
    private fun getVisibilityAudioBarRootView() =
        if (isAudioPlayActivated && isAudioBarAbleToShow) View.VISIBLE else View.GONE

    private val playerListener = object : IPlayerListener {

        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            super.onCurrentQueueItemChanged(item)
            _mediaLiveData.postValue(item)
        }

        override fun onFinalPlaybackStateChanged(item: IQueueItem?, state: PlaybackState) {
            super.onFinalPlaybackStateChanged(item, state)
            isPlayingAudio = state.isPlayingState()
            // Pausing never clears activation, only a switch to the MAIN player or closeAudioBar
            // sets it back to false.
            if (isPlayingAudio) isAudioPlayActivated = true
        }

        override fun onPlayingPlayerChanged(playerType: PlayerType) {
            super.onPlayingPlayerChanged(playerType)
            CubeLogger.d(TAG, "onPlayingPlayerChanged playerType:$playerType")
            // 切换到主播放器时，取消浮窗激活
            if (playerType == DefaultPlayerType.MAIN) {
                isAudioPlayActivated = false
            }
        }
    }

    init {
        // The current item and playing state are read before the listener is attached, so the bar
        // reflects playback that was already running.
        initPlayerState()
        playerController.addPlayerListener(playerListener)
    }

    private fun initPlayerState() {
        playerController.runInPlayerThread {
            playerController.getCurrentQueueItem().let { item: IQueueItem? ->
                _mediaLiveData.postValue(item)
            }
            playerController.isPlaying().let { isPlaying ->
                isPlayingAudio = isPlaying
                if (isPlaying) isAudioPlayActivated = true
            }
        }
    }

    @MainThread
    fun closeAudioBar() {
        CubeLogger.d(TAG, "closeAudioBar()")
        isAudioPlayActivated = false

        // 主播放器恢复播放，并清空当前播放器的播放源
        val alwaysChangeMainPlayerType: IPlayerController = LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.MAIN, true)
        playerController.runInPlayerThread {
            alwaysChangeMainPlayerType.play(PlayReason.CloseFloatBtn)
            // The SUB controller is handed an EmptyPlaySource, and the caller context names this
            // bar as the source of the change.
            it.changePlaySource(
                EmptyPlaySource(), false, true, object : ICallerContext {
                    override val callerName: String
                        get() = "soda_car_app_audio_bar"
                }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This removes the listener added in init, so player callbacks stop writing to this view
        // model once it is cleared.
        playerController.removePlayerListener(playerListener)
    }

    /*
    * 通过设置这两个变量中任意一个来使浮窗不可见
    * */
    @MainThread
    fun toggleAudioBarShowCondition(show: Boolean) {
        CubeLogger.d(TAG, "toggleAudioBarShowCondition(), show: $show")

        isAudioBarAbleToShow = show
    }
}
