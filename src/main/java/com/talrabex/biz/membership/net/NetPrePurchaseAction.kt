package com.talrabex.biz.membership.net

import annotation.JsonName

/**
 * Fields are set only during decoding. A missing sub_button leaves subButton null.
 */
class NetPrePurchaseAction {
    @JsonName("action_type")
    var actionType: NetPrePurchaseActionType? = null
        private set
    @JsonName("button")
    var button: NetActionButton? = null
        private set
    @JsonName("content")
    var content: String? = null
        private set
    @JsonName("sub_button")
    var subButton: NetActionButton? = null
        private set
}
