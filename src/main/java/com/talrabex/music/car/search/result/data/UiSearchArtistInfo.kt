/*
 * Derives the display fields of an artist search result from a possibly null artist entity. Every
 * field is a getter that is recomputed on each access. When data is missing, each field falls back
 * to an empty string, zero or a sentinel id. equals and hashCode consider only artist and meta.
 */
package com.talrabex.music.car.search.result.data

import com.talrabex.biz.playing.search.net.NetSearchMeta
import com.talrabex.music.car.player.utils.ImageUrlParseUtil
import com.talrabex.music.car.player.utils.toFuzzyReadableCount
import com.talrabex.music.car.search.common.SearchConst
import com.talrabex.music.common.idl.entity.artist.NetArtist

data class UiSearchArtistInfo(
    val artist: NetArtist?,
    val meta: NetSearchMeta?
) {
    val coverUrl: String
        get() = artist?.baseInfo?.urlAvatar?.let {
            ImageUrlParseUtil.parseUrlWithSize(
                urlInfo = it,
                width = SearchConst.coverSizePxArtist,
                height = SearchConst.coverSizePxArtist
            )
        } ?: ""

    private val followerCount: Int
        get() = artist?.stats?.countCollected ?: 0

    /**
     * A blank fuzzy count becomes an empty string; otherwise any plus sign is stripped and the
     * follower suffix is appended.
     */
    private val followerCountReadability: String
        get() = followerCount.toFuzzyReadableCount().ifBlank {
            null
        }?.replace("+", "")?.plus("人关注") ?: ""

    private val musicCount: Int
        get() = artist?.baseInfo?.countTracks ?: 0

    private val musicCountReadability: String
        get() = if (musicCount > 0) {
            "${musicCount}首歌"
        } else {
            ""
        }

    /**
     * Blank parts are dropped before joining. So when the follower text is blank and there are 12
     * tracks, the result is only the track text, with no separator.
     */
    val desc: String
        get() = listOf(followerCountReadability, musicCountReadability)
            .filter { it.isNotBlank() }
            .joinToString(" · ")

    /**
     * This sentinel makes UiSearchItem.equals return false, so an artist without an id is never
     * matched as the same list item.
     */
    val id: String
        get() = artist?.baseInfo?.id ?: "__unknown_id__"

    val name: String
        get() = artist?.baseInfo?.name ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiSearchArtistInfo) return false

        if (artist != other.artist) return false
        if (meta != other.meta) return false

        return true
    }

    override fun hashCode(): Int {
        var result = artist?.hashCode() ?: 0
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UiSearchArtistInfo(artist=$artist, meta=$meta)"
    }
}
