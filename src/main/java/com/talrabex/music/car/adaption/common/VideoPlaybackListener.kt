package com.talrabex.music.car.adaption.common

import android.support.v4.media.MediaMetadataCompat

/**
 * 视频播放状态监听
 *
 */
interface VideoPlaybackListener {
  /**
   * 播放状态更新
   */
  fun onVideoPlaybackState(state: Int, bufferEndPositionMs: Long)

  /**
   * 资源信息发生变化，更新到状态栏
   */
  fun onMediaChanged(metaData: MediaMetadataCompat)
}
