package com.talrabex.music.common.arch.init.event

import aa.c_2
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * Launch report sent under "sdk_launch"; the error fields hold failed task names and their
 * messages.
 */
internal class SdkLaunchEvent(
    @c_2("result")
    val result: String,
    @c_2("start_time")
    val startTime: Long,
    @c_2("duration")
    val duration: Long,
    @c_2("error_task")
    val errorTask: String? = null,
    @c_2("error_task_detail")
    val errorTaskDetail: String? = null
) : BaseEvent("sdk_launch")
