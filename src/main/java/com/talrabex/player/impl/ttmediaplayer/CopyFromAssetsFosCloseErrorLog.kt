/*
 * Formats a message about a failed fos close during an asset copy, naming the asset path and the
 * file path.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class CopyFromAssetsFosCloseErrorLog(
    private val assetsPath: String,
    private val filePath: String
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "copyFromAssets2File fos?.close() error: assetsPath: $assetsPath, filePath: $filePath"
    }
}
