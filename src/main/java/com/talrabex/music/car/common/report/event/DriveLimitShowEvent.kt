/*
 * Event named "drive_limit_show" carrying one type string.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

import com.talrabex.music.car.common.report.DriveLimitType

class DriveLimitShowEvent(
    driveLimitType: DriveLimitType?
): BaseGroupEvent("drive_limit_show") {
    /**
     * A null driveLimitType, or a null value on it, becomes "", so type is never null.
     */
    @SerializedName("type") val type: String = driveLimitType?.value ?: ""
}
