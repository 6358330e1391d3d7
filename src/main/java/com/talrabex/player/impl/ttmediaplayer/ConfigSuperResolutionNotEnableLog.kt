package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda
import wb.StringProvider

/**
 * Stateless singleton whose fixed message takes no arguments and holds no state.
 */
internal object ConfigSuperResolutionNotEnableLog : Lambda<String>(0), StringProvider<String> {

    override fun invoke(): String {
        return "SuperResolutionStrategy: setDataSource not enable sr"
    }
}
