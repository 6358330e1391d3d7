/*
 * Analytics event named client_show, recording that a group was displayed. Gson writes each
 * property under its snake_case key, and the obtainEventShow builders fill it with the list
 * position as rank.
 */
package com.talrabex.music.car.home.scene.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

class EventSceneClientShow(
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
) : BaseEvent("client_show")
