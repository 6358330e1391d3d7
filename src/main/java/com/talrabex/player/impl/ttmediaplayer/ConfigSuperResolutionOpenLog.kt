/*
 * Constant-message object; because it holds no state, one instance is reused instead of allocating
 * one per call.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal object ConfigSuperResolutionOpenLog : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "SuperResolutionStrategy: setDataSource open sr"
    }
}
