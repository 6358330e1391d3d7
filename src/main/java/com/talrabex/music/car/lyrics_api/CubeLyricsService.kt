/*
 * Declares a BdpService that builds short and long lyric fragments for a queue item id, and hands
 * back the long-lyrics theme through a callback rather than a return value.
 */
package com.talrabex.music.car.lyrics_api

import androidx.fragment.app.Fragment
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.player.api.queue.item.IQueueItem
import bdpservice.BdpService

interface CubeLyricsService : BdpService {
    fun obtainShortLyricFragment(queueItemId: String): Fragment

    fun obtainLongLyricFragment(theme: LongLyricsTheme, queueItemId: String): Fragment

    fun getLongLyricsExpTheme(queueItem: IQueueItem?, callback: (LongLyricsTheme) -> Unit)
}
