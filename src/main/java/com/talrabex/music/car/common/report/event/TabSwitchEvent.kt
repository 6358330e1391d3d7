package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * 切换tab时上报。
 */
class TabSwitchEvent(
    @SerializedName("from_tab") val fromTab: String,
    @SerializedName("to_tab") val toTab: String
): BaseEvent("tab_switch")
