/*
 * Wraps the wrapper's tryPreRender as a no-argument action that retries pre-render with the
 * trigger fixed at construction.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.prerender.PreRenderTrigger

internal class PreloadDownloadStateChangedAction(
    private val wrapper: MediaPlayerWrapper,
    private val trigger: PreRenderTrigger
) : () -> Unit {
    override fun invoke() {
        wrapper.tryPreRender(trigger)
    }
}
