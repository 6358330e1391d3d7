/*
 * Common parameters, with the user id read from the supplier when created.
 */
package com.talrabex.music.common.arch.net

import com.google.gson.annotations.SerializedName

class BaseNetRequestCommonParams {

    @SerializedName("user_id")
    val userId: String = BaseNetRequestParamsSupplier.userId
}
