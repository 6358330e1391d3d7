package com.talrabex.biz.profile.tea

import annotations.JsonName
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * All three fields are non-null; ProfileEventLogger fills in defaults for missing values.
 */
class UcLoginResultEvent(status: String, errorCode: String, failInfo: String) : BaseEvent("uc_login_result") {
    @JsonName("status")
    var status: String = status

    @JsonName("error_code")
    var errorCode: String = errorCode

    @JsonName("fail_info")
    var failInfo: String = failInfo
}
