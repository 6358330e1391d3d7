/*
 * Gson-mapped entrance with a title, an action object and an optional popup, all read-only outside
 * deserialization.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName

class NetVipEntrance {
    @SerializedName("action")
    var action: NetEntranceAction? = null
        private set

    @SerializedName("popup")
    var popup: NetPopup? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set
}
