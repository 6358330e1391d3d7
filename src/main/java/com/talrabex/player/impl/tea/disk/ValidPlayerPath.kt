package com.talrabex.player.impl.tea.disk

import com.google.gson.annotations.SerializedName
import com.talrabex.player.impl.tea.BaseEvent

/**
 * 有效播放目录
 */
class ValidPlayerPath(
        @SerializedName("path_name")
        val pathName: String,
        @SerializedName("size")
        val size: Long,
        @SerializedName("enable_personalization")
        val enablePersonalization: Int
): BaseEvent("valid_player_path")
