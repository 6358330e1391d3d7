/*
 * Keeps one mutable event context per current queue item and fills it in from player callbacks. A
 * single listener is attached in onRegister and detached in onUnRegister, and it routes every
 * callback into a few private helpers. Navigation callbacks tag the target queue item with a
 * PlayAction, which is copied into the fresh context once that item becomes current. They also
 * record a FinishStatus on whatever context is current when the callback runs. When playback
 * stops, a finish status is filled in only if none was recorded, except that a pending sleep timer
 * always wins.
 */
package com.talrabex.player.impl.tea.audio.prepared

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.model.PathType
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.model.toPathType
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayAction
import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext
import com.talrabex.player.impl.util.toInt
import java.util.UUID

class PlayableStateDelegate : IPlayableStateDelegate , BasePlayerControllerService() {

    /**
     * Null until the first item becomes current or is prepared; replaced, never cleared, on each
     * item change.
     */
    private var mQueueItemEventContext: BizQueueItemEventContext? = null
    /**
     * Post-incremented into each new context, so after a play source change the first context gets
     * 0, the next 1, and so on.
     */
    private var mQueuePlayCount = 0
    /**
     * Last known path type, reused when a play reason has no path type of its own.
     */
    private var mPathType: PathType? = null

    private val mPlayerListener = object : IPlayerListener {

        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            handleCurrentPlayableChanged(item.asPlayable())
        }

