/*
 * Holds a button's action and text from JSON; the private setters leave filling them to Gson
 * reflection.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetActionButton {
    @SerializedName("button_action")
    var buttonAction: NetButtonAction? = null
        private set

    @SerializedName("button_text")
    var buttonText: String? = null
        private set
}
