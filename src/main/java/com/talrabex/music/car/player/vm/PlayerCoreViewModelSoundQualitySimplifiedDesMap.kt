/*
 * Maps a sound quality to its short title using the view model's sound quality manager. A null
 * quality, a null map or a missing key each yields an empty string.
 */
package com.talrabex.music.car.player.vm

import androidx.arch.core.util.Function
import com.talrabex.player.api.quality.Quality

class PlayerCoreViewModelSoundQualitySimplifiedDesMap(
    private val viewModel: PlayerCoreViewModel
) : Function<Quality?, String> {
    override fun apply(quality: Quality?): String {
        with(viewModel) {
            // The map is requested again on every apply, so each call reflects the manager's
            // current state.
            val qualityAndSimplifiedTitleMap = soundQualityManager.getQualityAndSimplifiedTitleMap()
            return quality?.let { qualityAndSimplifiedTitleMap?.get(it) } ?: ""
        }
    }
}
