/*
 * Holds badge text read from JSON; its setter is private, so callers only read it.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName

class NetBadge {
    @SerializedName("text")
    var text: String? = null
        private set
}
