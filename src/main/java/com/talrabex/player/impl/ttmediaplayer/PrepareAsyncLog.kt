/*
 * Puts the prepareAsync URL and headers into a log message when invoked; null values print as
 * null.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class PrepareAsyncLog(private val url: String?, private val headers: Map<String, Any>?) : Lambda<String>(0), () -> String {
    override fun invoke(): String = "prepareAsync url:${url}, headers: $headers"
}
