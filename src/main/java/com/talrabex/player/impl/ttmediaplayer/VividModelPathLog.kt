/*
 * One shared instance that puts the AVS3 model file path constant into a log message when invoked.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.talrabex.player.impl.mediaplayer.AVS3Constant
import kotlin.jvm.internal.Lambda

internal object VividModelPathLog : Lambda<String>(0), () -> String {
    override fun invoke(): String = "setVividModelPath(), MODEL_FILE_PATH: ${AVS3Constant.MODEL_FILE_PATH}"
}
