/*
 * A single shared instance returns the same constant super-resolution message on every call.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal object ConfigSuperResolutionNotEnableLog : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "SuperResolutionStrategy: setDataSource not enable sr"
    }
}
