/*
 * Pairs an entrance type with its content. Owner id, request id and play source are read from the
 * content on every access.
 */
package com.talrabex.music.car.home.me.adapter

import com.talrabex.music.car.home.me.data.StableEntranceContent
import com.talrabex.player.api.queue.souce.PlaySource

data class UiStableEntrance(
    val type: StableEntranceType,
    val content: StableEntranceContent,
) {
    val ownerId: String
        get() = content.ownerId

    val requestId: String
        get() = content.requestId

    val playSource: PlaySource?
        get() = content.playSource
}
