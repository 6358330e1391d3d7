/*
 * Puts the surface and engine passed in into a log message when invoked; either may be null.
 */
package com.talrabex.player.impl.ttmediaplayer

import android.view.Surface
import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda

internal class SetSurfaceLog(private val surface: Surface?, private val engine: TTVideoEngine?) :
    Lambda<String>(0), () -> String {
    override fun invoke(): String = "setSurface surface = $surface, this = $engine"
}
