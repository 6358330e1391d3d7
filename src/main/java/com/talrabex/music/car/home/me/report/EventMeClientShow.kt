/*
 * Describes a client_show analytics event; Gson writes only the exposed fields, under the keys
 * given by SerializedName.
 */
package com.talrabex.music.car.home.me.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * Built by the obtainEventShow extensions, which set page, scene and requestId after construction.
 */
class EventMeClientShow(
        @Expose @SerializedName(value = "group_id") val groupId: String,
        @Expose @SerializedName(value = "group_type") val groupType: String,
        @Expose @SerializedName(value = "queue_type") val queueType: String,
        @Expose @SerializedName(value = "rank") val rank: Int,
        @Expose @SerializedName(value = "type") val type: String
) : BaseEvent("client_show")
