package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.MediaPlayerDataConfig
import com.talrabex.player.api.queue.item.IPlayable

import kotlin.jvm.internal.Lambda

/**
 * Formats a log line for setDataSource(). It shows the incoming playable, the player's current
 * playable and the data configuration.
 */
class SetDataSourceMessage(
    private val playable: IPlayable,
    private val player: MediaPlayer,
    private val dataConfig: MediaPlayerDataConfig
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // mCurrentPlayable is read when invoke runs, so during a switch it can differ from the
        // incoming playable.
        return "setDataSource(), playable: ${this.playable}, mCurrentPlayable: ${this.player.mCurrentPlayable}, dataConfig: ${this.dataConfig}"
    }
}
