/*
 * Two nullable flags that Gson fills from JSON; a missing key leaves null.
 */
package com.talrabex.music.common.idl.entity.state

import com.google.gson.annotations.SerializedName

class NetUserItemState {
    @SerializedName("is_plug")
    val isPlug: Boolean? = null

    @SerializedName("is_collected")
    val isCollected: Boolean? = null
}
