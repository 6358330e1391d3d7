package com.talrabex.biz.startupdialog.impl.net.data

import json.JsonName

/**
 * The event group and string-to-string parameters for a button's event are both nullable.
 */
data class NetUpsellButtonEvent(
    @JsonName("popup_event_group")
    val popupEventGroup: String?,
    @JsonName("params")
    val eventParams: Map<String, String>?
)
