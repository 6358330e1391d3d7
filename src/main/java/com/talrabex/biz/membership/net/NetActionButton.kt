package com.talrabex.biz.membership.net

import annotation.JsonName

/**
 * Setters are private, so values come only from parsing, never from callers.
 */
class NetActionButton {
    @JsonName("button_action")
    var buttonAction: NetButtonAction? = null
        private set

    @JsonName("button_text")
    var buttonText: String? = null
        private set
}
