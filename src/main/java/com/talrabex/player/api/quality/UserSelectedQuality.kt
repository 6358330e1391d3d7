/*
 * Models the user's quality choice by label, with a fixed auto choice and label lookup through
 * PlayerQualityManager.
 */
package com.talrabex.player.api.quality

import com.google.gson.annotations.SerializedName
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager

/**
 * 具备语义的用户选择的画质
 */
data class UserSelectedQuality(
    @SerializedName("label")
    val label: String,
) {
    companion object {
        val AUTO = UserSelectedQuality("auto")

        /**
         * 通过 [value] 匹配 label 获取用户选择的画质
         */
        fun of(value: String?): UserSelectedQuality? {
            // Null when the manager has no list or no label equals value.
            return PlayerQualityManager
                .getAllUserSelectedQuality()
                ?.firstOrNull { it.label == value }

        }
    }
}
