/*
 * Keeps preview ("trial") playback of the current queue item consistent with the user's membership
 * entitlements by reacting to player events and membership state changes. When membership changes,
 * or a "checkTriggeredQueueItemUpdate" status change arrives, work is posted to the player thread.
 * It clears cached preview video info, preload quality and entitlement display info. It then
 * either stops and replays the item, or asks the server to refresh the item and moves the position
 * back into the preview window. Playback time ticks keep preview playback between previewStartTime
 * and previewEndTime, and Rx subscriptions live in mCompositeDisposable until onUnRegister
 * disposes them.
 */
package com.talrabex.biz.player.entitlement

import com.talrabex.biz.membership.IMembershipStateListener
import com.talrabex.biz.membership.membershipService
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.player.mediaplayer.quality.config.auto.AutoQualitySettingsConfig
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.idl.player.queueitem.IBaseQueueItem
import com.talrabex.music.common.idl.player.queueitem.asBasePlayable
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.toQueueItemStatusChangeContext
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.currentPlayable
import com.talrabex.player.api.playercontroller.isPreview
import com.talrabex.player.api.playercontroller.observeOnPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo

class AutoSkipPlugin : BasePlayerControllerService(), IAutoSkipPlugin {

    private val mLogger = HostLogger("AutoSkipPlugin", "AutoSkipPlugin@${hashCode()}")

    /**
     * Fires on any membership change and passes no id list, so the clearing helpers treat it as a
     * change to the whole queue.
     */
    private val mEntitlementListener2 = object : IMembershipStateListener {
        override fun onMemberShipStateChange(membership: NetMembership?, benefitInfo: NetBenefitBaseInfo?) {
            handleEntitlementChanged()
        }
    }

    private val mPlayerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(queueItem: IQueueItem?) {
            handlePlayableChanged(queueItem.asPlayable())
        }

        override fun onPlaybackTimeChanged(playable: IPlayable, time: Long) {
            handlePlaybackTimeChanged(playable, time)
        }

