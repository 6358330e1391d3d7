/*
 * Wraps one network search result group and its report info for display. It exposes the query, the
 * group id and title (empty when null), the entrance label, and whether that entrance is shown.
 * Two groups are equal when both query and groupId match. Hashing uses groupId alone, which stays
 * consistent because equal groups always share a groupId.
 */
package com.talrabex.music.car.search.result.adapter

import android.view.View
import com.talrabex.biz.playing.search.net.NetSearchResultGroup
import com.talrabex.music.car.search.common.SearchConst
import com.talrabex.music.car.search.report.SearchResultReportInfo

data class UiSearchGroup(
    val group: NetSearchResultGroup,
    val searchResultReportInfo: SearchResultReportInfo
) {
    val query: String = searchResultReportInfo.query

    val groupId: String = group.id ?: ""
    val groupName: String = group.displayTitle ?: ""
    val groupEntranceText: String = "查看所有$groupName"

    /**
     * The entrance is shown only when groupId is a key of SearchConst.tabIdToName; otherwise it is
     * GONE.
     */
    private val showGroupEntrance = SearchConst.tabIdToName.keys.contains(groupId)
    val visibilityGroupEntrance = if (showGroupEntrance) View.VISIBLE else View.GONE

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is UiSearchGroup) return false
        return query.equals(other.query, ignoreCase = false) &&
                groupId.equals(other.groupId, ignoreCase = false)
    }

    override fun hashCode(): Int {
        return groupId.hashCode()
    }

    override fun toString(): String {
        return "UiSearchGroup(query='$query', groupId='$groupId')"
    }
}
