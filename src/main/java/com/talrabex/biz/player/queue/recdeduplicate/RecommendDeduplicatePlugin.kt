/*
 * Tracks how long each item in a recommendation queue has played and builds a list of played media
 * for deduplication. A player listener feeds three handlers: item changes reset the running play
 * time, duration events add to it and cache a NetMediaPlayed per queue item id, and play source
 * changes clear that cache. loadRecommendQueuePlayedMediaList reads the queue snapshot on the
 * player's scheduler and builds its list from cached or new entries.
 */
package com.talrabex.biz.player.queue.recdeduplicate

import android.util.ArrayMap
import com.talrabex.music.common.idl.entity.media.NetMediaPlayed
import com.talrabex.music.common.idl.entity.media.toNetMediaPlayed
import com.talrabex.music.common.idl.player.queue.asBasePlaySource
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.getCurrentPlayable
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.playercontroller.subscribeOnPlayer
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource
import io.reactivex.Observable

/**
 * recommend去重
 * 倒序取next列表和当前歌曲，再从history列表倒序补足至30首
 */
class RecommendDeduplicatePlugin : BasePlayerControllerService(),
    IRecommendDeduplicatePlugin {

    companion object {
        /**
         * Caps only the history part of the list; next items and the current item are always
         * added, so the result can be longer than this.
         */
        private const val MAX_COUNT = 30
    }

    // 当前内存有效的item
    private val mCurrentQueuePlayedPlayable = ArrayMap<String, NetMediaPlayed>()

    // 当前播放歌曲已整播放时长
    private var mCurrentPlayablePlayedTotalTimeMs: Int = 0

    /**
     * Returns a one-entry map and reuses the cached entry for the item's queue item id, so later
     * changes reach the stored object; an item that was never cached gets a new entry built with
     * -1.
     */
    private fun getNetMediaPlayed(playable: IPlayable): Map<IPlayable, NetMediaPlayed> {
        return mapOf(playable to (mCurrentQueuePlayedPlayable[playable.queueItemId] ?:
        playable.toNetMediaPlayed(-1)))
    }

    /**
     * 更新播放的歌曲===换歌
     */
    private fun handleCurrentPlayableChanged(playable: IPlayable?) {
        // Only the running total is reset; the playable argument is unused and cached entries
        // stay.
        mCurrentPlayablePlayedTotalTimeMs = 0
    }

    /**
     * 新的播放时长
     */
    private fun handleNewPlayDuration(playable: IPlayable, playedTime: Long) {
        if (!isRecommendPlaySource()) return

        // Durations add up for the current item; for example, 1000 ms and then 1500 ms give 2500.
        val totalTimeMs = mCurrentPlayablePlayedTotalTimeMs + playedTime.toInt()
        mCurrentPlayablePlayedTotalTimeMs = totalTimeMs

        // 保存队列内媒体信息
        val mediaPlayedMap = getNetMediaPlayed(playable)
        // The entry is stored before its time is set, and the cache holds the same object, so the
        // playedMills update also shows in the cache.
        mediaPlayedMap.forEach { map ->
            mCurrentQueuePlayedPlayable[map.key.queueItemId] = map.value
        }

        // 更新当前播放时长
        if (totalTimeMs != 0) mediaPlayedMap.forEach { it.value.playedMills = totalTimeMs }
    }

    /**
     * 播放场景切换
     */
    private fun handlePlaySourceChanged(playSource: PlaySource, keepCurrent: Boolean) {
        if (!isRecommendPlaySource()) {
            mCurrentQueuePlayedPlayable.clear()
            return
        }

        // 保存当前音乐的播放时长
        val currentPlayable = playerController?.getCurrentPlayable()
        val currentNetMediaPlayed = mCurrentQueuePlayedPlayable[currentPlayable?.queueItemId]
        mCurrentQueuePlayedPlayable.clear()
        // The current entry is put back after the clear only when keepCurrent is false.
        if (!keepCurrent) {
            mCurrentQueuePlayedPlayable[currentPlayable?.queueItemId] = currentNetMediaPlayed
        }
    }

    /**
     * 判断当前播放场景是否是推荐播放
     */
    private fun isRecommendPlaySource(): Boolean {
        val playSource = playerController?.playSource?.asBasePlaySource()
        // A source counts as a recommendation if it is a recommend queue, or if it is shuffled by
        // the server and the loop mode is SHUFFLE.
        return (playSource?.isRecommendQueue() == true ||
                (playSource?.shuffleFromServer() == true &&
                        playerController?.currentQueueLoopMode == QueueLoopMode.SHUFFLE))
    }

    override fun loadRecommendQueuePlayedMediaList(): Observable<List<NetMediaPlayed>> {
        // defer takes the snapshot at subscription time and copies both lists.
        return Observable.defer {
            Observable.just(
                Triple(
                    ArrayList(playerController?.historyQueue.asPlayable() ?: emptyList()),
                    ArrayList(playerController?.nextQueue.asPlayable() ?: emptyList()),
                    playerController?.getCurrentPlayable()
                )
            )
        }.subscribeOnPlayer(playerController)
            .map {
                if (!isRecommendPlaySource()) return@map emptyList()

                val historyList = it.first
                val nextList = it.second
                // If there is no current item, the result is empty even when the queues have
                // items.
                val currentPlayable = it.third ?: return@map emptyList()

                val result = ArrayList<NetMediaPlayed>()

                nextList.reversed().forEach { result.addAll(getNetMediaPlayed(it).values) }
                result.addAll(getNetMediaPlayed(currentPlayable).values)
                // Order: next items from last to first, then the current item, then history from
                // newest to oldest. For example, 5 next items plus the current one make 6, so 24
                // history items are taken. With 40 next items the count is 0, and the result holds
                // 41.
                historyList.reversed().take((MAX_COUNT - result.size).coerceAtLeast(0))
                    .forEach { result.addAll(getNetMediaPlayed(it).values) }

                return@map result
            }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
    }

    private val mPlayerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(queueItem: IQueueItem?) {
            handleCurrentPlayableChanged(queueItem.asPlayable())
        }

        override fun onNewPlayDuration(playable: IPlayable, timeMs: Long) {
            handleNewPlayDuration(playable, timeMs)
        }

        override fun onPlaySourceChanged(playSource: PlaySource, keepCurrent: Boolean) {
            handlePlaySourceChanged(playSource, keepCurrent)
        }
    }
}
