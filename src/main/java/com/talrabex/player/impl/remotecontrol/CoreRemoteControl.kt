/*
 * Connects the player controller to a media session by filling in track metadata and playback
 * state through the two update overrides, and by switching the session's active flag. On register,
 * a player listener is added that turns the session active once the final playback state becomes a
 * playing state. On unregister, the same listener is removed. Each metadata-and-state push instead
 * sets the active flag from whether a queue item exists. Top-level extensions turn the
 * controller's final and loading states into PlaybackStateCompat state constants for the
 * playback-state update.
 */
package com.talrabex.player.impl.remotecontrol

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.annotation.Keep

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.remotecontrol.BaseRemoteControl
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.RemoteControlContext
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.playercontroller.IPlayerController

@Keep
class CoreRemoteControl(mSessionAdapter: IRemoteControlAdapter) : BaseRemoteControl(mSessionAdapter) {

  /**
   * Held in a field so that the same object is passed to addPlayerListener and
   * removePlayerListener.
   */
  private val mPlayerListener = object : IPlayerListener {
    override fun onFinalPlaybackStateChanged(queueItem: IQueueItem?, state: PlaybackState) {
      maybeActiveMediaSession(state)
    }
  }

  private fun getTAG(): String {
    return "CoreRemoteControl"
  }

  override fun onRegister(bid: String) {
    super.onRegister(bid)
    playerController?.addPlayerListener(mPlayerListener)
  }

  override fun onUnRegister() {
    super.onUnRegister()
    playerController?.removePlayerListener(mPlayerListener)
  }

  override fun onMetaDataAndPlaybackStateSet(
      remoteControlContext: RemoteControlContext,
      metaData: MediaMetadataCompat,
      playbackState: PlaybackStateCompat
  ) {
    // This can switch the session inactive when there is no queue item, even after the listener
    // has activated it.
    mSessionAdapter.getSession()?.isActive = remoteControlContext.queueItem != null
  }


  private fun maybeActiveMediaSession(state: PlaybackState) {
    // A null session counts as inactive, and the safe-call setter below then does nothing.
    val isActive = mSessionAdapter.getSession()?.isActive ?: false
    // The listener path only ever activates the session; it never deactivates it.
    if (state.isPlayingState() && !isActive) {
      mSessionAdapter.getSession()?.isActive = true
    }
    RemoteControlLogger.logI(getTAG()) { "BachMediaSession-> maybeActiveMediaSession(), state: $state, isActive: $isActive" }
  }

  override fun update(
      remoteControlContext: RemoteControlContext,
      metaDataBuilder: MediaMetadataCompat.Builder
  ): MediaMetadataCompat.Builder {
    // With no controller, the duration is 0.
    val trackDuration = playerController?.getDuration()?.toLong() ?: 0L
    val originTitle = remoteControlContext.queueItem?.getTitle()?.toString() ?: ""
    // The lyric replaces the title only when the flag is on and the content is non-null, so a flag
    // that is on with null content keeps originTitle.
    val title = if (remoteControlContext.blueToothLyricOpen && remoteControlContext.blueToothLyricContent != null) {
      remoteControlContext.blueToothLyricContent ?: ""
    } else {
      originTitle
    }
    val album = remoteControlContext.queueItem?.mediaSessionSubTitle
    val notificationContent = remoteControlContext.queueItem?.getNotificationContent() ?: ""
    // With Bluetooth lyrics shown as the title, the artist line keeps the original title and subtitle
    val artist = if (remoteControlContext.blueToothLyricOpen && remoteControlContext.blueToothLyricContent != null) {
      // For example, title "Song" and content "Artist" give "Song — Artist", using an em dash.
      originTitle + " \u2014 " + notificationContent
    } else {
      notificationContent
    }

    metaDataBuilder
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, remoteControlContext.queueItem?.queueItemId)
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, trackDuration)
        .maybeAddCollectView(remoteControlContext.queueItem)
    // needShowArtInMediaSession returns true here, so whether art is added depends only on the
    // cover bitmap.
    if (remoteControlContext.coverBitmap != null && needShowArtInMediaSession()) {
      metaDataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, remoteControlContext.coverBitmap)
    }

    RemoteControlLogger.logI(getTAG()) { "BachMediaSession-> updateMetadata(), trackDuration: $trackDuration" }
    return metaDataBuilder
  }

  override fun update(
      remoteControlContext: RemoteControlContext,
      playbackStateBuilder: PlaybackStateCompat.Builder
  ): PlaybackStateCompat.Builder {
    // Called on a possibly-null controller, and a null controller yields STATE_STOPPED.
    val state = playerController.getPlaybackStateCompat()
    val canSeek = playerController?.canSeek() ?: false
    // Both action sets are the same apart from seek-to, which is only offered when seekable
    playbackStateBuilder.setActions(if (canSeek) 950L else 694L)
    val playbackTime = playerController?.getPlaybackTime()?.toLong() ?: 0L
    // With no controller, speed defaults to normal rate, 1f.
    val speed = playerController?.getPlaybackSpeed() ?: 1f
    playbackStateBuilder.setState(state, playbackTime, speed)

    RemoteControlLogger.logI(getTAG()) { "BachMediaSession-> updatePlaybackState(), playbackTime: $playbackTime" }
    return playbackStateBuilder
  }

  /**
   * Nothing is added for a null item; otherwise both rating keys get the same heart rating built
   * from isCollected.
   */
  private fun MediaMetadataCompat.Builder.maybeAddCollectView(queueItem: IQueueItem?): MediaMetadataCompat.Builder {
    queueItem?.let {
      val isCollected = it.isCollected()
      putRating(MediaMetadataCompat.METADATA_KEY_USER_RATING, RatingCompat.newHeartRating(isCollected))
      putRating(MediaMetadataCompat.METADATA_KEY_RATING, RatingCompat.newHeartRating(isCollected))
    }
    return this
  }

  private fun needShowArtInMediaSession(): Boolean {
    return true
  }
}

/**
 * A null controller or a missing load or final state reports STOPPED, so the session never shows playback
 * without a controller.
 */
fun IPlayerController?.getPlaybackStateCompat(): Int {
    if (this == null) return PlaybackStateCompat.STATE_STOPPED
    val loadState = loadState ?: return PlaybackStateCompat.STATE_STOPPED
    val finalState = finalPlaybackState ?: return PlaybackStateCompat.STATE_STOPPED
    return (finalState to loadState).toPlaybackStateCompat()
}

/**
 * Loading takes precedence over the final state, so (PLAYING, loading) reports PAUSED. START also
 * reports PAUSED, and ERROR reports STOPPED.
 */
fun Pair<PlaybackState, LoadingState>.toPlaybackStateCompat(): Int = when {
    second.isLoading() -> PlaybackStateCompat.STATE_PAUSED
    else -> when (first) {
        PlaybackState.PLAYBACK_STATE_START -> PlaybackStateCompat.STATE_PAUSED
        PlaybackState.PLAYBACK_STATE_PLAYING -> PlaybackStateCompat.STATE_PLAYING
        PlaybackState.PLAYBACK_STATE_PAUSED -> PlaybackStateCompat.STATE_PAUSED
        PlaybackState.PLAYBACK_STATE_STOPPED -> PlaybackStateCompat.STATE_STOPPED
        PlaybackState.PLAYBACK_STATE_ERROR -> PlaybackStateCompat.STATE_STOPPED
    }
}
