/*
 * Defines what a player wrapper must provide: playback control, data source and surface setup,
 * volume, speed, resolution and state queries. Events go back to the caller through the nested
 * IPlayerListener that setListener registers. Resolutions are passed as the app-side IResolution
 * type, and ResolutionUtil in this package converts them to and from the engine's Resolution.
 * EngineState and the companion object hold plain integer and string constants; nothing in the
 * interface ties them to particular methods.
 */
package com.talrabex.player.impl.ttmediaplayer

import android.view.Surface
import android.view.SurfaceHolder
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.api.ttmediaplayer.IResolution
import com.talrabex.player.api.ttmediaplayer.VideoMediaMeta
import com.ss.ttvideoengine.DataLoaderHelper

interface IPlayer {
  fun play()
  fun pause()
  fun stop()
  /**
   * Takes a Float position, while seekToTime below takes an Int msec; they are separate entry
   * points with different parameter types.
   */
  fun seekTo(ms: Float)
  fun prepare()
  fun setDisplay(holder: SurfaceHolder?)
  fun setSurface(surface: Surface?)
  fun release()
  fun setVolume(left: Float, right: Float)
  fun setVolumeBalance(mute: Boolean, leftVolume: Float, rightVolume: Float, pan: Float)
  fun reset()
  fun handlePlayEnd()
  fun updateAudioEffectConfig(effectConfig: String?)
  fun isMute(): Boolean
  fun setMute(isMuted: Boolean)
  fun getPlaySpeed(): Float
  fun setPlaySpeed(speed: Float)
  fun getPlayingUrl(): String?
  fun getDuration(): Long
  /**
   * There are two overloads, one with an explicit url plus a map and one with only the map, and
   * both accept null arguments.
   */
  fun setDataSource(url: String?, dataSource: Map<String, Any?>?)
  fun setDataSource(dataSource: Map<String, Any?>?)
  fun seekToTime(msec: Int)
  fun setLocalUrl(url: String)
  fun setVideoID(videoID: String?)
  fun isOsPlayer(): Boolean
  fun isPlaying(): Boolean
  fun isPaused(): Boolean
  fun isLoading(): Boolean
  fun isError(): Boolean
  fun isStopped(): Boolean
  fun setLooping(looping: Boolean)
  fun getPlayStartTime(): Int
  fun getPlaybackTime(): Int
  fun configResolution(resolution: IResolution?)
  fun getSupportedResolutions(): Array<IResolution>?
  fun getCurrentResolution(): IResolution?
  fun setExternalLog(logComponentValue: String?)
  fun shouldResumeWhenSurfaceChange(): Boolean
  /**
   * The result is nullable, so a key with no cache entry can yield null.
   */
  fun getDataLoaderCacheInfo(key: String): DataLoaderHelper.DataLoaderCacheInfo?
  fun getWatchedDuration(): Int
  fun getVideoMediaMeta(): VideoMediaMeta
  fun getVideoInfo(): AVInfo
  fun isHardWareOpened(): Boolean
  fun setRadioMode(radioMode: Boolean)
  fun isUsingLocalPath(): Boolean
  fun getMaxVolume(): Float
  fun getVolume(): Float
  fun setLayoutScaleType(scaleType: Int)
  fun setListener(listener: IPlayerListener?)
  fun getVersion(): String
  /**
   * The result is a nullable Long, so callers must handle a missing size.
   */
  fun getPlaySizeByte(): Long?

  interface IPlayerListener {
    // Members without a body must be implemented by every listener. Those with an empty body,
    // onReadyForDisplay and onBuffered through onSeekStart, are optional and ignore the event
    // unless overridden.
    fun onPrepared()
    fun onReadyForDisplay() {}
    fun onCompletion()
    // error and internalError are separate integer codes, and msg is untyped and may be null.
    fun onError(error: Int, internalError: Int, msg: Any?)
    fun onAudioEffectError(error: Int)
    fun onVideoSizeChanged(width: Int, height: Int)
    fun onBufferingStart(type: Int, value: Int)
    fun onBufferingEnd()
    fun onRenderStart()
    fun onUsingUrlInfos()
    fun onLoadStateChanged(loadState: Int)
    fun onVideoStreamBitrateChanged(resolution: IResolution?, bit_rate: Int)
    fun onBuffered(pos: Long, msec: Int) {}
    fun onCompleteLoaded() {}
    fun onPrepare() {}
    fun onPlaying() {}
    fun onPlayStop() {}
    fun onPlayPause() {}
    fun onSeekEnd(seekOk: Boolean) {}
    fun onSeekStart(seekTime: Int, seekProgress: Float) {}
  }

