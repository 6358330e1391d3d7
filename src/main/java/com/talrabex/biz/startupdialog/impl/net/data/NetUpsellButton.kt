/*
 * Gson-mapped button description used by both popup variants. Their convertToDialogInfo reads
 * label, countdown and bubble, and the other fields are kept as parsed. visible arrives as a
 * string, not a boolean.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName

data class NetUpsellButton(
    @SerializedName("label")
    val label: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("theme")
    val theme: String?,
    @SerializedName("visible")
    val visible: String?,
    @SerializedName("event")
    val event: NetUpsellButtonEvent?,
    @SerializedName("action_params")
    val actionParams: Map<String, String>?,
    @SerializedName("countdown")
    val countdown: Int?,
    @SerializedName("bubble")
    val bubble: String?
)
