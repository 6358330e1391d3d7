package com.talrabex.player.api.model

/**
 * 播放错误的补充参数
 */
data class PlayFailedContext(
        val isRenderStart: Boolean // 表示是否是 render_start 状态下报错的
)
