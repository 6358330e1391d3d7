/*
 * Gson-mapped button event, made of a popup event group name plus string key/value parameters.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName

data class NetUpsellButtonEvent(
    @SerializedName("popup_event_group")
    val popupEventGroup: String?,
    @SerializedName("params")
    val eventParams: Map<String, String>?
)
