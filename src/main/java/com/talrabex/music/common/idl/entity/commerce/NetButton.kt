/*
 * Holds a button's action, schema and text strings as Gson reads them; any key that is missing
 * stays null.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName

class NetButton {
    @SerializedName("action")
    val action: String? = null

    @SerializedName("schema")
    val schema: String? = null

    @SerializedName("text")
    val text: String? = null
}
