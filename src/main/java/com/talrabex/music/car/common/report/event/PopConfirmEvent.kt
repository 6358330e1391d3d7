/*
 * Holds a "pop_confirm" event of three required strings, with no group fields.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent

class PopConfirmEvent(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("car_brand") val carBrand: String,
    @SerializedName("confirm_choice") val confirmChoice: String
): BaseEvent("pop_confirm") {
    /**
     * Predefined confirmChoice values; the constructor takes any String, so using them is up to
     * callers.
     */
    companion object {
        const val CHOICE_AUTO_CLOSE = "auto_close"
        const val CHOICE_KNOWN = "known"
        const val CHOICE_BLANK_AREA = "blank_area"
        const val CHOICE_OTHER = "other"
    }
}
