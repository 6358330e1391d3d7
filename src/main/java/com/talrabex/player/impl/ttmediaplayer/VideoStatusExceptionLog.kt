/*
 * Formats a video status exception message that shows only the raw integer status in brackets.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class VideoStatusExceptionLog(private val status: Int) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onVideoStatusException() called with: status = [$status]"
    }
}
