/*
 * Stateless object returning the plain texture SR disable message, with no engine state detail.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal object DisableTextureSrLog : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "SuperResolutionStrategy: disableTextureSR"
    }
}
