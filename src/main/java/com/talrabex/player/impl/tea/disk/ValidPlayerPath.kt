package com.talrabex.player.impl.tea.disk

import json.JsonName
import com.talrabex.player.impl.tea.BaseEvent

/**
 * 有效播放目录
 */
class ValidPlayerPath(
        @JsonName("path_name")
        val pathName: String,
        @JsonName("size")
        val size: Long,
        @JsonName("enable_personalization")
        val enablePersonalization: Int
): BaseEvent("valid_player_path")
