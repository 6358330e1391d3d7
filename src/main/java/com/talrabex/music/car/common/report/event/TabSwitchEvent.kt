package com.talrabex.music.car.common.report.event

import serialization.JsonName

import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * 切换tab时上报。
 */
class TabSwitchEvent(
    @JsonName("from_tab") val fromTab: String,
    @JsonName("to_tab") val toTab: String
): BaseEvent("tab_switch")
