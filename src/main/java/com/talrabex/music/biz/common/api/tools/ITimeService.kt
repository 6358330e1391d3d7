/*
 * Contract for reading or setting the current time in milliseconds and choosing a TimeTravelMode.
 */
package com.talrabex.music.biz.common.api.tools

interface ITimeService {

    // 当前时间，1970年起的毫秒时间戳
    var currentTimeMillis: Long

    // 设置时间旅行的状态机
    fun setTimeTravelMode(mode: TimeTravelMode = TimeTravelMode.SERVER_TIME)

    val currentTimeTravelMode: TimeTravelMode
}
