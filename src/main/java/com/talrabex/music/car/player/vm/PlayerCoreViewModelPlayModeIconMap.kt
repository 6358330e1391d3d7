/*
 * Maps a queue loop mode to an Int icon resource through the toIconRes extension, in the androidx
 * Function form.
 */
package com.talrabex.music.car.player.vm

import androidx.arch.core.util.Function
import com.talrabex.music.car.player.utils.toIconRes
import com.talrabex.player.api.queue.loopmode.QueueLoopMode

class PlayerCoreViewModelPlayModeIconMap : Function<QueueLoopMode, Int> {
    override fun apply(mode: QueueLoopMode): Int {
        return mode.toIconRes()
    }
}
