/*
 * Holds a "pop_up_show" event with the same contentType and carBrand fields as PopConfirmEvent,
 * minus confirmChoice.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent

class PopUpShowEvent(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("car_brand") val carBrand: String
): BaseEvent("pop_up_show")
