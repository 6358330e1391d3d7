/*
 * Closed set of player error reasons. Each is a singleton carrying a string label, and toString
 * returns that label, so the object prints as it.
 */
package com.talrabex.player.api.model

sealed class ErrorReason (
    val overOperation: String
){
    /**
     * 客户端兜底错误
     */
    object RoughlyClientError: ErrorReason("roughly_client_error")

    /**
     * 播放器激活失败
     */
    object PlayerFailedActivate: ErrorReason("player_failed_activate")

    /**
     * 播放器加载卡顿
     */
    object PlayerLoadStateStalled: ErrorReason("player_load_state_stalled")

    override fun toString(): String {
        return overOperation
    }
}