  /**
   * Has no parameters and no explicit target or retention.
   */
  annotation class CodecName
  /**
   * INIT, STOP and RESET use 0 to 2, and UNKNOWN is -1, kept apart from the non-negative codes.
   */
  object EngineState {
    const val INIT = 0
    const val STOP = 1
    const val RESET = 2
    const val UNKNOWN = -1
  }

  companion object {
    /**
     * Ids 0 through 10 form one contiguous, distinct run from CURRENT_POSITION to VIDEO_FPS.
     */
    const val CURRENT_POSITION = 0
    const val DURATION = 1
    const val VIDEO_OUTPUT_FRAMES = 2
    const val VIDEO_DECODE_FRAMES = 3
    const val VIDEO_CACHED_DURATION = 4
    const val AUDIO_CACHED_DURATION = 5
    const val VIDEO_CACHED_BYTES = 6
    const val AUDIO_CACHED_BYTES = 7
    const val BITRATE = 8
    const val DROP_COUNT = 9
    const val VIDEO_FPS = 10
    /**
     * Codec ids are not contiguous (0, 2, 3, 6) and share numbers with the ids above, so compare
     * them only within their own group.
     */
    const val CODEC_NAME_NONE = 0
    const val CODEC_NAME_ANHW = 2
    const val CODEC_NAME_H264 = 3
    const val CODEC_NAME_JXBYTEVC1 = 6
    /**
     * Player types 0 and 10 also reuse numbers from the groups above.
     */
    const val PLAYER_TYPE_OWN = 0
    const val PLAYER_TYPE_IJK = 10
    /**
     * Every string value from here down is distinct, so any of them can share one Map<String,
     * Any?> without overwriting another.
     */
    const val TEXTURE_LAYOUT_PARAM = "texture_layout_param"
    const val CROP_PARAM_OPEN = "crop_param_open"
    const val HEADER_ENGINE_VERSION = "engine_version"
    const val HEADER_TAG = "tag"
    const val HEADER_LOCAL_FILE = "local_file"
    const val HEADER_KEY = "cachekey_generate"
    const val HEADER_KEY2 = "cachekey_vid"
    const val HEADER_TARGET_QUALITY = "target_quality"
    const val HEADER_USER_SELECTED_QUALITY = "user_selected_quality"
    const val HEADER_PLAY_QUALITY = "play_quality"
    const val HEADER_TARGET_RESOLUTION = "target_resolution"
    const val HEADER_PRELOAD_QUALITY = "preload_quality"
    const val HEADER_PRELOAD_QUALITY_DISABLE_TYPE = "preload_quality_disable_type"
    const val HEADER_MEDIA_RES_TYPE = "media_res_type"
    const val HEADER_MEDIA_TAG = "media_tag"
    const val HEADER_QUEUE_TYPE = "queue_type"
    const val HEADER_PLAY_SPEED = "play_speed"
    const val HEADER_CACHE_TYPE = "cache_type"
    const val HEADER_VIDEO_MODEL = "video_model"
    const val HEADER_AUTO_RANGE_OFFSET = "auto_range_offset"
    const val HEADER_BUSINESS_MEDIA_PLAYER = "business_media_player"
    const val HEADER_PLAY_MODE_TYPE = "play_mode_type"
    const val HEADER_VIDEO_ID = "video_id"
    const val HEADER_INIT_START_TIME_MS = "init_start_time_ms"
    const val HEADER_PLAYER_INFO_STATUS = "player_info_status"
    const val HEADER_DECRYPT_KEY = "decrypt_key"
    const val HEADER_PRE_RENDER = "pre_render"
    const val HEADER_URL_FILE_PATH = "url_file_path"
    const val HEADER_ENABLE_SUPER_RESOLUTION = "enable_super_resolution"
    const val HEADER_SUPER_RESOLUTION_ERROR = "super_resolution_error"
    const val HEADER_DATA_SOURCE_API = "data_source_api"
    const val HEADER_MEDIA_TYPE = "media_type"
  }
}
