/*
 * Outcome labels for a preload task, held as data-class instances so that two instances with the
 * same label are equal.
 */
package com.talrabex.player.api.preload

/**
 * 预加载出现的错误情况
 */
data class PreloadErrorType(val label: String) {
    /**
     * Labels mix camelCase and snake_case, so any caller that matches on label text must use these
     * exact strings.
     */
    companion object {
        val NO_PLAYER_INFO = PreloadErrorType("noPlayerInfo")
        val EXPIRED_PLAYER_INFO = PreloadErrorType("expired_player_info")
        val NO_VIDEO_MODEL = PreloadErrorType("noVideoModel")
        val NO_VIDEO_INFO = PreloadErrorType("noVideoInfo")
        val PLAYER_INFO = PreloadErrorType("playerInfo")
        val PRELOAD = PreloadErrorType("preload")
        val CANCEL = PreloadErrorType("cancel")
        val SUCCESS = PreloadErrorType("success")
        val TRY_DEFAULT_PLAYER_INFO = PreloadErrorType("try_default_player_info")
        val TRY_CLIP_PLAYER_INFO = PreloadErrorType("try_clip_player_info")
    }
}
