package com.talrabex.music.car.home.scene.report

import aa.a_2
import aa.c_2
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * All fields are non-null; the builders in SceneReportExtKt turn absent values into empty strings.
 */
class EventSceneClientShow(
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
) : BaseEvent("client_show")
