/*
 * Keeps an auto-range-read type and offset, and puts them into a log message only when invoked.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class AutoRangeReadLog(private val type: Int, private val autoRangeOffset: Long) :
    Lambda<String>(0), () -> String {
    override fun invoke(): String = "setAutoRangeRead: type=${type}, auto_range_offset=${autoRangeOffset}"
}
