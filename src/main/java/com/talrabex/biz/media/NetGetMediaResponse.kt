/*
 * Outer media reply; data stays null when the payload lacks it, which MediaRepo treats as an
 * error.
 */
package com.talrabex.biz.media

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

internal class NetGetMediaResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: NetGetMediaData? = null
        private set
}
