package com.talrabex.biz.player.tea.performance.entitlement

import serialization.JsonName

import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent

/**
 * Preview flags come in Int pairs, read before and after a request; isDashSource is the only field
 * with a default, null.
 */
class PlayerEntitlementMismatchEvent(
    @JsonName("is_preview_before_request")
    val isPreviewBeforeRequest: Int,
    @JsonName("is_candidate_preview_before_request")
    val isCandidatePreviewBeforeRequest: Int,
    @JsonName("is_preview_after_request")
    val isPreviewAfterRequest: Int,
    @JsonName("is_candidate_preview_after_request")
    val isCandidatePreviewAfterRequest: Int,
    @JsonName("video_model_type")
    val videoModelType: String?,
    @JsonName("is_dash_source")
    val isDashSource: Int? = null,
    @JsonName("duration_ms")
    val durationMs: Long,
) : BasePlayingPerformanceEvent(
    "player_entitlement_mismatch",
)
