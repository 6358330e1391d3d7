/*
 * Receives position callbacks; every method has an empty default body, so an implementer overrides
 * only the events it needs.
 */
package com.talrabex.player.impl.mediaplayer.playbacktime

import com.talrabex.player.api.queue.item.IPlayable

interface IPlaybackTimeListener {

  fun onNewPlayDuration(playable: IPlayable, duration: Long) {

  }

  fun onPlaybackTimeChanged(playable: IPlayable, playbackTime: Long) {

  }

  fun onPlaybackTimeChangedFast(playable: IPlayable, playbackTime: Long) {

  }

}
