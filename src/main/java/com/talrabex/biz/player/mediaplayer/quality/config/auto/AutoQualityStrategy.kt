/*
 * Pairs a minimum speed in KB with a network-type mapping, with 1024 as the constructor default.
 * compareTo subtracts the two floors and returns -1 early when either floor is null.
 */
package com.talrabex.biz.player.mediaplayer.quality.config.auto

import com.google.gson.annotations.SerializedName

/**
 * 网速达到下限时使用的音质策略
 */
class AutoQualityStrategy(
        @SerializedName("network_type")
        val networkType: NetworkTypeStrategy?,
        @SerializedName("internet_speed_lower_limit_kb")
        val internetSpeedLowerLimitKb: Int? = 1024
) : Comparable<AutoQualityStrategy> {
    override fun compareTo(other: AutoQualityStrategy): Int {
        return (this.internetSpeedLowerLimitKb ?: return -1) - (other.internetSpeedLowerLimitKb
                ?: return -1)
    }

}
