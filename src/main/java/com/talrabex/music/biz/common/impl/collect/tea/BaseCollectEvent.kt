/*
 * Shared payload for the collect and cancel-collect analytics events. The constructor fixes the
 * outcome, error code and collect type, while the mutable fields describe the group acted on, the
 * group it came from and the play queue position. Callers fill these fields after construction,
 * and any field they skip stays null.
 */
package com.talrabex.music.biz.common.impl.collect.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

abstract class BaseCollectEvent(
    eventName: String,
    @SerializedName("status") val status: Status,
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("collect_type") val collectType: String?
) : BaseEvent(eventName) {

    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("group_type")
    var groupType: GroupType? = null

    @SerializedName("from_group_id")
    var fromGroupId: String? = null

    @SerializedName("from_group_type")
    var fromGroupType: GroupType? = null

    @SerializedName("queue_type")
    var queueType: String? = null

    @SerializedName("sub_queue_type")
    var subQueueType: String? = null

    @SerializedName("queue_play_index")
    var queuePlayIndex: Int? = null

}
