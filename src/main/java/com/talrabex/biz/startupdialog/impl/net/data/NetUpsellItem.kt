/*
 * Gson-mapped upsell entry with a type, unique name, condition, read and write key lists, and an
 * optional popup or badge payload.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.startupdialog.net.NetUpsellItemType

/**
 * All fields are nullable, so a JSON key missing from the response leaves null.
 */
data class NetUpsellItem(
    @SerializedName("type") val type: NetUpsellItemType?,
    @SerializedName("unique_name") val uniqueName: String?,
    @SerializedName("condition") val condition: String?,
    @SerializedName("freq_ctrl_key_read") val freqCtrlKeyRead: List<String>?,
    @SerializedName("freq_ctrl_key_write") val freqCtrlKeyWrite: List<String>?,
    @SerializedName("popup") val popup: NetPopup?,
    @SerializedName("badge") val badge: NetBadge?
)
