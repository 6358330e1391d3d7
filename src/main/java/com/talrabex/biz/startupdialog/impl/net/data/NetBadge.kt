package com.talrabex.biz.startupdialog.impl.net.data

import json.JsonName

class NetBadge {
    @JsonName("text")
    var text: String? = null
        /**
         * Read-only to callers; only code inside this class can assign it.
         */
        private set
}
