/*
 * Null-tolerant extensions that cast an IQueueItem to IBaseQueueItem or IBasePlayable and read
 * through it. A null receiver or another item type yields null from the getters and false from the
 * checks.
 */
@file:JvmName("QueueItemExtKt")

package com.talrabex.music.common.idl.player.queueitem

import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.tea.Scene
import com.talrabex.player.api.queue.item.IQueueItem

fun IQueueItem?.asBasePlayable(): IBasePlayable? {
    return this as? IBasePlayable
}

fun IQueueItem?.asBaseQueueItem(): IBaseQueueItem? {
    return this as? IBaseQueueItem
}

val IQueueItem?.netItemName: NetItemName?
    get() {
        return this.asBaseQueueItem()?.netItemType
    }

/**
 * JvmName stops this function clashing on the JVM with the netItemName property getter, which has
 * the same signature.
 */
@JvmName("netItemNameOf")
fun IQueueItem?.getNetItemName(): NetItemName? = netItemName

/**
 * 判断当前item是否需要进行shark请求
 */
fun IQueueItem?.needRequestShark(): Boolean {
    return this.asBaseQueueItem()?.needRequestShark() ?: false
}

// 判断当前item是否需要记录会话行为
fun IQueueItem?.needRecordSessionBehavior(): Boolean {
    return this.asBasePlayable()?.needRecordSessionBehavior() ?: false
}

val IQueueItem?.sceneName: Scene?
    get() {
        return this.asBaseQueueItem()?.getEventContext()?.sceneName
    }
