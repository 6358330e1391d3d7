/*
 * Helpers that cast a PlaySource or its builder to the business types; they return null, not
 * throw, when the object is another type.
 */
@file:JvmName("PlaySourceExtKt")

package com.talrabex.music.common.idl.player.queue

import com.talrabex.player.api.queue.souce.PlaySource

fun PlaySource.asBasePlaySource(): BasePlaySource? {
    return this as? BasePlaySource
}

/**
 * 通过[BasePlaySourceBuilder]构建不使用缓存队列的PlaySource
 */
fun PlaySource?.buildServerPlaySource(): PlaySource? {
    return (this?.getPlaySourceBuilder() as? BasePlaySourceBuilder)?.buildServerPlaySource()
}