        // Only the counter is reset; the existing context stays in place until the next item
        // change replaces it.
        override fun onPlaySourceChanged(playSource: PlaySource, releasePlay: Boolean) {
            //清空PlaySession相关
            mQueuePlayCount = 0
        }

        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            handlePlaybackStateChanged(playable, state)
        }

        /**
         * PlaySource即将变化时触发，此时oldPlaySource还是更新之前的
         * newPlaySource表示将要更新到的PlaySource
         */
        override fun onPlaySourceWillChange(
            oldPlaySource: PlaySource?,
            newPlaySource: PlaySource,
            releasePlay: Boolean,
            isSamePlayType: Boolean
        ) {
            // A releasing source change closes the current session as SHIFT; otherwise the finish
            // status is left as is.
            if (releasePlay) {
                updateOverState(FinishStatus.SHIFT)
            }
        }

        override fun onChangeToNext(
            playable: IQueueItem?,
            oldPlayable: IQueueItem?,
            newPlayable: IQueueItem?,
            playReason: PlayReason?
        ) {
            updateOverState(FinishStatus.NEXT)
            // Only completion and page auto-advance count as automatic; any other reason,
            // including null, is a manual NEXT.
            val playAction = if (playReason == PlayReason.PlayComplete || playReason == PlayReason.PlayPageAutoChangeToNext) {
                PlayAction.AUTO_PLAY
            } else {
                PlayAction.NEXT
            }
            // Tags the item passed as playable, not the context, so the action shows up in the
            // context built when that item becomes current.
            updatePlayActionType(playable, playAction)
        }

        override fun onChangeToPrev(
            playable: IQueueItem?,
            oldPlayable: IQueueItem?,
            newPlayable: IQueueItem?,
            playReason: PlayReason?
        ) {
            updateOverState(FinishStatus.PREVIOUS)
            updatePlayActionType(playable, PlayAction.PREVIOUS)
        }

        // Covers the case where playback is prepared before any item-change callback has created a
        // context.
        override fun onPrepared(playable: IPlayable) {
            //此时如果QueueItemEventContext还没有初始化，则代表播放的第一个
            if (mQueueItemEventContext == null) {
                handleCurrentPlayableChanged(playable)
            }
        }

        override fun onRenderStart(playable: IPlayable) {
            // Becomes null if the controller, its AV info or its media tag is missing.
            mQueueItemEventContext?.mediaTagName = getPlayerController()?.getAVInfo()?.mediaTag?.name
        }

        override fun onWillPause(playable: IPlayable, pauseReason: PauseReason) {
            mQueueItemEventContext?.pauseReason = pauseReason.overOperation
        }

        override fun onWillPlay(playable: IPlayable, playReason: PlayReason) {
            // Runs before the reason is stored, so the path type is updated even for reasons with
            // no action mapping below.
            updatePathType(playReason)
            mQueueItemEventContext?.playReason = playReason.reason
            // Reasons other than these two leave the item's play action unchanged.
            when (playReason) {
                PlayReason.CloseFloatBtn -> {
                    updatePlayActionType(playable, PlayAction.CLOSE_FLOATING_PLAYER)
                }
                PlayReason.BackToFeed -> {
                    updatePlayActionType(playable, PlayAction.SUB_PLAYER_SWITCH)
                }
            }
        }

        override fun onSetCurrentQueueItem(
            oldPlayable: IQueueItem?,
            newPlayable: IQueueItem?,
            playReason: PlayReason?
        ) {
            // Unlisted reasons, including null, change neither the finish status nor the play
            // action; only the first two branches close the current session.
            when (playReason) {
                PlayReason.ClickSheetQueue -> {
                    updateOverState(FinishStatus.SHIFT)
                    updatePlayActionType(newPlayable, PlayAction.CLICK_SHEET_QUEUE)
                }
                PlayReason.SwitchPlayType -> {
                    updateOverState(FinishStatus.CLICK_BAR)
                    updatePlayActionType(newPlayable, PlayAction.CLICK_BAR)
                }
                // A page click and inserting a search result are both reported as CLICK_PAGE.
                PlayReason.ClickPage,
                PlayReason.InsertSearchPlayableToQueue -> {
                    updatePlayActionType(newPlayable, PlayAction.CLICK_PAGE)
                }
                PlayReason.ClickButtonAll -> {
                    updatePlayActionType(newPlayable, PlayAction.CLICK_BUTTON_ALL)
                }
                PlayReason.ClickPlayButton,
                PlayReason.BottomBarPlayIcon -> {
                    updatePlayActionType(newPlayable, PlayAction.CLICK_BUTTON)
                }
                PlayReason.PullDown -> {
                    updatePlayActionType(newPlayable, PlayAction.PULL_DOWN)
                }
                PlayReason.CloseFloatBtn -> {
                    updatePlayActionType(newPlayable, PlayAction.CLOSE_FLOATING_PLAYER)
                }
            }
        }
    }

    /************************ 事件处理 *****************************/

    /**
     * - 重点：onCurrentQueueItemChanged 时候就会完成
     *         tea播放session的起始结束
     */
    private fun handleCurrentPlayableChanged(playable: IQueueItem?) {
        //重新创建PlaySession对应的上下文参数
        mQueueItemEventContext = BizQueueItemEventContext().apply {
            // Every field is rebuilt from scratch: a new random session id, a cleared finish
            // status, and the item's collected flag as 1 or 0, with 0 when the item is null.
            playSessionId = UUID.randomUUID().toString()
            finishStatus = null
            isRedCollected = playable?.isCollected()?.toInt() ?: 0
            // queue play index
            queuePlayIndex = getPlayerController()?.getCurrentIndex()
            // queue play count
            queuePlayCount = mQueuePlayCount++
            // queue loop mode
            mediaStartPlayMode = getPlayerController()?.getCurrentQueueLoopMode()?.teaValue
            // Picks up the action tagged on the item by an earlier navigation or play callback, or
            // null if none was tagged.
            playActionType = playable?.playAction
        }
    }

    private fun handlePlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
        when (state) {
            // Writes straight into the context rather than the item, overriding the action
            // recorded when the context was built.
            PlaybackState.PLAYBACK_STATE_PLAYING -> {
                //播放的操作是声音实体变化
                if (getPlayerController()?.playReason == PlayReason.EntitlementChange) {
                    mQueueItemEventContext?.playActionType = PlayAction.ENTITLEMENT_CHANGE
                }
            }

            PlaybackState.PLAYBACK_STATE_STOPPED -> {
                // A status set earlier, for example NEXT from onChangeToNext, is kept; only an
                // unset status falls back to ENTITLEMENT_CHANGE or FINISHED.
                val stopReason = mQueueItemEventContext?.finishStatus
                    ?: if (getPlayerController()?.stopReason == StopReason.EntitlementChange) {
                        FinishStatus.ENTITLEMENT_CHANGE
                    } else {
                        FinishStatus.FINISHED
                    }
                val leftTime = getPlayerController()?.getLeftSleepTimeData()
                // False when the controller or its sleep data is null.
                val isSleepTime = leftTime?.willSleepAfterPlay == true

                // With a sleep pending, a stop after NEXT is still recorded as SLEEP_TIME_OUT.
                updateOverState(
                    //优先级最高的定时停止
                    if (isSleepTime) FinishStatus.SLEEP_TIME_OUT else stopReason
                )
            }
            else -> {
            }
        }
    }

    /**
     * update play session 信息
     */
    private fun updateOverState(finishStatus: FinishStatus?) {
        // No-op while no context exists, so statuses reported before the first item are dropped.
        mQueueItemEventContext?.finishStatus = finishStatus
    }


    private fun updatePathType(playActionType: PlayReason) {
        // For example, a reason whose toPathType is null keeps the previous path type instead of
        // clearing it.
        val pathType: PathType? = playActionType.toPathType() ?: mPathType
        mPathType = pathType
        mQueueItemEventContext?.pathType = pathType?.teaName
    }

    /**
     * 更新当前playable的playAction，
     */
    private fun updatePlayActionType(playable: IQueueItem?, playAction: PlayAction) {
        // Does nothing for a null item.
        playable?.playAction = playAction
    }

    /************************ 事件处理 *****************************/

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // The listener is attached only if the controller is available at registration.
        getPlayerController()?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // Mirrors onRegister, so callbacks stop reaching this delegate after unregistration.
        getPlayerController()?.removePlayerListener(mPlayerListener)
    }

    override fun getQueueItemEventContext(): BizQueueItemEventContext? {
        // Returns the live context, so later callbacks keep changing the object callers hold until
        // the next item change replaces it.
        return mQueueItemEventContext
    }
}
