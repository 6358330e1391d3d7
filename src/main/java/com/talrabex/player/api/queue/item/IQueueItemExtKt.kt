/*
 * Safe casts to IPlayable. A single item that isn't playable gives null, a list drops its
 * non-playables, and a null list stays null.
 */
@file:JvmName("IQueueItemExtKt")

package com.talrabex.player.api.queue.item

fun IQueueItem?.asPlayable(): IPlayable?{
    return this as? IPlayable
}

fun List<IQueueItem>?.asPlayable(): List<IPlayable>?{
    return this?.mapNotNull {
        it as? IPlayable
    }
}
