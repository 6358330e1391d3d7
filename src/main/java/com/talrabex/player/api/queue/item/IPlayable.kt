/*
 * Extends a queue item with what the player needs to play it: quality and cache queries, play mode
 * and dash choice, and media source data fetched synchronously or as an Rx Single. It also covers
 * the preview window, vids, volume and per-session state. Many properties are thin wrappers that
 * call a getter method on each read. Several members have no-op or constant defaults, so an
 * implementation overrides them only to support that feature.
 */
package com.talrabex.player.api.queue.item

import androidx.annotation.CallSuper
import com.talrabex.player.api.mediaplayer.LocalMediaSourceData
import com.talrabex.player.api.mediaplayer.VideoModelMediaSourceData
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.preload.BasePreloadTask
import com.talrabex.player.api.preload.PreloadTaskContext
import com.talrabex.player.api.quality.PlayQuality
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag
import io.reactivex.Single

interface IPlayable : IQueueItem {
    fun resetPlaySessionState()

    fun canSeek(): Boolean

    /**
     * By default single-item looping is allowed; an implementation returns false to forbid it.
     */
    fun canSingleLoop(): Boolean = true

    fun canPlay(quality: Quality): Boolean

    @CallSuper
    override fun copyFrom(other: IQueueItem) {
        super.copyFrom(other)
        if (other !is IPlayable) {
            return
        }
        debug = other.debug
    }

    val queueType: String

    /**播放内核日志打印Tag*/
    val engineLogTag:String

    fun fillCardContext(cardContext: Map<String, String>)

    fun getCachedSize(quality: Quality, playModeType: PlayModeType): Long

    fun getCachedSize(playModeType: PlayModeType): Long

    fun getCandidatePlayQuality(playModeType: PlayModeType, isDashSource: Boolean): Quality?

    fun toPreloadTask(context: PreloadTaskContext): BasePreloadTask<*>?

    /**
     * key为ID的类型，比如MusicId
     * value为对应的ID
     */
    val cardContext: Map<String, String>

    /**
     * Carried from one IPlayable to another by copyFrom.
     */
    var debug: Boolean

    fun enableDash(): Boolean

    /**
     * Being a var of function type, the predicate can be replaced on each item at runtime.
     */
    var cacheThresholdPredicate: (Float) -> Boolean

    /**
     * The result is nullable, so callers must handle a null Single as well as an error from the
     * Single itself.
     */
    fun getAsyncVideoModelMediaSourceData(playModeType: PlayModeType): Single<VideoModelMediaSourceData>?

    fun getVideoModelInfo(playModeType: PlayModeType): VideoModelInfo?

    fun getPlayModeType(enableAudioMode: Boolean): PlayModeType

    fun getPlayQuality(playModeType: PlayModeType, isDashSource: Boolean): PlayQuality?

    /**
     * 获取播放开始时间
     * 大于0时需要使用该参数 seek到指定播放时间
     * @param isPlayerPlay是否是播放操作，如果是并且playAction是继续播放的话，则可获取seesion中剩余时长
     */
    fun getPlayStartTime(isPlayerPlay: Boolean = false): Int

    fun getVolumeInfo(quality: Quality?): VolumeInfo

    /**
     * 这里返回的是VideoModelMediaSourceData
     */
    fun getSyncVideoModelMediaSourceData(playModeType: PlayModeType): VideoModelMediaSourceData?

    /**
     * get video id
     */
    fun getVid(mediaResType: MediaResType): String?

    val mediaVid: MediaVid
        get() {
            // Built again on each read from the FULL resource-type vid with no clip vid.
            // MediaVid.isValid is therefore false whenever getVid(FULL) returns null or empty.
            return MediaVid(
                vid = getVid(
                    MediaResType.FULL
                ),
                clipVid = null
            )
        }

    val allVid: List<String>

    fun getVideoSuperResolutionResult(isDashSource: Boolean): Int

    /**
     * By default the getter returns null and the setter below ignores its input, so without
     * overrides no preload quality is ever remembered.
     */
    fun getPreloadQuality(playModeType: PlayModeType): Quality? = null

    fun setPreloadQuality(quality: Quality?, playModeType: PlayModeType) {}

    /**
     * 返回当前媒资的预览时长
     */
    fun getPreviewDuration(): Int?

    val previewDuration: Int?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("previewDuration") get() = getPreviewDuration()

    /**
     * 返回当前媒资的预览片段开始时间
     */
    fun getPreviewStartTime(): Int?

    val previewStartTime: Int?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("previewStartTime") get() = getPreviewStartTime()

    /**
     * 返回当前媒资的预览片段结束时间
     */
    fun getPreviewEndTime(): Int?

    val previewEndTime: Int?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("previewEndTime") get() = getPreviewEndTime()

    /**
     * Defaults to null; only an overriding item supplies a preview vid.
     */
    val previewVid: String?
        get() = null

    /**
     * 获取本地资源数据
     * @return
     */
    fun getLocalMediaSourceData(): LocalMediaSourceData?

    val localMediaSourceData: LocalMediaSourceData?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("localMediaSourceData") get() = getLocalMediaSourceData()

    /**
     * The default getter always returns null and the setter discards the value. Setting it has no
     * effect unless an implementation stores the value.
     */
    var startPlaybackTime: Int?
        get() = null
        set(playbackTime) {}

    /**
     * 该媒资是不是预览播放媒资，即播放时长不完整
     */
    val isCandidatePreview: Boolean

    /**
     * 该媒资是否是预览播放媒资，即播放时长不完整
     */
    val isPreview: Boolean

    /**
     * 只有预览分辨率
     */
    val isPreviewResOnly: Boolean

    fun hasLyrics(): Boolean

    /**
     * 获取是否使用dash源
     */
    fun isUsingDashSource(playModeType: PlayModeType): Boolean

    val playerMediaTag: PlayerMediaTag?

    fun getMediaType(): String

    val mediaType: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("mediaType") get() = getMediaType()

    /**
     * true: 当前playable可以预加载
     * false: 当前playable不可预加载
     */
    fun needPreload(): Boolean = true

    /**
     * 获取播放时长
     * @return Int
     */
    fun getPlayDuration(): Int

    val playDuration: Int
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playDuration") get() = getPlayDuration()

    /**
     * 是否需要上报播放态相关事件，如：play、pause、playFinish、playSkip等
     */
    fun needReportPlayEvent(): Boolean

    val playType: PlayType

    /**
     * 当前媒资的playSession状态
     */
    val playSessionSate: PlaySessionState

    /**
     * 一次性使用当前的指定的首先，PlayabeViewModel 内自处理
     * 大部分根据 enableAudioMode 自动切换播放模式
     * 得注意下因为 xxxFragmentViewModel 是不销毁的，所以需要接收队列变更时这个值就要 new 下
     */
    var disposablePlayModeType: PlayModeType?
        get() = null
        set(value) {}
}
