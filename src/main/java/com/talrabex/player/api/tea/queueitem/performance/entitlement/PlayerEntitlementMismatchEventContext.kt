/*
 * Gson payload comparing whether the item and its candidate audio source were previews before and
 * after a request, plus the request's duration in milliseconds.
 */
package com.talrabex.player.api.tea.queueitem.performance.entitlement

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * This class does not override eventName, so whatever name it reports is inherited from
 * AVPerformanceEventContext; the four preview values are Int flags, not Boolean.
 */
class PlayerEntitlementMismatchEventContext(
    // 请求前是否是预览版
    @SerializedName("is_preview_before_request") val isPreviewBeforeRequest: Int,
    // 请求前的候选音源是否是预览版
    @SerializedName("is_candidate_preview_before_request") val isCandidatePreviewBeforeRequest: Int,
    // 请求后是否是预览版
    @SerializedName("is_preview_after_request") val isPreviewAfterRequest: Int,
    // 请求后的候选音源是否是预览版
    @SerializedName("is_candidate_preview_after_request") val isCandidatePreviewAfterRequest: Int,
    // 耗时（毫秒）
    @SerializedName("duration_ms") val durationMs: Long
) : AVPerformanceEventContext()
