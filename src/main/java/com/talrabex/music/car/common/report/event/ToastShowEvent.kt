/*
 * Holds a "toast_show" event with an optional toastName; the companion constant is one predefined
 * value for it.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

class ToastShowEvent(
        @SerializedName("toast_name") var toastName: String? = null
): BaseGroupEvent("toast_show") {

    companion object {
        const val NAME_GET_SVIP_DAILY_FREE = "get_svip_daily_free"
    }
}
