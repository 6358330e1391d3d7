/*
 * Event named "stay_page" whose stayTime is 0 when no value is passed.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent

class StayPageEvent(@SerializedName("stay_time") val stayTime: Long = 0L) : BaseEvent("stay_page")
