/*
 * Describes a step shown before purchase: its type, its text content, and a main and a secondary
 * button. Any part the payload leaves out stays null.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetPrePurchaseAction {
    @SerializedName("action_type")
    var actionType: NetPrePurchaseActionType? = null
        private set
    @SerializedName("button")
    var button: NetActionButton? = null
        private set
    @SerializedName("content")
    var content: String? = null
        private set
    @SerializedName("sub_button")
    var subButton: NetActionButton? = null
        private set
}
