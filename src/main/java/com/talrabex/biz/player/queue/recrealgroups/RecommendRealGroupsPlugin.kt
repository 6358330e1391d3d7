/*
 * Builds the reported queue list: history queue, then the current item, then the next queue, kept
 * to the last PlayRealGroupCountConfig.count() entries and indexed from 0. A player listener,
 * added in onRegister and removed in onUnRegister, stamps each newly current item with server time
 * and a played flag and stores it in mCurrentQueueItem. toSendBackItem turns those stamps into
 * string fields.
 */
package com.talrabex.biz.player.queue.recrealgroups

import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.idl.entity.feed.extra.NetSendBackItem
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.playercontroller.subscribeOnPlayer
import com.talrabex.player.api.queue.item.IQueueItem
import io.reactivex.Observable

class RecommendRealGroupsPlugin : BasePlayerControllerService(), IRecommendRealGroupsPlugin {
    private val mLogger = HostLogger("real_groups", "RecommendCommerceInfoPlugin")
    @Volatile
    private var mCurrentQueueItem: IQueueItem? = null
    private val mPlayerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(current: IQueueItem?) {
            // Stamped before being stored so later mappings carry its play time; a null current
            // clears mCurrentQueueItem.
            current?.asBaseQueueItem()?.apply {
                latestPlayedTime = ServerTimeSynchronizer.getServerUTCMillis()
                isPlayed = true
            }
            mCurrentQueueItem = current
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        getPlayerController()?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerListener(mPlayerListener)
    }

    override fun recommendQueueRealGroupsInfo(): Observable<List<NetSendBackItem>> {
        val count = PlayRealGroupCountConfig.count()
        // A zero or negative count returns an empty list without touching the player.
        if (count <= 0) {
            return Observable.just(emptyList())
        }
        // Deferred so the queues are read at each subscription, not when this method is called.
        return Observable.defer {
            val currentItem = getPlayerController()?.currentQueueItem?.toSendBackItem()
            mLogger.i("currentItem: $currentItem")
            // queues are copied before mapping
            val historyItem = ArrayList(getPlayerController()?.historyQueue ?: emptyList()).map { it.toSendBackItem() }
            mLogger.i("historyItem: $historyItem")
            val nextItem = ArrayList(getPlayerController()?.nextQueue ?: emptyList()).map { it.toSendBackItem() }
            mLogger.i("nextItem: $nextItem")
            val all = ArrayList<NetSendBackItem>().apply {
                addAll(historyItem)
                if (currentItem != null) {
                    add(currentItem)
                }
                addAll(nextItem)
            }
            // keep only the last `count` items and number them from 0
            Observable.just(all.subList(maxOf(all.size - count, 0), all.size).mapIndexed { index, item ->
                item.apply {
                    this.index = index.toString()
                }
            })
        }.subscribeOnPlayer(getPlayerController())
    }

    /**
     * A missing id becomes an empty gid, and a never-stamped item reports playedTime "-1"; inside
     * apply, this@toSendBackItem names the queue item, not the new NetSendBackItem.
     */
    private fun IQueueItem.toSendBackItem(): NetSendBackItem {
        return NetSendBackItem().apply {
            this.gid = queueItemId ?: ""
            this.mediaType = asBaseQueueItem()?.netItemType
            this.playedTime = (asBaseQueueItem()?.latestPlayedTime ?: -1L).toString()
            this.played = if (asBaseQueueItem()?.isPlayed == true) "1" else "0"
            this.playing = if (this@toSendBackItem == mCurrentQueueItem) "1" else "0"
        }
    }
}
