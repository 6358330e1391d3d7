package com.talrabex.music.car.common.report.event

import serialization.JsonName

/**
 * Both names are required; enter_method is a var that stays null unless set later.
 */
class ActionPanelShowEvent(
        @JsonName("action_panel_name") val actionPanelName: String,
        @JsonName("play_action_type") val playActionType: String,
        @JsonName("enter_method") var enterMethod: String ?= null
): BaseGroupEvent("action_panel_show")
