/*
 * Holds a "view_show" event with one optional type string.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

class ViewShowEvent(@SerializedName("type") var type: String? = null) : BaseGroupEvent("view_show") {

}
