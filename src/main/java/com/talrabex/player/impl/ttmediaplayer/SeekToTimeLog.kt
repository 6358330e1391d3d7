/*
 * Puts seek progress and a seek time into a log message; the time is printed under the offset
 * label.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class SeekToTimeLog(
    private val progress: Float,
    private val seekTime: Int
) :
    Lambda<String>(0), () -> String {
    override fun invoke(): String = "seekTo -> process: $progress, offset: ${seekTime}"
}
