/*
 * Builds a message for a failed input-stream close while copying from assets, listing the asset
 * path and then the file path.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class CopyFromAssetsInputStreamCloseErrorLog(
    private val assetsPath: String,
    private val filePath: String
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "copyFromAssets2File inputStream?.close() error: assetsPath: $assetsPath, filePath: $filePath"
    }
}
