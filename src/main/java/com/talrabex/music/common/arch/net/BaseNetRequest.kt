/*
 * Base request body whose JSON always carries a "common_params" object.
 */
package com.talrabex.music.common.arch.net

import com.google.gson.annotations.SerializedName

open class BaseNetRequest {
    @SerializedName("common_params")
    val commonParams = BaseNetRequestCommonParams()
}
