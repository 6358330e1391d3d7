/*
 * Describes a player entitlement mismatch report named player_entitlement_mismatch. It holds four
 * immutable before/after request flags, the video model type, an optional dash-source flag and a
 * duration in milliseconds, and @SerializedName maps each field to its JSON key. Only isDashSource
 * may be omitted, and it then defaults to null.
 */
package com.talrabex.biz.player.tea.performance.entitlement

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent

class PlayerEntitlementMismatchEvent(
    @SerializedName("is_preview_before_request")
    val isPreviewBeforeRequest: Int,
    @SerializedName("is_candidate_preview_before_request")
    val isCandidatePreviewBeforeRequest: Int,
    @SerializedName("is_preview_after_request")
    val isPreviewAfterRequest: Int,
    @SerializedName("is_candidate_preview_after_request")
    val isCandidatePreviewAfterRequest: Int,
    @SerializedName("video_model_type")
    val videoModelType: String?,
    @SerializedName("is_dash_source")
    val isDashSource: Int? = null,
    @SerializedName("duration_ms")
    val durationMs: Long,
) : BasePlayingPerformanceEvent(
    "player_entitlement_mismatch",
)
