package com.talrabex.biz.startupdialog.impl.net.data

import json.JsonName

/**
 * Button fields from the server are all nullable. Note that visible arrives as a string, not a
 * boolean.
 */
data class NetUpsellButton(
    @JsonName("label")
    val label: String?,
    @JsonName("action")
    val action: String?,
    @JsonName("link")
    val link: String?,
    @JsonName("theme")
    val theme: String?,
    @JsonName("visible")
    val visible: String?,
    @JsonName("event")
    val event: NetUpsellButtonEvent?,
    @JsonName("action_params")
    val actionParams: Map<String, String>?,
    @JsonName("countdown")
    val countdown: Int?,
    @JsonName("bubble")
    val bubble: String?
)
