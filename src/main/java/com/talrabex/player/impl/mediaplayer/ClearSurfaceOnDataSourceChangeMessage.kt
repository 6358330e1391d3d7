/*
 * A stateless zero-argument function that returns a fixed log message about clearing the surface
 * when the data source changes.
 */
package com.talrabex.player.impl.mediaplayer

import kotlin.jvm.internal.Lambda

object ClearSurfaceOnDataSourceChangeMessage : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "clearSurfaceOnDataSourceChange"
    }
}
