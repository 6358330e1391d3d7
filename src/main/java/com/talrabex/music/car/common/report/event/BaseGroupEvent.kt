/*
 * Extends BaseEvent with group context that many event classes here inherit by passing their own
 * name string through.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

/**
 * Shared attributes added by this class.
 */
open class BaseGroupEvent(name: String): BaseEvent(name) {
    /**
     * Each group field starts null and is a public var, so callers set only the ones they know
     * after building the event.
     */
    @SerializedName("group_id") var groupId : String ?=null
    @SerializedName("group_type") var groupType : GroupType ?=null
    @SerializedName("queue_type") var queueType : String ?=null
    @SerializedName("from_group_id") var fromGroupId : String ?=null
    @SerializedName("from_group_type") var fromGroupType : GroupType ?=null
}
