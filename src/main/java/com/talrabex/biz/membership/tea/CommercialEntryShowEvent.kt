package com.talrabex.biz.membership.tea

import aa.c_2
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

/**
 * group_id and group_type stay null unless the caller sets them.
 */
class CommercialEntryShowEvent : BaseEvent("commercial_entry_show"){
    @c_2("group_id")
    var groupId: String? = null

    @c_2("group_type")
    var groupType: GroupType? = null

}
