/*
 * Formats a log line for an engine error from the numeric what and extra codes, plus optional
 * extra information.
 */
package com.talrabex.player.impl.mediaplayer

import kotlin.jvm.internal.Lambda

class HandleEngineErrorMessage(
    private val what: Int,
    private val extra: Int,
    private val extraInfo: Any?
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // A null extraInfo is printed as the text null.
        return "handleEngineError(), what: $what, extra: $extra, extraInfo: $extraInfo"
    }
}
