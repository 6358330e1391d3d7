/*
 * Publishes the playing player's current queue item as playingMedia, tied to a screen's lifecycle.
 * A host registers lifecycleObserver. On start, it reads the current item on the player thread and
 * subscribes playerListener. On stop, it unsubscribes. While started, item changes and player
 * switches post the new item, so updates arrive only then.
 */
package com.talrabex.music.car.player.vm

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IQueueItem

class PlayingViewModel : BaseViewModel() {

    companion object{
        const val TAG = "PlayingViewModel"
    }

    /**
     * Looked up on first access and cached from then on.
     */
    val playerController: IPlayerController by lazy {
        LunaPlayer.getPlayingPlayer()
    }

    private val _playingMedia = MutableLiveData<IQueueItem?>()

    val lifecycleObserver = LifecycleEventObserver { source, event ->
        Log.d(TAG, "lifecycleObserver event:$event, owner:$source")
        when (event) {
            Lifecycle.Event.ON_START -> {
                initPlayerState()
                // ON_START may fire many times; each add pairs with the removal on ON_STOP.
                playerController.addPlayerListener(playerListener)
            }
            Lifecycle.Event.ON_STOP -> {
                playerController.removePlayerListener(playerListener)
            }
            else -> {
            }
        }
    }

    private val playerListener = object : IPlayerListener {

        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            super.onCurrentQueueItemChanged(item)
            CubeLogger.d("PlayingViewModel", "onCurrentQueueItemChanged queue:${item?.getTitle()}")
            // postValue hands the item to the main thread; if several are posted before it runs,
            // observers get only the last.
            _playingMedia.postValue(item)
        }

        override fun onPlayingPlayerChanged(playerType: PlayerType) {
            super.onPlayingPlayerChanged(playerType)
            // The new player's current item is read here, as this event carries no item.
            val queue = playerController.getCurrentQueueItem()
            CubeLogger.d("PlayingViewModel", "onPlayingPlayerChanged playerType:$playerType queue:${queue?.getTitle()}")
            _playingMedia.postValue(queue)
        }
    }

    private fun initPlayerState() {
        playerController.runInPlayerThread { controller ->
            val queue = controller.getCurrentQueueItem()
            _playingMedia.postValue(queue)
        }
    }

    val playingMedia: LiveData<IQueueItem?>
        get() {
            return _playingMedia
        }

}
