/*
 * Holds the Gson-mapped reco session settings. Every field is nullable, so Gson can leave one null
 * (for example, from an explicit JSON null). Each getter then substitutes the matching constant
 * from RecoSessionSettingsDataKt, and callers never see null.
 */
package com.talrabex.biz.player.recosession.config.settings

import com.google.gson.annotations.SerializedName

data class RecoSessionSettingsData(
    @SerializedName("enable")
    private val enable: Boolean? = DEFAULT_ENABLE,
    @SerializedName("events_report_for_reco")
    private val eventsReportForReco: List<String>? = DEFAULT_EVENTS_REPORT_FOR_RECO,
    @SerializedName("max_count_for_request")
    private val maxCountForRequest: Int? = DEFAULT_MAX_COUNT_FOR_REQUEST,
    @SerializedName("max_count_for_event")
    private val maxCountForEvent: Int? = DEFAULT_MAX_COUNT_EVENT,
    @SerializedName("report_count_rules_for_request")
    private val reportCountRulesForRequest: List<ReportTrackCountItem>? = DEFAULT_REPORT_COUNT_RULES_FOR_REQUEST
) {
    /**
     * An empty configured list is not null, so it is returned as is and does not fall back to the
     * three default rules.
     */
    fun getCountRulesForRequest() = reportCountRulesForRequest ?: DEFAULT_REPORT_COUNT_RULES_FOR_REQUEST

    /**
     * With no value configured, this yields DEFAULT_MAX_COUNT_EVENT, which is 0.
     */
    fun getEventMaxCount() = maxCountForEvent ?: DEFAULT_MAX_COUNT_EVENT

    fun getRequestMaxCount() = maxCountForRequest ?: DEFAULT_MAX_COUNT_FOR_REQUEST

    fun getEventsForReco() = eventsReportForReco ?: DEFAULT_EVENTS_REPORT_FOR_RECO

    /**
     * A missing enable flag counts as enabled, because DEFAULT_ENABLE is true.
     */
    fun isEnable() = enable ?: DEFAULT_ENABLE
}
