package com.talrabex.player.api.preload

/**
 * 预加载取消时的上下文，携带取消错误码
 */
data class CancelContext(val cancelErrorCode: Int)
