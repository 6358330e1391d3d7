/*
 * Reply of getDriveLimitStatus: one Boolean that Gson writes under the JSON key is_drive_limit.
 */
package com.talrabex.biz.membership.view.drivelimit

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.webkit.MethodResultModel

data class GetDriveLimitStatusResult(
    @field:SerializedName("is_drive_limit")
    val isDriveLimit: Boolean
): MethodResultModel()
