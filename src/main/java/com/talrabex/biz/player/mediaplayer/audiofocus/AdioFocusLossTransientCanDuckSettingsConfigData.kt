/*
 * Gson-mapped settings for lowering volume on a transient duckable focus loss; the getters fall
 * back to enabled and 0.3 whenever the JSON leaves a backing field null.
 */
package com.talrabex.biz.player.mediaplayer.audiofocus

import com.google.gson.annotations.SerializedName

class AdioFocusLossTransientCanDuckSettingsConfigData(
    // 是否开启配置
    @SerializedName("enable") private val enableValue: Boolean? = true,
    // 开启配置后降低到对应的百分比
    @SerializedName("to_volume_pct_when_duck") private val toVolumePctWhenDuckValue: Float? = 0.3f,
) {
    val isEnable: Boolean
        get() = enableValue ?: true

    val toVolumePctWhenDuck: Float
        get() = toVolumePctWhenDuckValue ?: 0.3f
}
