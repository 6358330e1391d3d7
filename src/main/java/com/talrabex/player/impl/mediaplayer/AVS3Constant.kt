/*
 * Builds a fixed path to a model file in the app's cache directory.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.impl.util.ContextUtil

object AVS3Constant {

    /**
     * Evaluated once, on first access to AVS3Constant, then never recomputed.
     */
    val MODEL_FILE_PATH: String = ContextUtil.context.cacheDir.absolutePath + "/model.bin"

}
