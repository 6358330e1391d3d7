package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda
import wb.StringProvider

/**
 * Always reports true, because the text does not depend on any argument.
 */
internal object HttpdnsFirstLog : Lambda<String>(0), StringProvider<String> {

    override fun invoke(): String {
        return "setHTTPDNSFirst: true"
    }
}
