package com.talrabex.music.car.home.scene.report

import aa.a_2
import aa.c_2
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * The source side uses the plain group_id and group_type keys, while the target side uses to_
 * prefixed keys.
 */
class EventSceneViewSwitch(
    @c_2("from_view")
    @a_2
    val fromView: String,
    @c_2("group_id")
    @a_2
    val fromGroupId: String,
    @c_2("group_type")
    @a_2
    val fromGroupType: String,
    @c_2("to_view")
    @a_2
    val toView: String,
    @c_2("to_group_id")
    @a_2
    val toGroupId: String,
    @c_2("to_group_type")
    @a_2
    val toGroupType: String,
    @c_2("to_request_id")
    @a_2
    val toRequestId: String
) : BaseEvent("view_switch") {
    /**
     * type and fromModule are fixed for every switch, so callers cannot change them.
     */
    @c_2("type")
    @a_2
    val type = "prefer_adjust_panel"

    @c_2("from_module")
    @a_2
    val fromModule = "scene_music"
}
