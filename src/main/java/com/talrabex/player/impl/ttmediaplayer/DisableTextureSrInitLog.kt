/*
 * Stateless object whose fixed message reports texture SR disabling in an invalid init engine
 * state.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal object DisableTextureSrInitLog : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "SuperResolutionStrategy: disableTextureSR invalid engine_state=init"
    }
}
