package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda
import wb.StringProvider

/**
 * This message names the input stream close step, so close failures read apart from copy failures.
 */
internal class CopyFromAssetsInputStreamCloseErrorLog(
    private val assetsPath: String,
    private val filePath: String
) : Lambda<String>(0), StringProvider<String> {

    override fun invoke(): String {
        return "copyFromAssets2File inputStream?.close() error: assetsPath: $assetsPath, filePath: $filePath"
    }
}