        // Only this context type is handled; the "entitlementChange" context this class posts
        // itself does not match, so it is ignored here.
        override fun onQueueItemStatusChange(queueItemIdList: List<String>, context: IQueueItemStatusChangeContext) {
            if (context.type != "checkTriggeredQueueItemUpdate") {
                return
            }

            handleEntitlementChanged(queueItemIdList)
        }
    }

    private val mCompositeDisposable: CompositeDisposableSafe = CompositeDisposableSafe()

    /**
     * A null list means the whole queue, and all three clearing steps run before the restart or
     * refresh decision below.
     */
    private fun handleEntitlementChanged(queueItemIdList: List<String>? = null) {
        playerController?.runInPlayerThread {
            val currentPlayable = it.currentPlayable ?: return@runInPlayerThread
            val avInfo = it.getAVInfo()
            val mediaResType = avInfo?.mediaResType

            // Example: with ["a"], preview info and entitlement display info are left untouched
            // and only item "a" loses preload quality. With null, all three clears cover every
            // item in realQueue.
            maybeClearQueuePreviewPlayerInfo(queueItemIdList)
            maybeClearQueuePreloadQuality(queueItemIdList)
            maybeClearEntitlementDisplayInfo(queueItemIdList)

            // 补充场景：目前切歌播放中，权益变化导致需要切换内容，需要手动 stop + play
            if (currentPlayable.isCandidatePreview == false
                && mediaResType == MediaResType.PREVIEW
            ) {
                // Read before stop, because the player is stopped afterwards and the check would
                // no longer tell whether to resume.
                val isPlaying = it.isPlaying()
                currentPlayable.asBasePlayable()?.apply {
                    // Drops the cached video model info of the current item, so the stop/play
                    // below does not reuse the preview resource already loaded.
                    clearAllVideoModelInfo()
                }
                it.stop(StopReason.EntitlementChange)
                if (isPlaying) {
                    it.play(PlayReason.EntitlementChange)
                }
                // This path skips the server refresh and the position correction below.
                return@runInPlayerThread
            }

            // 权益变化后，从服务端更新当前 queueItem
            (currentPlayable as? IBaseQueueItem)?.apply {
                // Notifies only when the server reports updated == true; errors are just logged.
                // The subscription is tracked so onUnRegister can dispose a pending refresh.
                updateMediaByServer()?.observeOnPlayer(playerController)
                    ?.subscribe({ updated ->
                        if (updated) {
                            // queueItem 更新后触发 queueItem 状态更新
                            "entitlementChange"
                                .toQueueItemStatusChangeContext()
                                .let { context ->
                                    playerController?.notifyQueueItemStatusChange(listOf(currentPlayable.queueItemId), context)
                                }
                        }
                    }, { e ->
                        mLogger.e(e) { "handleEntitlementChanged checkQueueItem: $currentPlayable, " }
                    })?.addTo(mCompositeDisposable)
            }

            // 纠偏播放进度
            if (it.isPreview()) {
                // If either bound is missing, nothing is corrected. Example with window
                // 30000..60000: 10000 seeks to 30000, 70000 seeks to 60000, and 45000 is left
                // alone.
                val playTime = it.playbackTime
                val previewStartTime = currentPlayable.previewStartTime?.toLong() ?: return@runInPlayerThread
                val previewEndTime = currentPlayable.previewEndTime?.toLong() ?: return@runInPlayerThread

                if (previewStartTime <= playTime && playTime <= previewEndTime) {
                    return@runInPlayerThread
                }

                if (playTime < previewStartTime) {
                    playerController?.seekToTime(previewStartTime.toLong())
                } else {
                    playerController?.seekToTime(previewEndTime)
                }
            }
        }
    }

    private fun handlePlayableChanged(playable: IPlayable?) {
        // Acts only in preview mode, seeking the new item to getPlayStartTime. A null item or null
        // start time leaves the position unchanged.
        if (!playerController.isPreview()) {
            return
        }
        val previewStartTime = playable?.getPlayStartTime() ?: return
        playerController?.seekToTime(previewStartTime.toLong())
    }

    private fun handlePlaybackTimeChanged(playable: IPlayable, time: Long) {
        if (maybeSkipByPreview(playable, time)) {
            mLogger.d { "handlePlaybackTimeChanged(), skip by preview" }
        }
    }

    /**
     * Runs only for a null or empty list, unlike the preload quality step, where an empty list
     * does nothing. It clears every item's entitlement info and sends one "entitlementChange"
     * notification listing all their ids.
     */
    private fun maybeClearEntitlementDisplayInfo(queueItemIdList: List<String>?) {
        if (!queueItemIdList.isNullOrEmpty()) {
            return
        }
        val items = playerController?.realQueue ?: return
        // 10 is only the initial capacity; the list grows to the queue size.
        val queueItemIdList = ArrayList<String>(10)
        items.forEach {
            it.asBaseQueueItem()?.clearEntitlementInfo()
            queueItemIdList.add(it.queueItemId)
        }

        "entitlementChange"
            .toQueueItemStatusChangeContext()
            .let { context ->
                playerController?.notifyQueueItemStatusChange(queueItemIdList, context)
            }
    }

    /**
     * queueItemIdList = null 则清理所有 preloadQuality
     * queueItemIdList.isEmpty() 则不处理
     * queueItemIdList.isNotEmpty() 则仅处理变动项
     */
    private fun maybeClearQueuePreloadQuality(queueItemIdList: List<String>?) {
        // The whole step is switched off unless AutoQualitySettingsConfig.enableInternetSpeedOpt()
        // is true.
        if (!AutoQualitySettingsConfig.enableInternetSpeedOpt()) {
            return
        }
        if (queueItemIdList != null) {
            playerController?.realQueue.asPlayable()?.filter {
                queueItemIdList.contains(it.queueItemId)
            }?.let { playableList ->
                clearPreloadQuality(playableList)
            }
        } else {
            playerController?.realQueue.asPlayable()?.let {
                clearPreloadQuality(it)
            }
        }
    }

    /**
     * Resets the preload quality for both the DEFAULT and ONLY_AUDIO play modes.
     */
    private fun clearPreloadQuality(playableList: List<IPlayable>?) {
        playableList?.forEach { playable ->
            playable.setPreloadQuality(null, PlayModeType.DEFAULT)
            playable.setPreloadQuality(null, PlayModeType.ONLY_AUDIO)
        }
    }

    // 仅当 queueItemIdList 为空时，清理队列中所有试听的 videoModelInfo
    private fun maybeClearQueuePreviewPlayerInfo(queueItemIdList: List<String>?) {
        // Like the entitlement clear, this step handles only a null or empty list.
        if (!queueItemIdList.isNullOrEmpty()) {
            return
        }
        playerController?.realQueue.asPlayable()?.forEach {
            // Only the DEFAULT mode's info is checked, but a PREVIEW match clears all of that
            // item's video model info.
            val videoModelInfo = it.getVideoModelInfo(PlayModeType.DEFAULT)
            if (videoModelInfo?.getMediaResType() == MediaResType.PREVIEW) {
                it.asBasePlayable()?.clearAllVideoModelInfo()
            }
        }
    }

    /**
     * Returns true on every preview tick, even when a bound is missing and nothing is done, and
     * false only outside preview mode. Bounds are inclusive: with window 30000..60000, 60000 plays
     * on and 60001 triggers handleFakeCompletion.
     */
    private fun maybeSkipByPreview(playable: IPlayable, time: Long): Boolean {
        if (!playerController.isPreview()) {
            return false
        }
        val previewStartTime = playable.previewStartTime?.toLong() ?: return true
        val previewEndTime = playable.previewEndTime?.toLong() ?: return true

        // Both checks run on each tick, so an early position seeks forward once and later ticks
        // fall inside the window.
        if (time < previewStartTime) {
            playerController?.seekToTime(previewStartTime.toLong())
        }

        if (time > previewEndTime) {
            mLogger.i { "handlePlaybackTimeChanged(), preview end, time: $time, previewEndTime: $previewEndTime" }
            playerController?.handleFakeCompletion(StopReason.EntitlementConstraint)
        }
        return true
    }

    /**
     * Listener registration here is paired with removal in onUnRegister, so the player and
     * membership listeners are attached only while the service is registered.
     */
    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
        membershipService?.registerMembershipListener(mEntitlementListener2)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
        membershipService?.unregisterMembershipListener(mEntitlementListener2)
        // Disposing cancels server refresh subscriptions that are still pending, so their
        // callbacks no longer notify the controller.
        mCompositeDisposable.dispose()
    }
}
