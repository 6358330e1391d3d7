/*
 * Builds the media player bound to a given bid and inner player controller.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.impl.innerplayer.IInnerPlayerController

interface IMediaPlayerFactory {
    fun buildMediaPlayer(bid: String, innerPlayer: IInnerPlayerController): IMediaPlayer
}
