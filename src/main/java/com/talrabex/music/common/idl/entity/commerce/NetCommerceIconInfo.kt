/*
 * Wraps one NetCommerceIconType, which Gson sets from the "type" key.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName

class NetCommerceIconInfo {
    @SerializedName("type")
    val type: NetCommerceIconType? = null
}
