/*
 * One report reason as read by Gson, made of a numeric code and its reason text.
 */
package com.talrabex.biz.report.net

import com.google.gson.annotations.SerializedName

class NetReportReason {

    @SerializedName("code")
    var code: Int? = null
        private set

    @SerializedName("reason")
    var reason: String? = null
        private set

}
