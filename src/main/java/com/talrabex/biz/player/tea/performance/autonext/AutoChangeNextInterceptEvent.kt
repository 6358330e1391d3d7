package com.talrabex.biz.player.tea.performance.autonext

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent

class AutoChangeNextInterceptEvent(
    @SerializedName("error_code")
    val errorCode: Int?,
    // 是否会播放
    @SerializedName("will_play")
    val willPlay: Int
) : BasePlayingPerformanceEvent(
    "auto_change_next_intercept",
)
