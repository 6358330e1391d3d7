package com.talrabex.player.api.mediaplayer.seek

/**
 * seek 上下文
 * seekReason: seek 原因
 * seekTime: seek 时间
 */
data class SeekContext(
    val seekReason: SeekReason? = null,
    val seekTime: Long? = null,
    val extra: Any? = null
) {
    /**
     * Leaves out extra, so printing a context never calls toString on that payload.
     */
    override fun toString(): String {
        return "SeekContext(seekReason=${seekReason?.value}, seekTime=$seekTime)"
    }
}
