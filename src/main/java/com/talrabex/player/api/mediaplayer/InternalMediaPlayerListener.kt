/*
 * Extends IMediaPlayerListener with callbacks for playable, resource-type and destroy events, each
 * with an empty default body so implementers override only what they need.
 */
package com.talrabex.player.api.mediaplayer

import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.queue.item.IPlayable

interface InternalMediaPlayerListener : IMediaPlayerListener {

    fun onPlayableChanged(playable: IPlayable?) {

    }

    fun onMediaResTypeChanged(mediaResType: MediaResType?) {

    }

    fun onDestroyed() {}
}
