/*
 * Event named by NAME, carrying one required param1 string; it extends BaseEvent directly, so it
 * has no group fields.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent

class CustomEvent(
    @SerializedName("param_1") val param1: String
): BaseEvent(NAME) {
    companion object {
        const val NAME = "for_test"
    }
}
