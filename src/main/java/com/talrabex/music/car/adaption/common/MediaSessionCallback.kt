package com.talrabex.music.car.adaption.common

import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.MediaSessionPlaybackTimeUpdateConfig
import com.talrabex.player.api.remotecontrol.RemoteControlContext

/**
 * MediaSession相关的音频，视频播放适配回调
 *
 */
interface MediaSessionCallback {
  /**
   * 是否启用MediaBrowserService
   */
  fun enableMediaBrowserService(): Boolean

  /**
   * 在没有启用MediaBrowserService的情况下，是否实例化MediaSession
   */
  fun enableMediaSessionIfMediaBrowserServiceDisabled(): Boolean

  /**
   * 是否在Service初始化时绑定播放器服务
   */
  fun needBindServiceWhenInit(): Boolean

  /**
   * media session 名称
   */
  fun getSessionName(): String

  /**
   * 元数据更新
   */
  fun onUpdate(
    remoteControlContext: RemoteControlContext,
    metaDataBuilder: MediaMetadataCompat.Builder?,
    playerController: IPlayerController,
    adapter: IRemoteControlAdapter
  ): MediaMetadataCompat.Builder?

  /**
   * 播放状态更新
   */
  fun onUpdate(
    remoteControlContext: RemoteControlContext,
    playbackStateBuilder: PlaybackStateCompat.Builder?,
    playerController: IPlayerController,
    adapter: IRemoteControlAdapter
  ): PlaybackStateCompat.Builder?

  /**
   * 播放时向车机端更新歌曲元数据及播放状态
   */
  fun onMetaDataAndPlaybackStateSet(
    remoteControlContext: RemoteControlContext,
    metadata: MediaMetadataCompat?,
    playbackState: PlaybackStateCompat?,
    playerController: IPlayerController,
    adapter: IRemoteControlAdapter
  )

  /**
   * 播放
   */
  fun onPlay()

  /**
   * 暂停
   */
  fun onPause()

  /**
   * 上一个
   */
  fun onSkipToPrevious()

  /**
   * 下一个
   */
  fun onSkipToNext()

  /**
   * 跳至指定播放位置
   */
  fun onSeekTo(position: Long)

  /**
   * 执行指令，参见RemoteControlConfig.KEY_ACTION_XXX
   */
  fun onCommand(command: String, extras: Bundle?, cb: ResultReceiver?) {}

  /**
   * 停止
   */
  fun onStop()

  /**
   * 通过 mediaId 播放
   */
  fun onPlayFromMediaId(mediaId: String, extras: Bundle?)

  /**
   * 车机调用应用播放器上下文
   */
  fun setPlayController(playController: IPlayerController)

  /**
   * 需要将进度同步给车机调用的间隔以及延时
   */
  fun getMediaSessionPlaybackTimeUpdateConfig(): MediaSessionPlaybackTimeUpdateConfig?

  /**
   * 来源验证白名单，key为包名，value为signature
   */
  fun getAccessPackageWhiteList(): Map<String, String> = mapOf()
}
