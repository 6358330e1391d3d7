/*
 * Maps a play source to its name, or to an empty string when the source or its name is null.
 */
package com.talrabex.music.car.player.vm

import androidx.arch.core.util.Function
import com.talrabex.player.api.queue.souce.PlaySource

class PlayerCoreViewModelSpecialSourceNameMap : Function<PlaySource?, String> {
    override fun apply(source: PlaySource?): String {
        return source?.name ?: ""
    }
}
