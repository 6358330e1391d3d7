/*
 * Base for a downloadable preload job tied to one playable item and the caller that requested it.
 * Subclasses supply its data either synchronously at creation or later through an RxJava Single.
 * They also supply its quality, size, media type, cache size and whether it has completed. The
 * mutable fields record the outcome, downloaded size and cancellation state for the code that runs
 * the task.
 */
package com.talrabex.player.api.preload

import com.talrabex.player.api.download.BaseDownloadable
import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.util.byteToKB
import io.reactivex.Single

/**
 * 预加载任务基类
 */
abstract class BasePreloadTask<T : IPlayable>(val playable: T, val callerContext: IPreloadCallerContext) : BaseDownloadable() {
    /** 任务创建时的同步获取数据 */
    abstract fun getSyncPreloadData(): PreloadData?
    /** 异步获取数据 */
    abstract fun getAsyncPreloadData(preloadContext: PreloadContext): Single<PreloadData>?
    abstract fun getPreloadQuality(): Quality?
    abstract fun getPreloadSizeByte(): Long?
    abstract fun getPreloadMediaType(): PreloadMediaType
    abstract fun getVid(): String?
    abstract fun getCacheSize(): Long
    var preloadType: PreloadType? = null
    var duration: Long = 0
    var preloadError: BasePlayerError? = null
    /**
     * Starts as SUCCESS and stays that way unless the code running the task replaces it with
     * another error type.
     */
    var preloadErrorType: PreloadErrorType = PreloadErrorType.SUCCESS
    var preloadDownloadSize: Int = 0
    /** 子类需要实现，该泛型是否预加载完成 */
    abstract fun isPreloadComplete(): Boolean
    /** 预加载被取消时的上下文 */
    var cancelContext: CancelContext? = null
    /** 子类需要实现根据PlayModeType & isDashSource去确定本次预加载的最终画质 */
    protected abstract fun getPreloadDataPreloadQualityWhenCreate(playModeType: PlayModeType, isDashSource: Boolean): Quality?
    /** 标记是否恢复*/
    var isResume: Boolean = false

    override fun toString(): String {
        // getPreloadSizeByte and getPreloadQuality may return null, so the size or quality can
        // appear as the text null.
        return "${playable.toString()}, " +
                "preloadSize: ${getPreloadSizeByte()?.byteToKB()}KB, preloadQuality: ${getPreloadQuality()?.serverKey}"
    }
}
