/*
 * Turns a UiSearchItem into its click or show report event. The item's keyword, id and typeName
 * fill the event fields, and position becomes rank. The typeId picks the channel, and the search,
 * session and request ids are copied from its searchResultReportInfo. The two functions differ
 * only in which event class they build.
 */
package com.talrabex.music.car.search.report

import com.talrabex.music.car.search.result.data.UiSearchItem
import com.talrabex.music.common.idl.entity.media.NetItemName

/**
 * Description: 事件扩展函数
 */
fun UiSearchItem.obtainEventClick(position: Int): EventSearchResultClick {
    val event = EventSearchResultClick(
        keyword,
        id,
        typeName,
        position
    )
    // A typeId that matches none of TRACK, ARTIST or PLAYLIST gives an empty channel rather than
    // an error.
    event.channel = when(typeId){
        NetItemName.TRACK.value->{
            SEARCH_CHANNEL_TRACK
        }
        NetItemName.ARTIST.value->{
            SEARCH_CHANNEL_ARTIST
        }
        NetItemName.PLAYLIST.value->{
            SEARCH_CHANNEL_PLAYLIST
        }
        else->{""}
    }
    event.searchId = searchResultReportInfo.searchId
    event.searchSessionId = searchResultReportInfo.searchSessionId
    event.requestId = searchResultReportInfo.requestId
    return event
}

fun UiSearchItem.obtainEventShow(position: Int): EventSearchResultShow {
    val event = EventSearchResultShow(
        keyword,
        id,
        typeName,
        position
    )
    // Same mapping as in obtainEventClick, so a new item type must be added to both.
    event.channel = when(typeId){
        NetItemName.TRACK.value->{
            SEARCH_CHANNEL_TRACK
        }
        NetItemName.ARTIST.value->{
            SEARCH_CHANNEL_ARTIST
        }
        NetItemName.PLAYLIST.value->{
            SEARCH_CHANNEL_PLAYLIST
        }
        else->{""}
    }
    event.searchId = searchResultReportInfo.searchId
    event.searchSessionId = searchResultReportInfo.searchSessionId
    event.requestId = searchResultReportInfo.requestId
    return event
}
