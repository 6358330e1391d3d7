package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda
import wb.StringProvider

/**
 * Fixed text with no engine state attached, unlike the init and unknown variants.
 */
internal object DisableTextureSrLog : Lambda<String>(0), StringProvider<String> {

    override fun invoke(): String {
        return "SuperResolutionStrategy: disableTextureSR"
    }
}
