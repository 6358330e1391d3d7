package com.talrabex.music.car.common.report.event

import serialization.JsonName

import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * stay_time defaults to 0L, so an event built without a duration reports zero.
 */
class StayPageEvent(@JsonName("stay_time") val stayTime: Long = 0L) : BaseEvent("stay_page")
