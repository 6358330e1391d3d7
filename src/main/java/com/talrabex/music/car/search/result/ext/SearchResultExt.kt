/*
 * Reads a nullable search response and picks out its per-type result groups (artist, music,
 * playlist) by matching group ids case-insensitively against SearchConst ids. Derives the tab
 * list, the paging values (hasMore, nextCursor) and the page load state from that response. Builds
 * a short debug summary of group sizes. Maps a group's items, together with the wrapper's report
 * info, into UiSearchItem rows for the UI.
 */
package com.talrabex.music.car.search.result.ext

import com.talrabex.biz.playing.search.net.NetSearchResponseData
import com.talrabex.biz.playing.search.net.NetSearchResultGroup
import com.talrabex.biz.playing.search.net.NetSearchResultItem
import com.talrabex.biz.playing.search.net.NetSearchType
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.search.common.SearchConst
import com.talrabex.music.car.search.report.SearchResultReportInfo
import com.talrabex.music.car.search.report.SearchResultWrapper
import com.talrabex.music.car.search.result.data.UiSearchItem

/**
 * The all-tab id is always first, so a null response yields just that tab. Null group ids become
 * "" and survive only if they are a tabIdToName key. Response order and duplicates are kept.
 */
fun NetSearchResponseData?.buildTabs(): List<String> {
    return mutableListOf<String>().apply {
        add(SearchConst.tabIdAll)
        this@buildTabs?.resultGroups?.map { it.id ?: "" }
            ?.filter { SearchConst.tabIdToName.keys.contains(it) }?.let { tabs ->
                addAll(tabs)
            }
    }
}

/**
 * 获取对应searchType是否有更多数据
 */
fun NetSearchResponseData?.getHasMore(searchType: NetSearchType): Boolean? {
    // Null when the response, its groups or the matching group is missing, or when the type is not
    // artist, playlist or track. The first group whose id matches, ignoring case, decides.
    return when (searchType) {
        NetSearchType.SearchTypeArtist -> this?.resultGroups
            ?.firstOrNull { it.id.equals(SearchConst.searchResultTypeIdArtist, true) }?.hasMore
        NetSearchType.SearchTypePlaylist -> this?.resultGroups
            ?.firstOrNull { it.id.equals(SearchConst.searchResultTypeIdPlaylist, true) }?.hasMore
        NetSearchType.SearchTypeTrack -> this?.resultGroups
            ?.firstOrNull { it.id.equals(SearchConst.searchResultTypeIdMusic, true) }?.hasMore
        else -> null
    }
}

/**
 * A response whose groups all carry empty data still counts as Success; only a null or empty group
 * list gives Empty.
 */
val NetSearchResponseData?.loadState: PageState
    get() = if (this == null) {
        PageState.Error()
    } else if (this.resultGroups.isNullOrEmpty()) {
        PageState.Empty()
    } else {
        PageState.Successful.Success
    }

/**
 * Same lookup as getHasMore, returning the cursor for the next page, or null in the same cases.
 */
fun NetSearchResponseData?.getNextCursor(searchType: NetSearchType): String? {
    return when (searchType) {
        NetSearchType.SearchTypeTrack -> this?.resultGroups?.firstOrNull {
            it.id.equals(
                SearchConst.searchResultTypeIdMusic,
                true
            )
        }?.nextCursor
        NetSearchType.SearchTypeArtist -> this?.resultGroups?.firstOrNull {
            it.id.equals(
                SearchConst.searchResultTypeIdArtist,
                true
            )
        }?.nextCursor
        NetSearchType.SearchTypePlaylist -> this?.resultGroups?.firstOrNull {
            it.id.equals(
                SearchConst.searchResultTypeIdPlaylist,
                true
            )
        }?.nextCursor
        else -> null
    }
}

/**
 * Each group appends ", id:size" and null data counts as 0, so ids a (3 items) and b (null data)
 * give ", a:3, b:0". An empty group list gives "", and null groups give null.
 */
val NetSearchResponseData?.readability: String?
    get() {
        var readability: String? = null
        this?.resultGroups?.apply {
            var groups = ""
            this.forEach {
                groups += ", ${it.id}:${it.data?.size ?: 0}"
            }
            readability = groups
        }
        return readability
    }

/**
 * The first artist-id group, matched ignoring case, or null; resultGroupMusic and
 * resultGroupPlaylist work the same way with their own ids.
 */
val NetSearchResponseData?.resultGroupArtist: NetSearchResultGroup?
    get() {
        return this?.resultGroups?.firstOrNull {
            it.id.equals(
                SearchConst.searchResultTypeIdArtist,
                true
            )
        }
    }

val NetSearchResponseData?.resultGroupMusic: NetSearchResultGroup?
    get() {
        return this?.resultGroups?.firstOrNull {
            it.id.equals(
                SearchConst.searchResultTypeIdMusic,
                true
            )
        }
    }

val NetSearchResponseData?.resultGroupPlaylist: NetSearchResultGroup?
    get() {
        return this?.resultGroups?.firstOrNull {
            it.id.equals(
                SearchConst.searchResultTypeIdPlaylist,
                true
            )
        }
    }

/**
 * Every item shares the wrapper's info. A missing link in the chain, or an unlisted type, falls
 * through to an empty list.
 */
fun SearchResultWrapper?.getResultList(searchType: NetSearchType): List<UiSearchItem> {
    return when (searchType) {
        NetSearchType.SearchTypeArtist -> this?.result?.data?.resultGroupArtist?.data?.map {
            UiSearchItem(it, this.info)
        }
        NetSearchType.SearchTypeTrack -> this?.result?.data?.resultGroupMusic?.data?.map {
            UiSearchItem(it, this.info)
        }
        NetSearchType.SearchTypePlaylist -> this?.result?.data?.resultGroupPlaylist?.data?.map {
            UiSearchItem(it, this.info)
        }
        else -> null
    } ?: emptyList()
}

/**
 * The constant is the receiver of equals, so a null group id gives false rather than throwing.
 */
fun NetSearchResultGroup.isArtist(): Boolean {
    return SearchConst.searchResultTypeIdArtist.equals(this.id, true)
}

fun NetSearchResultGroup.isMusic(): Boolean {
    return SearchConst.searchResultTypeIdMusic.equals(this.id, true)
}

fun NetSearchResultGroup.isPlaylist(): Boolean {
    return SearchConst.searchResultTypeIdPlaylist.equals(this.id, true)
}

fun NetSearchResultItem.toUiItem(searchResultReportInfo: SearchResultReportInfo): UiSearchItem {
    return UiSearchItem(this, searchResultReportInfo)
}
