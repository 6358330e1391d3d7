/*
 * Holds the outcome of one SDK launch under the event name "sdk_launch": the result text, start
 * time, duration, failed task names and their reasons, all serialized with Gson names.
 */
package com.talrabex.music.common.arch.init.event

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

internal class SdkLaunchEvent(
    @SerializedName("result")
    val result: String,
    @SerializedName("start_time")
    val startTime: Long,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("error_task")
    val errorTask: String? = null,
    @SerializedName("error_task_detail")
    val errorTaskDetail: String? = null
) : BaseEvent("sdk_launch")
