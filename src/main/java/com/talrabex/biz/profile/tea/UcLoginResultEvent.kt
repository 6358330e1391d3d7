/*
 * Analytics event "uc_login_result" with non-null status, error code and failure info strings, all
 * set through the constructor.
 */
package com.talrabex.biz.profile.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

class UcLoginResultEvent(status: String, errorCode: String, failInfo: String) : BaseEvent("uc_login_result") {
    @SerializedName("status")
    var status: String = status

    @SerializedName("error_code")
    var errorCode: String = errorCode

    @SerializedName("fail_info")
    var failInfo: String = failInfo
}
