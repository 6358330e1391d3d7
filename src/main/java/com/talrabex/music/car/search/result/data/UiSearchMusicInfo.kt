/*
 * Wraps a searched track and its search metadata and turns them into display values for a result
 * row. These are the id with a fixed fallback, the title, a VIP flag and a subtitle. Every getter
 * recomputes from the track on each read and tolerates missing fields.
 */
package com.talrabex.music.car.search.result.data

import com.talrabex.biz.playing.search.net.NetSearchMeta
import com.talrabex.music.car.player.utils.isSVipSong
import com.talrabex.music.common.idl.entity.track.NetTrack

data class UiSearchMusicInfo(
        val track: NetTrack?,
        val meta: NetSearchMeta?
) {

    val isSvip
        get() = track?.isSVipSong() ?: false

    val id
        get() = track?.baseInfo?.id ?: "__unknown_id__"

    val name
        get() = track?.baseInfo?.name ?: ""

    private val albumName
        get() = track?.relatedInfo?.album?.name ?: ""

    private val allArtistName
        get() = track?.relatedInfo?.artists?.mapNotNull {
            it?.name
        }?.filter {
            it.isNotBlank()
        }?.joinToString(",") ?: ""

    /**
     * Empty parts are dropped, so the separator only appears between real values: artists "A" and
     * "B" with album "X" give "A,B · X", and with no album the result is just "A,B".
     */
    val desc
        get() = listOf(allArtistName, albumName)
                .filter {
                    it.isNotBlank()
                }.joinToString(" · ")

}
