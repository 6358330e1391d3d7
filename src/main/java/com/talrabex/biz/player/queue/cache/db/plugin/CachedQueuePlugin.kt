/*
 * Mirrors player state into CachedQueueRepo by listening to the player controller for the lifetime
 * of this service. The listener is attached in onRegister and removed in onUnRegister. Queue
 * changes, and load failures that report an empty queue, save the recent play queue. Current-item
 * changes save the last played item together with its play source.
 */
package com.talrabex.biz.player.queue.cache.db.plugin

import com.talrabex.biz.player.queue.cache.db.CachedQueueRepo
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.error.code.ClientError
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * 负责在当前播放项/队列变化时把数据 push 给 CachedQueueRepo 去做缓存
 */
class CachedQueuePlugin : BasePlayerControllerService(), ICachedQueuePlugin{
    /**
     * Looked up from the user plugin store on every access, so a missing repo makes each save a
     * silent no-op.
     */
    private val mCachedQueueRepo: CachedQueueRepo? get() = UserLifecyclePluginStore.getPlugin(CachedQueueRepo::class.java)

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // If playerController is null here, no listener is attached and nothing is cached for this
        // registration.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister(){
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
    }

    private val mPlayerListener =
        object : IPlayerListener {
            // A play source change alone triggers no save.
            override fun onPlaySourceChanged(
                playSource: PlaySource,
                changed: Boolean
            ) {
            }

            override fun onPlayQueueLoadFailed(
                needPlay: Boolean,
                playSource: PlaySource,
                throwable: Throwable,
                loadStartContext: QueueLoadStartContext,
                loadEndContext: QueueLoadEndContext,
                loadMoreMode: LoadMoreMode
            ) {
                // Only the QUEUE_EMPTY error saves the queue; any other load error leaves the
                // cache untouched.
                if (throwable.toLunaError().errorCode == ClientError.QUEUE_EMPTY) {
                    mCachedQueueRepo?.saveRecentPlayQueue(playerController)
                }
            }

            override fun onPlayQueueChanged() {
                mCachedQueueRepo?.saveRecentPlayQueue(playerController)
            }

            // A null item, or an item whose playSource is null, skips the save.
            override fun onCurrentQueueItemChanged(queueItem: IQueueItem?) {
                queueItem?.let {
                    queueItem.playSource?.let { playSource ->
                        mCachedQueueRepo?.saveLastPlayedQueueItem(playerController, playSource)
                    }
                }
            }
        }
}
