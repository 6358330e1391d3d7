/*
 * Analytics event named group_click. It carries the same fields as client_show but is reported
 * when a group is tapped, and the obtainEventClick builders fill it with the list position as
 * rank.
 */
package com.talrabex.music.car.home.scene.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

class EventSceneGroupClick(
    @SerializedName("group_id")
    @Expose
    val groupId: String,
    @SerializedName("group_type")
    @Expose
    val groupType: String,
    @SerializedName("queue_type")
    @Expose
    val queueType: String,
    @SerializedName("rank")
    @Expose
    val rank: Int,
    @SerializedName("type")
    @Expose
    val type: String
) : BaseEvent("group_click")
