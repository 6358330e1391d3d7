/*
 * Formats a copy-from-assets failure message that includes both paths, each after its own label.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class CopyFromAssetsErrorLog(
    private val assetsPath: String,
    private val filePath: String
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "copyFromAssets2File error: assetsPath: $assetsPath, filePath: $filePath"
    }
}
