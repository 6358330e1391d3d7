package com.talrabex.player.api.queue

/**
 * item 自切下一首被拦截之后的结果
 */
data class AutoChangeToNextInterceptResult (
    /**
     * 是否无需继续处理
     */
    val isIntercepted: Boolean,
    /**
     * 拦截后是否继续播放, 只有isIntercepted: true 有意义
     */
    val willPlay: Boolean,
    /**
     * 拦截这次自动切下一首的原因
     */
    val errorCode: Int?
)
