/*
 * Wraps any string as an IQueueItemStatusChangeContext whose type is that string, for example
 * TYPE_LOAD_ENGINE_SOURCE.
 */
@file:JvmName("IQueueItemStatusChangeContextKt")

package com.talrabex.player.api.mediaplayer

fun String.toQueueItemStatusChangeContext(): IQueueItemStatusChangeContext =
    object : IQueueItemStatusChangeContext {
        override val type: String = this@toQueueItemStatusChangeContext
    }
