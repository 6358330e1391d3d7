/*
 * Extension properties that classify a NetPlaylist by its base info type, plus a conversion that
 * wraps it in a PlaylistPlaySource carrying analytics context tagged with the playlist's id.
 */
package com.talrabex.music.car.home.me.ext

import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * A null baseInfo makes both type checks false and logInfo null.
 */
inline val NetPlaylist.isLike get() = baseInfo?.type == NetPlaylistType.LikedSong

inline val NetPlaylist.isDouyinLike get() = baseInfo?.type == NetPlaylistType.DouyinLikedSong

inline val NetPlaylist.logInfo
    get() = baseInfo?.let { baseInfo ->
        "${baseInfo.title}---${baseInfo.id}"
    }

/**
 * 将歌单转换为PlaySource
 *
 * 做了数据埋点需要的相关赋值
 */
fun NetPlaylist.toPlaySource(eventContext: EventContext? = null): PlaySource {
    val context = eventContext ?: EventContext.create()
    // A caller-supplied context is changed in place, so its groupId and groupType are overwritten.
    context.apply {
        groupId = baseInfo?.id
        groupType = GroupType.PLAYLIST
    }
    CubeLogger.d("toPlaySource", "eventContext: $context")
    return PlaylistPlaySource(this, null, context, null)
}
