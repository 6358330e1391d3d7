/*
 * Analytics event named luna_profile_performance_event through BaseEvent. It carries the timing
 * breakdown of one profile authorization run, and ProfilePerformanceMonitor.onAuthorizeFinish
 * fills every field. start_time and end_time are wall-clock epoch milliseconds. Each per-step
 * *_time field is the milliseconds elapsed since start_time, and each *_duration is that step's
 * end offset minus its start offset.
 */
package com.talrabex.biz.profile.performance

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

class ProfilePerformanceEvent : BaseEvent("luna_profile_performance_event") {
    @SerializedName("start_time")
    var profileAuthorizeStartTime: Long = 0L

    @SerializedName("end_time")
    var profileAuthorizeEndTime: Long = 0L

    @SerializedName("duration")
    var profileAuthorizeDuration:Long = 0L

    /**
     * Total duration minus the offset at which the auth code arrived, so the time spent before the
     * auth code is left out.
     */
    @SerializedName("user_feeling_waiting_time")
    var profileAuthorizeFellingWaitingTime: Long = 0L

    @SerializedName("success")
    var success: Boolean = false

    /**
     * Null when the run reports no error code.
     */
    @SerializedName("error_code")
    var errorCode: Int? = null

    @SerializedName("error_msg")
    var msg: String? = null

    /**
     * Offset from start_time at which the QR code was shown, or 0 if it was not shown in this run.
     */
    @SerializedName("qrcode_show_time")
    var qrCodeShowTime: Long = 0L

    @SerializedName("qrcode_duration")
    var qrCodeDuration: Long = 0L

    @SerializedName("get_auth_code_time")
    var getAuthCodeTime: Long = 0L

    @SerializedName("get_auth_code_duration")
    var getAuthCodeDuration: Long = 0L

    @SerializedName("get_access_code_time")
    var getAccessCodeTime: Long = 0L

    @SerializedName("get_access_code_duration")
    var getAccessCodeDuration: Long = 0L

    @SerializedName("get_access_ticket_time")
    var getAccessTicketTime: Long = 0L

    @SerializedName("get_access_ticket_duration")
    var getAccessTicketDuration: Long = 0L

    @SerializedName("get_user_info_time")
    var getUserInfoTime: Long = 0L

    @SerializedName("get_user_info_duration")
    var getUserInfoDuration: Long = 0L
}
