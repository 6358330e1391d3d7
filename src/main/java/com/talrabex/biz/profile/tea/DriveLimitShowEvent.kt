/*
 * Analytics event "drive_limit_show" that records which drive limit was shown and optional source
 * and current group IDs, group types and queue type. Gson writes each property under its
 * SerializedName key, and unset properties stay null.
 */
package com.talrabex.biz.profile.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

class DriveLimitShowEvent(@field:SerializedName("type") val type: DriveLimitType) : BaseEvent("drive_limit_show") {
    @SerializedName("from_group_id")
    var fromGroupId: String? = null

    @SerializedName("from_group_type")
    var fromGroupType: GroupType? = null

    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("group_type")
    var groupType: GroupType? = null

    @SerializedName("queue_type")
    var queueType: String? = null

}
