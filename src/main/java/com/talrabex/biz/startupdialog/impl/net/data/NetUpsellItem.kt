package com.talrabex.biz.startupdialog.impl.net.data

import json.JsonName
import com.talrabex.biz.startupdialog.net.NetUpsellItemType

/**
 * All fields are nullable, so callers must handle any key being absent.
 */
data class NetUpsellItem(
    @JsonName("type") val type: NetUpsellItemType?,
    @JsonName("unique_name") val uniqueName: String?,
    @JsonName("condition") val condition: String?,
    @JsonName("freq_ctrl_key_read") val freqCtrlKeyRead: List<String>?,
    @JsonName("freq_ctrl_key_write") val freqCtrlKeyWrite: List<String>?,
    @JsonName("popup") val popup: NetPopup?,
    @JsonName("badge") val badge: NetBadge?
)
