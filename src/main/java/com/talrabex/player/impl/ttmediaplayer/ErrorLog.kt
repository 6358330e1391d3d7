/*
 * Formats an error callback message; a null error is printed literally, as "error = [null]".
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.utils.Error
import kotlin.jvm.internal.Lambda

internal class ErrorLog(private val error: Error?) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onError() called with: error = [$error]"
    }
}
