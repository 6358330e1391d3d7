/*
 * One shared instance that always returns the same super-resolution config log message.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal object ConfigSuperResolutionLog : Lambda<String>(0), () -> String {
    override fun invoke(): String = "SuperResolutionStrategy: config super resolution"
}
