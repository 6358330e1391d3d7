/*
 * Contract for tracking playback position: stop, seek and completion events adjust filtering
 * state, and a fast timer polls position for the registered listener.
 */
package com.talrabex.player.impl.mediaplayer.playbacktime

import com.talrabex.player.api.servicecenter.IBaseService

interface IPlaybackTimeController : IBaseService {

  fun handlePlayStop()

  fun handleSeekComplete()

  fun handleSeekStart()

  fun notifyPlaybackTimeChanged()

  fun onCompletion()

  fun setDataSource()

  fun setPlaybackTimeListener(listener: IPlaybackTimeListener)

  fun startFastTimer()

  fun stopFastTimer()
}
