/*
 * Contract for a player service that takes a playable as its data source, prepares it, renders to
 * a surface and exposes playback state, metadata and resolutions. Each getter is paired with a
 * Kotlin property whose @JvmName keeps it from clashing on the JVM with the explicit getX()
 * method, so Java sees playable() next to getPlayable(). Public callers set a single listener and
 * a single interceptor, while internal listeners and interceptors are added and removed. setMute,
 * stopLoading and shouldInterceptPlayAndPause have default bodies, so implementations may leave
 * them out.
 */
package com.talrabex.player.api.mediaplayer

import android.view.SurfaceHolder

import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.ttmediaplayer.IResolution
import com.talrabex.player.api.ttmediaplayer.VideoMediaMeta

/**
 * MediaPlayer的接口，封装了mediaplayer的常用方法，例如：prepre, play, pause等等
 */
interface IMediaPlayer : IMetaMediaPlayer, IBaseService {
    companion object {
        /**
         * A speed factor of 1.0 is the normal playback rate.
         */
        const val DEFAULT_PLAYBACK_SPEED = 1.0F
    }

    fun getPlayingUrl(): String?

    val playingUrl: String?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playingUrl") get() = getPlayingUrl()

    fun getPlayable(): IPlayable?

    val playable: IPlayable?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playable") get() = getPlayable()

    fun getPlaybackState(): PlaybackState?

    val playbackState: PlaybackState?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playbackState") get() = getPlaybackState()

    /**
     * dataConfig defaults to a fresh MediaPlayerDataConfig, so callers may pass only the playable,
     * which may itself be null.
     */
    fun setDataSource(playable: IPlayable?, dataConfig: MediaPlayerDataConfig = MediaPlayerDataConfig())

    /**
     * 只准备播放资源，但是不播放
     */
    fun prepare(trigger: PreRenderTrigger)

    fun setLooping(looping: Boolean)
    fun setDisplay(playerSurfaceHolder: SurfaceHolder?)

    fun isMute(): Boolean

    /**
     * This defaults to a no-op, so a player that does not override it ignores mute requests, while
     * isMute still has to be implemented.
     */
    fun setMute(isMute: Boolean) {}

    /**
     * The public listener and interceptor are set, while internal ones are added and removed. All
     */
    fun setMediaPlayerListener(listener: IMediaPlayerListener)
    fun addInternalMediaPlayerListener(listener: InternalMediaPlayerListener)
    fun removeInternalMediaPlayerListener(listener: InternalMediaPlayerListener)

    fun setMediaInterceptor(interceptor: IMediaPlayerInterceptor)
    fun addInternalMediaInterceptor(interceptor: IInternalMediaPlayerInterceptor)
    fun removeInternalMediaInterceptor(interceptor: IInternalMediaPlayerInterceptor)

    // 是否准备完成
    fun isPrepared(): Boolean

    // 是否正在跳转进度
    fun isSeeking(): Boolean
    fun stopLoading() {}

    /**
     * Both methods accept null, so implementations have to handle a missing controller.
     */
    fun notifyCollaboratePlayerControllerCreated(controller: IPlayerController?)
    fun notifyCollaboratePlayerControllerDestroyed(controller: IPlayerController?)

    fun getVideoMediaMeta(): VideoMediaMeta?

    val videoMediaMeta: VideoMediaMeta?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("videoMediaMeta") get() = getVideoMediaMeta()

    fun getSupportedResolutions(): Array<IResolution>?

    val supportedResolutions: Array<IResolution>?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("supportedResolutions") get() = getSupportedResolutions()

    fun getCurrentResolution(): IResolution?

    val currentResolution: IResolution?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("currentResolution") get() = getCurrentResolution()

    /**
     * Null is accepted here, which matches getCurrentResolution, since that can also return null.
     */
    fun configResolution(resolution: IResolution?)

    fun isError(): Boolean
    fun isStopped(): Boolean

    /**
     * 判断此次播放或者暂停是否需要被拦截
     *
     * @param playable 即将被播放或暂停的对象
     * @param isPlay   是播放 `true` 还是暂停 `false`
     * @return 结果
     */
    fun shouldInterceptPlayAndPause(
        willPlayOrPause: Boolean = false,
        playable: IPlayable?,
        isPlay: Boolean,
        context: InterceptContext,
    ): InterceptResult = false.toInterceptResult()
}
