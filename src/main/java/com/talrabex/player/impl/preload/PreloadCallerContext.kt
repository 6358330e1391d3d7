/*
 * Implements IPreloadCallerContext by returning the name given at construction as callerName.
 */
package com.talrabex.player.impl.preload

import com.talrabex.player.api.preload.IPreloadCallerContext

//预加载上下文
class PreloadCallerContext(private val mName: String) : IPreloadCallerContext {
    override val callerName: String get() {
        return mName
    }
}
