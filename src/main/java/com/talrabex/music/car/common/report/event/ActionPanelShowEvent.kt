/*
 * Holds the fields of an "action_panel_show" event, where enterMethod starts null and can be set
 * after construction.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

class ActionPanelShowEvent(
        @SerializedName("action_panel_name") val actionPanelName: String,
        @SerializedName("play_action_type") val playActionType: String,
        @SerializedName("enter_method") var enterMethod: String ?= null
): BaseGroupEvent("action_panel_show")
