/*
 * Mutable holder for a request id, owner id and play source; reset returns it to its empty,
 * invalid state.
 */
package com.talrabex.music.car.home.me.data

import com.talrabex.player.api.queue.souce.PlaySource

/**
 * 稳定内容数据结构
 */
class StableEntranceContent {
    var requestId: String = ""
    var ownerId: String = ""
    var playSource: PlaySource? = null

    /**
     * Only playSource decides validity; empty ids still pass.
     */
    fun isValid(): Boolean {
        return playSource != null
    }

    fun reset() {
        requestId = ""
        ownerId = ""
        playSource = null
    }

    override fun toString(): String {
        return "StableEntranceContent(requestId='$requestId', ownerId='$ownerId', playSource=${playSource?.rawId})"
    }
}
