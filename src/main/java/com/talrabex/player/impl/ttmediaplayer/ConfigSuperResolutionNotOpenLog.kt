/*
 * Stateless shared instance that returns one constant super-resolution message on each invocation.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal object ConfigSuperResolutionNotOpenLog : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "SuperResolutionStrategy: setDataSource not open sr"
    }
}
