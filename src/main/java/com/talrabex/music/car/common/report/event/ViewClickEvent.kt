/*
 * Holds a "view_click" event with optional type and subType strings plus the inherited group
 * fields.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

class ViewClickEvent(
    @SerializedName("type") var type: String? = null,
    @SerializedName("sub_type") var subType: String? = null
) : BaseGroupEvent("view_click") {

}
