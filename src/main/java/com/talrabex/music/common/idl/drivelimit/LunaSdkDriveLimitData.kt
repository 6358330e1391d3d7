/*
 * Carries the drive limit flag that Gson reads from the is_drive_limit key.
 */
package com.talrabex.music.common.idl.drivelimit

import com.google.gson.annotations.SerializedName

data class LunaSdkDriveLimitData(
    @SerializedName("is_drive_limit") val isDriveLimit: Boolean,
)
