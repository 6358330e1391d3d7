package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda
import wb.StringProvider

/**
 * Fixed text only; no detail of the network client is included.
 */
internal object NetworkClientLog : Lambda<String>(0), StringProvider<String> {

    override fun invoke(): String {
        return "setNetworkClient"
    }
}
