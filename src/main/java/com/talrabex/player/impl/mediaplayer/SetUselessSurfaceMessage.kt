/*
 * Builds a log line, only when invoked, that records a useless surface being set, with its surface
 * and playable.
 */
package com.talrabex.player.impl.mediaplayer

import android.view.Surface
import com.talrabex.player.api.queue.item.IPlayable

internal class SetUselessSurfaceMessage(
    private val surface: Surface,
    private val playable: IPlayable
) : () -> String {
    override fun invoke(): String {
        return "setUselessSurface, surface=$surface, playable=$playable"
    }
}
