/*
 * Models the player's loading phases and converts integer load-state codes into them; isLoading
 * counts only stalled and play-start as still loading.
 */
package com.talrabex.player.api.mediaplayer

enum class LoadingState {
    LOAD_STATE_PLAYABLE,  // 加载中但能缓冲时继续播放
    LOAD_STATE_STALLED,  // 由于加载未处于预期播放状态时画面加载卡顿
    LOAD_STATE_ERROR,  // 画面加载错误，播放器已停止
    LOAD_STATE_PLAY_START,  //下发播放请求
    LOAD_STATE_RENDER_START; //start render


    fun isLoading(): Boolean {
        return when(this) {
            LOAD_STATE_STALLED, LOAD_STATE_PLAY_START -> true
            else -> false
        }
    }

    companion object {
        /**
         * Only codes 1 and 2 map directly, and any other value, such as 0 or 3, yields
         * LOAD_STATE_ERROR, so PLAY_START and RENDER_START never come from this conversion.
         */
        fun from(loadState: Int): LoadingState {
            return when (loadState) {
                1 -> LOAD_STATE_PLAYABLE
                2 -> LOAD_STATE_STALLED
                else -> LOAD_STATE_ERROR
            }
        }
    }
}
