/*
 * Pairs a user-selected quality with the Result of changing to it.
 */
package com.talrabex.music.car.player.model

import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.quality.UserSelectedQuality

data class ChangeUserSelectedQualityResult(
    val userSelectedQuality: UserSelectedQuality,
    val result: Result
)
