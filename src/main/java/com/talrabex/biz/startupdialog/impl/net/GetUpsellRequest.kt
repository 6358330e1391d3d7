package com.talrabex.biz.startupdialog.impl.net

import json.JsonName

import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * dialogId defaults to an empty string rather than null, though null stays allowed.
 */
data class GetUpsellRequest(
    @JsonName("dialog_id")
    val dialogId: String? = ""
): BaseNetRequest()
