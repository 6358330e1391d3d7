/*
 * Formats a detailed log line for setting a surface. It covers the surface, its validity flag, the
 * player's media resource type and the playable's queue item id.
 */
package com.talrabex.player.impl.mediaplayer

import android.view.Surface

import com.talrabex.player.api.queue.item.IPlayable

import kotlin.jvm.internal.Lambda

class InternalSetSurfaceDetailMessage(
    private val surface: Surface?,
    private val isValid: Boolean,
    private val player: MediaPlayer,
    private val playable: IPlayable
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // mMediaResType is read from the player when invoke runs, and a null surface prints as
        // null.
        return "setSurface surface=${this.surface}, is_valid=${this.isValid}, player_info_type=${this.player.mMediaResType}. current_playable=${this.playable.queueItemId}, target_playable=${this.playable.queueItemId}"
    }
}
