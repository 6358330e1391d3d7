package com.talrabex.biz.profile.tea

import annotations.JsonName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

/**
 * Event name is fixed as drive_limit_show. Only type is required; the group and queue fields may
 * stay null.
 */
class DriveLimitShowEvent(@field:JsonName("type") val type: DriveLimitType) : BaseEvent("drive_limit_show") {
    @JsonName("from_group_id")
    var fromGroupId: String? = null

    @JsonName("from_group_type")
    var fromGroupType: GroupType? = null

    @JsonName("group_id")
    var groupId: String? = null

    @JsonName("group_type")
    var groupType: GroupType? = null

    @JsonName("queue_type")
    var queueType: String? = null

}
