package com.talrabex.player.impl.tea.disk

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.player.disk.tea.InvalidPlayerPathReason
import com.talrabex.player.impl.tea.BaseEvent

/**
 * 无效播放目录
 */
class InvalidPlayerPath(
        @SerializedName("path_name")
        val pathName: String,
        @SerializedName("size")
        val size: Long,
        @SerializedName("enable_personalization")
        val enablePersonalization: Int,
        @SerializedName("invalid_reason")
        val invalidReason: InvalidPlayerPathReason,
        @SerializedName("device_available_bytes")
        val deviceAvailableBytes: Long
): BaseEvent("invalid_player_path")
