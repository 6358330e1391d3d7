package com.talrabex.biz.player.tea.biz.base

import aa.c_2
import com.talrabex.biz.player.tea.biz.BasePlayingBizEvent
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * 播放结束-公用事件描述类
 *
 * @property duration 实际播放时长
 */
open class BaseOverEvent(
    name: String,
    userSelectedQuality: UserSelectedQuality?,
    playQuality: Quality?,
    playBitrate: Int?,
    @c_2("duration") val duration: Int,
    @c_2("duration_pct") var durationPct: Float,
    @c_2("duration_v2") val durationV2: Int,
    @c_2("duration_gap") val durationGap: Int,
    @c_2("group_duration") val groupDuration: Int,
    @c_2("group_duration_pct") val groupDurationPct: Float,
    @c_2("artist_id") val artistId: String?,
    @c_2("is_background") val isBackground: Int,
    @c_2("queue_type") val queueType: String?
) : BasePlayingBizEvent(name, userSelectedQuality, playQuality, playBitrate) {

    /**
     * Unlike the constructor values, these risk-check fields start null. They are filled only by
     * assignment after construction.
     */
    @c_2("pre_risk_result")
    var preRiskResult: Int? = null

    @c_2("risk_result")
    var riskResult: Int? = null

    @c_2("mcheck_log_id")
    var mcheckLogId: String? = null

    @c_2("pre_mcheck_log_id")
    var preMcheckLogId: String? = null
}
