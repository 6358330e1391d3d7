package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda
import wb.StringProvider

/**
 * status is the raw int code, printed unchanged.
 */
internal class VideoStatusExceptionLog(private val status: Int) : Lambda<String>(0), StringProvider<String> {

    override fun invoke(): String {
        return "onVideoStatusException() called with: status = [$status]"
    }
}
