package com.talrabex.music.car.home.scene.report

import aa.a_2
import aa.c_2
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * Same fields as EventSceneClientShow; only the event name handed to BaseEvent differs.
 */
class EventSceneGroupClick(
    @c_2("group_id")
    @a_2
    val groupId: String,
    @c_2("group_type")
    @a_2
    val groupType: String,
    @c_2("queue_type")
    @a_2
    val queueType: String,
    @c_2("rank")
    @a_2
    val rank: Int,
    @c_2("type")
    @a_2
    val type: String
) : BaseEvent("group_click")
