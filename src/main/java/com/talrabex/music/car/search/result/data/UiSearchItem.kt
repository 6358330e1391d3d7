/*
 * Adapts one network search result item for the list, passing each display field on to the music,
 * artist or playlist info selected by the item's type. All three info objects are built once at
 * construction from the matching entity and the shared item.data, though only one of them is read.
 * Identity for diffing rests on typeId and id, and items without a real id never compare equal.
 */
package com.talrabex.music.car.search.result.data

import com.talrabex.biz.playing.search.net.NetSearchResultItem
import com.talrabex.music.car.search.common.SearchConst
import com.talrabex.music.car.search.report.SearchResultReportInfo
import com.talrabex.music.common.idl.entity.media.NetItemName

data class UiSearchItem(
    val item: NetSearchResultItem,
    val searchResultReportInfo: SearchResultReportInfo
) {
    val musicInfo = UiSearchMusicInfo(item.entity?.track, item.data)
    val artistInfo = UiSearchArtistInfo(item.entity?.artist, item.data)
    val playlistInfo = UiSearchPlaylistInfo(item.entity?.playlist, item.data)


    /**
     * The type flags read item.data on every access. If data or its itemType is null, all three
     * flags are false and the fields fall back to empty or sentinel values.
     */
    val isMusic get() = item.data?.itemType == NetItemName.TRACK
    val isArtist get() = item.data?.itemType == NetItemName.ARTIST
    val isPlaylist get() = item.data?.itemType == NetItemName.PLAYLIST


    val coverUrl: String
        get() = if (isArtist) {
            artistInfo.coverUrl
        } else if (isPlaylist) {
            playlistInfo.coverUrl
        } else {
            ""
        }

    val desc: String
        get() = if (isMusic) {
            musicInfo.desc
        } else if (isArtist) {
            artistInfo.desc
        } else if (isPlaylist) {
            playlistInfo.desc
        } else {
            ""
        }

    val id: String
        get() = if (isMusic) {
            musicInfo.id
        } else if (isArtist) {
            artistInfo.id
        } else if (isPlaylist) {
            playlistInfo.id
        } else {
            "__unknown_id_from_unknown_type__"
        }

    val keyword: String
        get() = searchResultReportInfo.query ?: ""

    val name: String
        get() = if (isMusic) {
            musicInfo.name
        } else if (isArtist) {
            artistInfo.name
        } else if (isPlaylist) {
            playlistInfo.name
        } else {
            ""
        }


    /**
     * A null data or itemType gives __unknown_type__, which typeName maps to an empty string.
     */
    val typeId: String
        get() = item.data?.itemType?.value ?: "__unknown_type__"

    val typeName: String
        get() = if (typeId == NetItemName.TRACK.value) {
            SearchConst.searchResultTypeNameMusic
        } else if (typeId == NetItemName.ARTIST.value) {
            SearchConst.searchResultTypeNameArtist
        } else if (typeId == NetItemName.PLAYLIST.value) {
            SearchConst.searchResultTypeNamePlaylist
        } else {
            ""
        }

    /**
     * An unknown-id sentinel on either side makes this return false, even when an item is compared
     * with itself through ==, so DiffUtil never treats such items as the same. Type ids are
     * compared ignoring case, while ids must match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is UiSearchItem) return false
        if (id == "__unknown_id_from_unknown_type__") return false
        if (id == "__unknown_id__") return false
        if (other.id == "__unknown_id_from_unknown_type__") return false
        if (other.id == "__unknown_id__") return false
        return typeId.equals(other.typeId, ignoreCase = true) &&
                id.equals(other.id, ignoreCase = false)
    }

    override fun hashCode(): Int {
        var result = typeId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "$typeName: $name"
    }
}
