/*
 * Adapts a searched playlist and its search metadata into display values for a result row: id,
 * title, a resized cover URL and a subtitle. The id, title and cover are getters that re-read the
 * playlist. The owner nickname and desc are plain properties computed once during construction.
 */
package com.talrabex.music.car.search.result.data

import com.talrabex.biz.playing.search.net.NetSearchMeta
import com.talrabex.music.car.player.utils.ImageUrlParseUtil
import com.talrabex.music.car.search.common.SearchConst
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

data class UiSearchPlaylistInfo(
        val playlist: NetPlaylist?,
        val meta: NetSearchMeta?
) {

    val id
        get() = playlist?.baseInfo?.id ?: "__unknown_id__"

    val name
        get() = playlist?.baseInfo?.title ?: ""

    val coverUrl
        get() = playlist?.displayInfo?.urlCover?.let {
            val coverSize = SearchConst.coverSizePxPlaylist
            ImageUrlParseUtil.parseUrlWithSize(it, coverSize, coverSize)
        } ?: ""

    private val playlistOwnerNickName = playlist?.relationInfo?.owner?.nickname ?: ""

    private val musicCount
        get() = playlist?.resourceCnt?.trackCnt ?: 0

    private val musicCountReadability
        get() = if (musicCount > 0) "${musicCount}首" else ""

    /**
     * Empty unless the search matched a track with a non-blank name inside this playlist.
     */
    private val searchReason
        get() = meta?.trackMatch?.trackName?.takeIf {
            it.isNotBlank()
        }?.let {
            "包含“${it}”"
        } ?: ""

    /**
     * This has to stay below playlistOwnerNickName, because initializers run in declaration order.
     * For example, 12 tracks, matched track "Song" and owner "Kai" give "12首 · 包含“Song” · Kai".
     */
    val desc =
            listOf(musicCountReadability, searchReason, playlistOwnerNickName)
                    .filter { it.isNotBlank() }
                    .joinToString(" · ")


}
