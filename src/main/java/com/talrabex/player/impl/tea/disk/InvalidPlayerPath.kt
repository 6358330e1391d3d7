package com.talrabex.player.impl.tea.disk

import json.JsonName
import com.talrabex.biz.playing.player.disk.tea.InvalidPlayerPathReason
import com.talrabex.player.impl.tea.BaseEvent

/**
 * 无效播放目录
 */
class InvalidPlayerPath(
        @JsonName("path_name")
        val pathName: String,
        @JsonName("size")
        val size: Long,
        @JsonName("enable_personalization")
        val enablePersonalization: Int,
        @JsonName("invalid_reason")
        val invalidReason: InvalidPlayerPathReason,
        @JsonName("device_available_bytes")
        val deviceAvailableBytes: Long
): BaseEvent("invalid_player_path")
