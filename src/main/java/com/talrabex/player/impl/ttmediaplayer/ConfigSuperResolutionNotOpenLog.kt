package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda
import wb.StringProvider

/**
 * Stateless singleton with fixed text; it takes no arguments and holds no state.
 */
internal object ConfigSuperResolutionNotOpenLog : Lambda<String>(0), StringProvider<String> {

    override fun invoke(): String {
        return "SuperResolutionStrategy: setDataSource not open sr"
    }
}
