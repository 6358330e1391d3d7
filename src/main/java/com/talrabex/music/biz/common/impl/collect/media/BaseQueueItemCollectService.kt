/*
 * Collects and uncollects batches of queue items. For each batch it builds two lists of
 * MediaSyncable-to-CollectState pairs, one for the states before and one for after, and hands both
 * to the inherited setStates together with a callback. That callback passes success or failure
 * back to the caller and logs a group event with the matching status and error code. Overrides of
 * onResult and onError decide which states are returned after a response and after an error.
 */
package com.talrabex.music.biz.common.impl.collect.media

import com.talrabex.biz.profile.profileService
import com.talrabex.music.biz.common.api.collect.media.IMediaCollectService
import com.talrabex.music.biz.common.api.collect.media.NetCollectActionType
import com.talrabex.music.biz.common.api.collect.media.collectState
import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.music.biz.common.api.sync.ISyncable
import com.talrabex.music.biz.common.impl.collect.tea.Status
import com.talrabex.music.biz.common.impl.sync.BaseBooleanSyncService
import com.talrabex.music.biz.common.impl.sync.CommonSyncCallback
import com.talrabex.music.biz.common.impl.sync.NotifyStrategy
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.arch.util.isNotTrue
import com.talrabex.music.common.idl.entity.media.toNetMediaWithDuration
import com.talrabex.music.common.idl.error.ILunaError
import com.talrabex.music.common.idl.error.code.CSError
import com.talrabex.music.common.idl.error.code.ClientError
import com.talrabex.music.common.idl.sync.CollectState
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * 通用的media收藏/取消收藏实现, 继承的service可以自行实现复写
 */
abstract class BaseQueueItemCollectService(
    notifyStrategy: NotifyStrategy = NotifyStrategy.FAKE
) : BaseBooleanSyncService<CollectState>(notifyStrategy), IMediaCollectService<CollectState> {

    override fun collect(
        queueItemList: Collection<IQueueItem>,
        pageEventContext: EventContext?,
        collectType: CollectType,
        onCollectSuccess: ((List<ISyncable>) -> Unit)?,
        onCollectFailed: ((ILunaError) -> Unit)?
    ) {
        // The check runs before any state is built. An unauthorized user gets a NEED_LOGIN error
        // through the callback, and setStates is never called.
        if (profileService?.isAuthorized().isNotTrue()) {
            val error = ClientError.NEED_LOGIN.toLunaError("need login")
            onCollectFailed?.invoke(error)
            return
        }

        // The scene name comes from the first item that has an AV event context, or else from the
        // page context. It may end up null.
        val sceneName = queueItemList.find { it.getAVEventContext() != null }?.getAVEventContext()?.sceneName?.sceneName
            ?: pageEventContext?.sceneName?.sceneName

        val actionType = collectType.toCollectActionType()
        // This is a snapshot of each item's current collectState, kept in the same order as
        // newStates.
        val oldStates = queueItemList.map { MediaSyncable(it.toNetMediaWithDuration(), sceneName, actionType) to it.collectState }

        val newStates = queueItemList.map {
            val collected = it.collectState.isCollected
            // The count goes up only for items that are not yet collected, so collecting again
            // leaves it alone. For example, collected with a count of 5 stays at 5, while
            // uncollected with 5 becomes 6.
            val count = it.collectState.collectCount + if (collected) 0 else 1
            MediaSyncable(it.toNetMediaWithDuration(), sceneName, actionType) to CollectState(
                isCollected = true,
                collectCount = count
            )
        }

        // Both branches tell the caller first and then log. On failure the throwable is converted
        // once, and its code is both reported and logged.
        setStates(oldStates, newStates, object : CommonSyncCallback() {
            override fun onSuccess(syncables: List<ISyncable>) {
                onCollectSuccess?.invoke(syncables)
                queueItemList.logGroupCollectEvent(Status.SUCCESS, CSError.OK, collectType, pageEventContext)
            }

            override fun onFailed(throwable: Throwable) {
                val lunaError = throwable.toLunaError()
                onCollectFailed?.invoke(lunaError)
                queueItemList.logGroupCollectEvent(Status.FAIL, lunaError.code, collectType, pageEventContext)
            }
        })
    }

    override fun onError(
        t: Throwable,
        oldStates: List<Pair<ISyncable, CollectState>>?
    ): List<Pair<ISyncable, CollectState>> {
        // Returns the old states it is given, or an empty list when they are null.
        return oldStates ?: listOf()
    }

    override fun unCollect(
        queueItemList: Collection<IPlayable>,
        pageEventContext: EventContext?,
        collectType: CollectType,
        onUnCollectSuccess: (() -> Unit)?,
        onUnCollectFailed: ((ILunaError) -> Unit)?
    ) {
        if (profileService?.isAuthorized().isNotTrue()) {
            val error = ClientError.NEED_LOGIN.toLunaError("need login")
            onUnCollectFailed?.invoke(error)
            return
        }

        // Unlike collect, this takes the scene name only from the page context.
        val sceneName = pageEventContext?.sceneName?.sceneName

        val actionType = collectType.toCollectActionType()
        val oldStates = queueItemList.map { MediaSyncable(it.toNetMediaWithDuration(), sceneName, actionType) to it.collectState }

        // Only collected items get a new state, so newStates can be shorter than oldStates. Each
        // count drops by one, for example from 3 to 2.
        val newStates = queueItemList.filter {
            it.collectState.isCollected
        }.map {
            MediaSyncable(it.toNetMediaWithDuration(), sceneName, actionType) to CollectState(
                isCollected = false,
                collectCount = it.collectState.collectCount - 1
            )
        }

        setStates(oldStates, newStates, object : CommonSyncCallback() {
            override fun onSuccess(syncables: List<ISyncable>) {
                onUnCollectSuccess?.invoke()
                queueItemList.logGroupCancelCollectEvent(Status.SUCCESS, CSError.OK, collectType, pageEventContext)
            }

            override fun onFailed(throwable: Throwable) {
                val lunaError = throwable.toLunaError()
                onUnCollectFailed?.invoke(lunaError)
                queueItemList.logGroupCancelCollectEvent(Status.FAIL, lunaError.code, collectType, pageEventContext)
            }
        })
    }

    override fun onResult(response: List<ISyncable>, states: List<Pair<ISyncable, CollectState>>): List<Pair<ISyncable, CollectState>> {
        // Keeps only the states whose syncable is in the response. The in check compares with
        // equals.
        return states.filter {
            it.first in response
        }
    }

    /**
     * Maps the source of a collect action to a network action type. Taps from the system
     * notification and from the media session both count as background clicks, and any other type
     * becomes OTHER.
     */
    private fun CollectType.toCollectActionType(): NetCollectActionType {
        return when (this) {
            CollectType.CLICK_HEART_FROM_PLAYER -> NetCollectActionType.CLICK_HEART_FROM_PLAYER
            CollectType.DOUBLE_CLICK_FROM_PLAYER -> NetCollectActionType.DOUBLE_CLICK_FROM_PLAYER
            CollectType.CLICK_SYSTEM_NOTIFICATION, CollectType.MEDIA_SESSION -> NetCollectActionType.CLICK_FROM_BACKGROUND
            else -> NetCollectActionType.OTHER
        }
    }
}
