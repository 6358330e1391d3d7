/*
 * Lets a preload task carry its caller's name, which may be null.
 */
package com.talrabex.player.api.preload

/**
 * 提供预加载时的调用方的一些信息
 */
interface IPreloadCallerContext {
    val callerName: String?
}
