/*
 * Analytics event named view_switch, built by createEventViewSwitch, describing a move from one
 * view and group to another.
 */
package com.talrabex.music.car.home.scene.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * The source group is written under the plain group_id and group_type keys, while the target uses
 * to_-prefixed keys, so the two sides differ only by key prefix.
 */
class EventSceneViewSwitch(
    @SerializedName("from_view")
    @Expose
    val fromView: String,
    @SerializedName("group_id")
    @Expose
    val fromGroupId: String,
    @SerializedName("group_type")
    @Expose
    val fromGroupType: String,
    @SerializedName("to_view")
    @Expose
    val toView: String,
    @SerializedName("to_group_id")
    @Expose
    val toGroupId: String,
    @SerializedName("to_group_type")
    @Expose
    val toGroupType: String,
    @SerializedName("to_request_id")
    @Expose
    val toRequestId: String
) : BaseEvent("view_switch") {
    /**
     * These fixed values go out with every view_switch event, and callers cannot set them.
     */
    @SerializedName("type")
    @Expose
    val type = "prefer_adjust_panel"

    @SerializedName("from_module")
    @Expose
    val fromModule = "scene_music"
}
