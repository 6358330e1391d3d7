/*
 * Analytics event logged as commercial_entry_show, carrying the shown entry's group id and group
 * type, both optional.
 */
package com.talrabex.biz.membership.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

class CommercialEntryShowEvent : BaseEvent("commercial_entry_show"){
    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("group_type")
    var groupType: GroupType? = null

}
