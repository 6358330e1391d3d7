/*
 * Extracts a BasicAVEventContext from queue items that host event contexts, and returns null
 * otherwise.
 */
package com.talrabex.music.common.arch.player.queueitem

import com.talrabex.music.common.arch.player.queueitem.tea.BasicAVEventContext
import com.talrabex.music.common.idl.tea.EventContextHost
import com.talrabex.player.api.queue.item.IQueueItem

fun IQueueItem.getAVEventContext(): BasicAVEventContext? {
    val host = this as? EventContextHost ?: return null
    return host.getEventContext() as? BasicAVEventContext
}

/**
 * Gives Java callers a static avEventContextOf that delegates to the extension.
 */
@JvmName("avEventContextOf")
fun getAVEventContext(queueItem: IQueueItem): BasicAVEventContext? = queueItem.getAVEventContext()
