/*
 * Turns the main player's current queue item into a background state (a gradient plus a light
 * color) and publishes it as LiveData. init gets the controller once, registers a listener, and
 * posts the current item from the player thread. Later item changes arrive through the listener. A
 * non-null item is posted at once, while a null item is posted only after a delay in which nothing
 * replaces it. onCleared cancels the pending post and unregisters the listener.
 */
package com.talrabex.music.car.home.scene.background

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.home.scene.data.UiPageBgState
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IQueueItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 背景业务层
 */
class BackgroundViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "HomeSceneBackgroundVM"
        /**
         * A non-null item arriving within this window cancels the pending null post.
         */
        private const val EMPTY_BACKGROUND_MEDIA_DEBOUNCE_MS = 500L
    }

    private var playerController: IPlayerController? = null
    /**
     * Holds the pending delayed null post; there is at most one, since each call cancels the
     * previous one first.
     */
    private var emptyBackgroundMediaJob: Job? = null

    private val _backgroundState = MutableLiveData<BackgroundState>()
    val backgroundState: LiveData<BackgroundState> = _backgroundState

    private val playerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            maybePostBackgroundState(item)
        }
    }

    /**
     * Guards the cancel-then-replace of emptyBackgroundMediaJob against concurrent callers.
     */
    @Synchronized
    private fun maybePostBackgroundState(item: IQueueItem?) {
        if (item != null) {
            emptyBackgroundMediaJob?.cancel()
            emptyBackgroundMediaJob = null
            postBackgroundState(item)
            return
        }

        // Debounce an empty item so the background doesn't flash while switching tracks
        emptyBackgroundMediaJob?.cancel()
        // Example: null arrives at 0 ms and a track at 200 ms, so the job is cancelled and only
        // the track is posted.
        emptyBackgroundMediaJob = viewModelScope.launch {
            delay(EMPTY_BACKGROUND_MEDIA_DEBOUNCE_MS)
            postBackgroundState(null)
        }
    }

    private fun postBackgroundState(item: IQueueItem?) {
        CubeLogger.d(TAG, "update background media, media: $item")
        val gradient = UiPageBgState(item).gradient

        // Reads baseColors[8], builds "#" + alpha + rgb and parses it; a null anywhere in the
        // chain gives 0.
        val lightColor = item?.asTrackPlayable()
            ?.track
            ?.displayInfo
            ?.colors
            ?.baseColors
            ?.getOrNull(8)
            ?.let { Color.parseColor("#${it.alpha}${it.rgb}") }
            ?: 0

        // postValue is used because this can run off the main thread.
        _backgroundState.postValue(BackgroundState(gradient, lightColor))
    }

    fun init() {
        // Reusing the stored controller keeps repeated init calls from adding the listener twice.
        val pc = playerController ?: LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.MAIN).apply {
            playerController = this
            this.addPlayerListener(playerListener)
        }
        // Seeds the state with the current item, so the background is set without waiting for a
        // change.
        pc.runInPlayerThread { currentController ->
            maybePostBackgroundState(currentController.getCurrentQueueItem())
        }.addTo(this)
    }

    override fun onCleared() {
        super.onCleared()
        emptyBackgroundMediaJob?.cancel()
        // Unregisters the listener so the cleared model gets no more callbacks.
        playerController?.removePlayerListener(playerListener)
        playerController = null
    }

}
