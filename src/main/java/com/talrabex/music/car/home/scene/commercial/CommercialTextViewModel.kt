/*
 * Tracks the main player's current queue item and turns it into a UiCommercialEntranceState of
 * colors for the commercial entrance. init() registers a listener once and reads the current item
 * on the player thread. Every later change goes through scheduleCommercialState: a null item is
 * held back for 500 ms so that a quick following item can cancel it, and a non-null item posts at
 * once. Posted states pass through a MediatorLiveData that pairs each one with true, then with
 * false. onCleared cancels any pending job and detaches the listener.
 */
package com.talrabex.music.car.home.scene.commercial

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.ext.getColor
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.home.scene.data.UiCommercialEntranceState
import com.talrabex.music.car.styles.R
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IQueueItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommercialTextViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "CommercialTextVM"
        private const val EMPTY_COMMERCIAL_MEDIA_DEBOUNCE_MS = 500L
    }

    private val _commercialEntranceState = MutableLiveData<UiCommercialEntranceState>()
    val commercialEntranceState: LiveData<Pair<UiCommercialEntranceState,Boolean>>
    
    private var playerController: IPlayerController? = null
    private var emptyCommercialMediaJob: Job? = null

    init {
        // Both assignments reach active observers in turn, but the value kept is always the false
        // pair, so an observer that subscribes later sees only the consumed flag.
        commercialEntranceState = MediatorLiveData<Pair<UiCommercialEntranceState,Boolean>>().apply {
            // Each value is emitted once flagged as fresh, then again flagged as consumed
            addSource(_commercialEntranceState) { newValue ->
                value = newValue to true
                value = newValue to false
            }
        }
    }

    private val playerListener: IPlayerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(media: IQueueItem?) {
            scheduleCommercialState(media)
        }
    }

    private fun createCommercialEntranceState(media:IQueueItem?) : UiCommercialEntranceState{
       // SVIP users get all three colors from the track's baseColors at indices 1, 6 and 2. Other
       // users get fixed resource colors for the background and foreground, and only the text
       // color comes from index 2. Each color string is "#" followed by alpha and then rgb.
       return if(AccountManager.isSVIP()){
            UiCommercialEntranceState(
                svipBgColor =media?.asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(1)?.let {
                    Color.parseColor("#${it.alpha}${it.rgb}")
                } ?: 0,
                svipFgColor = media?.asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(6)?.let {
                    Color.parseColor("#${it.alpha}${it.rgb}")
                } ?: 0,
                textColor = media?.asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(2)?.let {
                    Color.parseColor("#${it.alpha}${it.rgb}")
                } ?: 0
            )
        }else{
            UiCommercialEntranceState(
                svipBgColor =R.color.soda_color_fill_13.getColor(),
                svipFgColor = R.color.soda_color_text_7.getColor(),
                textColor = media?.asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(2)?.let {
                    Color.parseColor("#${it.alpha}${it.rgb}")
                } ?: 0
            )
        }
    }

    private fun postCommercialState(media: IQueueItem?) {
        val commercialState = createCommercialEntranceState(media)
        CubeLogger.d(TAG, "update commercial media, media: $media")
        // postValue can be called off the main thread, where the listener and runInPlayerThread
        // may run. Several posts made before the main thread handles them collapse into the last
        // one.
        _commercialEntranceState.postValue(
            commercialState
        )
    }

    private fun scheduleCommercialState(media: IQueueItem?) {
        if (media == null) {
            // Cancelling before relaunching keeps at most one delayed null post pending.
            emptyCommercialMediaJob?.cancel()
            emptyCommercialMediaJob = viewModelScope.launch {
                delay(EMPTY_COMMERCIAL_MEDIA_DEBOUNCE_MS)
                postCommercialState(null)
            }
        } else {
            // A real item cancels the pending null post, so a stale empty state cannot overwrite
            // it 500 ms later.
            emptyCommercialMediaJob?.cancel()
            emptyCommercialMediaJob = null
            postCommercialState(media)
        }
    }

    fun init() {
        // Repeated calls reuse the cached controller, so the listener is added only once, while
        // the current item is read again on each call.
        val playerController = this.playerController
            ?: LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.MAIN).also {
                this.playerController = it
                it.addPlayerListener(playerListener)
            }

        playerController.runInPlayerThread { currentController ->
            val media = currentController.getCurrentQueueItem()
            scheduleCommercialState(media)
        }.addTo(this)

    }


    override fun onCleared() {
        super.onCleared()
        emptyCommercialMediaJob?.cancel()
        // Clearing the reference means a later init() builds the controller and registers the
        // listener again.
        playerController?.removePlayerListener(playerListener)
        playerController = null
    }
}
