/*
 * Object holding no fields; each invoke returns the same fixed super-resolution log text.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal object ConfigSuperResolutionNotSetLog : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "SuperResolutionStrategy: setDataSource not set sr"
    }
}
