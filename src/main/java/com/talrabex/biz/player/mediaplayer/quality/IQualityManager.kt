package com.talrabex.biz.player.mediaplayer.quality

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.IPlayerQualityManager
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * Adds the config-backed quality lookups to the player-facing manager.
 */
interface IQualityManager : IPlayerQualityManager {
    fun getLowestUserSelectedQuality(): UserSelectedQuality

    fun getUserSelectedQualityDowngradeMap(): Map<UserSelectedQuality, UserSelectedQuality>

    fun canPlayWithAudioEffect(userSelectedQuality: UserSelectedQuality, effectConfigData: EffectConfigData): Boolean

    fun convertToQuality(quality: UserSelectedQuality, isVip: Boolean): Quality?
}
