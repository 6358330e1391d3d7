/*
 * Puts a cache file path into a log message when invoked; a null path prints as null.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class CacheFilePathLog(private val path: String?) : Lambda<String>(0), () -> String {
    override fun invoke(): String = "CacheFilePathListener, path: $path"
}
