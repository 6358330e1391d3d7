package com.talrabex.music.biz.common.impl.collect.tea

import aa.c_2
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

/**
 * status, errorCode and collectType are fixed at construction. The group and queue fields are set
 * afterwards and stay null if never assigned.
 */
abstract class BaseCollectEvent(
    eventName: String,
    @c_2("status") val status: Status,
    @c_2("error_code") val errorCode: Int,
    @c_2("collect_type") val collectType: String?
) : BaseEvent(eventName) {

    @c_2("group_id")
    var groupId: String? = null

    @c_2("group_type")
    var groupType: GroupType? = null

    @c_2("from_group_id")
    var fromGroupId: String? = null

    @c_2("from_group_type")
    var fromGroupType: GroupType? = null

    @c_2("queue_type")
    var queueType: String? = null

    @c_2("sub_queue_type")
    var subQueueType: String? = null

    @c_2("queue_play_index")
    var queuePlayIndex: Int? = null

}
