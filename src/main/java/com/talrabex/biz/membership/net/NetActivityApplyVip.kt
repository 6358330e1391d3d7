/*
 * Holds an activity's dates, claim count, last-claim time and calendar entries as parsed from
 * JSON, and decides against the server clock whether the activity is running and whether today's
 * claim is still open. isTodayNeedApply builds on isActivityAvailable, so a missing start_time_sec
 * or end_time_sec makes both return false.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.util.DateUtil
import com.talrabex.music.common.arch.util.toSecond
import com.talrabex.music.common.idl.entity.commerce.NetVipCalendarDate

data class NetActivityApplyVip(
    /* 活动开始日期 */
    @SerializedName("start_date")
    val startDate: String? = null,
    /* 活动结束日期 */
    @SerializedName("end_date")
    val endDate: String? = null,
    /* 已领取几天 */
    @SerializedName("applied_cnt")
    val appliedCnt: Int? = null,
    /* 最后一次领取的日期 */
    @SerializedName("latest_apply_date")
    val latestApplyDate: String? = null,
    /* 活动开始时间秒 */
    @SerializedName("start_time_sec")
    val startTimeSec: Long? = null,
    /* 活动结束时间秒 */
    @SerializedName("end_time_sec")
    val endTimeSec: Long? = null,
    /* 最后一次领取的时间秒 */
    @SerializedName("latest_apply_time_sec")
    val latestApplyTimeSec: Long? = null,
    @SerializedName("calendar_dates")
    val calendarDate: List<NetVipCalendarDate>? = null,
    @SerializedName("activity")
    val activity: String? = null,
){
    /**
     * 这个活动是不是有效的
     */
    fun isActivityAvailable() : Boolean{
        val curSecond = ServerTimeSynchronizer.getServerUTCMillis().toSecond()
        // The window is half-open. With startTimeSec 100 and endTimeSec 200, a current second of
        // 100 is inside and 200 is outside.
        return startTimeSec != null && startTimeSec <= curSecond && endTimeSec != null && endTimeSec > curSecond
    }

    /**
     * 今天是否需要申请
     */
    fun isTodayNeedApply() : Boolean{
        // latestApplyTimeSec is in seconds, so it is multiplied by 1000 to give milliseconds for
        // DateUtil.inToday. A missing value is passed as 0L.
        return isActivityAvailable() && !DateUtil.inToday(latestApplyTimeSec?.let { it * 1000 } ?: 0L)
    }

    /**
     * This override replaces the data-class toString and leaves out calendarDate and activity. The
     * generated equals and hashCode still cover every property.
     */
    override fun toString(): String {
        return "NetActivityApplyVip(startDate=$startDate, endDate=$endDate, appliedCnt=$appliedCnt, latestApplyDate=$latestApplyDate, startTimeSec=$startTimeSec, endTimeSec=$endTimeSec, latestApplyTimeSec=$latestApplyTimeSec)"
    }
}
