package com.talrabex.music.car.common.report.event

import serialization.JsonName

/**
 * Both type and sub_type are optional and can be set after construction.
 */
class ViewClickEvent(
    @JsonName("type") var type: String? = null,
    @JsonName("sub_type") var subType: String? = null
) : BaseGroupEvent("view_click") {

}
