/*
 * Request body for the upsell call; Gson sends the dialog ID as "dialog_id".
 */
package com.talrabex.biz.startupdialog.impl.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

data class GetUpsellRequest(
    @SerializedName("dialog_id")
    val dialogId: String? = ""
): BaseNetRequest()
