package com.talrabex.biz.membership.view.drivelimit

import json.JsonName

import com.talrabex.music.common.arch.webkit.MethodResultModel

/**
 * JsonName fixes the JSON key as is_drive_limit, so renaming the property keeps the page-facing
 * key.
 */
data class GetDriveLimitStatusResult(
    @field:JsonName("is_drive_limit")
    val isDriveLimit: Boolean
): MethodResultModel()
