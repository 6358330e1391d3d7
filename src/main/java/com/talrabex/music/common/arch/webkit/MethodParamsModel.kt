/*
 * Open Gson base model whose callbackId is read from JSON callback_id.
 */
package com.talrabex.music.common.arch.webkit

import com.google.gson.annotations.SerializedName

open class MethodParamsModel {
    @SerializedName("callback_id")
    val callbackId: String = ""
}
