/*
 * Defines the check settings stored under check_config: a recommendation-sample compensation
 * expiry in seconds and a next-count. Both fields are nullable, so a null from parsing falls back
 * through the getters to the same constants used as constructor defaults.
 */
package com.talrabex.biz.player.check

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.google.gson.annotations.SerializedName

/**
 * 2 * 60 * 60 = 7200 seconds, which is two hours.
 */
private const val DEFAULT_REC_SAMPLE_COMPENSATE_EXPIRE_DUR_S = 2 * 60 * 60L
private const val DEFAULT_REC_SAMPLE_NEXT_COUNT = 10

class CheckConfigData(
    @SerializedName("rec_sample_compensate_expire_dur_s")
    private val recSampleCompensateExpireDurSOrNull: Long? = DEFAULT_REC_SAMPLE_COMPENSATE_EXPIRE_DUR_S,

    @SerializedName("rec_sample_next_count")
    private val recSampleNextCountOrNull: Int? = DEFAULT_REC_SAMPLE_NEXT_COUNT
) {
    /**
     * A null stored value yields 7200 here instead of propagating null to callers.
     */
    val recSampleCompensateExpireDurS
        get() = recSampleCompensateExpireDurSOrNull ?: DEFAULT_REC_SAMPLE_COMPENSATE_EXPIRE_DUR_S

    val recSampleNextCount
        get() = recSampleNextCountOrNull ?: DEFAULT_REC_SAMPLE_NEXT_COUNT
}

val checkConfig: CheckConfigData by ObjectConfigDelegate(
    name = "check_config",
    defaultValue = CheckConfigData(),
    keepInSession = true,
    configManager = SettingsConfigManager
)
