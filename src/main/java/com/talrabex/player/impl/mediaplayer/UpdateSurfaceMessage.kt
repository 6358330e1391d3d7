/*
 * Builds a log line, only when invoked, that records a surface update. The playable may be null,
 * and then it prints as null.
 */
package com.talrabex.player.impl.mediaplayer

import android.view.Surface
import com.talrabex.player.api.queue.item.IPlayable

internal class UpdateSurfaceMessage(
    private val surface: Surface,
    private val playable: IPlayable?
) : () -> String {
    override fun invoke(): String {
        return "updateSurface surface=$surface, playable=$playable"
    }
}
