/*
 * Turns download state changes into preload quality log events. onDownloadStateChanged walks the
 * list, and maybeLogDownloadStatus keeps only BasePreloadTask instances that have completed,
 * failed or been cancelled. logPreloadQuality then copies the task's size, timing, error and media
 * details into a PreloadEventContext and sends it with logQueueItemCombinableEvent against the
 * task's playable. No state is kept, so a task reported twice in a logging state is logged twice.
 */
package com.talrabex.player.impl.preload.tea

import com.talrabex.player.api.download.DownloadState
import com.talrabex.player.api.download.IDownloadListener
import com.talrabex.player.api.download.IDownloadable
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.preload.BasePreloadTask
import com.talrabex.player.api.preload.PreloadErrorType
import com.talrabex.player.api.preload.PreloadType
import com.talrabex.player.api.tea.queueitem.performance.preload.PreloadEventContext
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.util.byteToKB
import com.talrabex.player.impl.util.toInt

class PreloadTeaLogger : IDownloadListener {

    private fun logPreloadQuality(task: BasePreloadTask<*>) {
        val preloadError = task.preloadError
        var videoModelInfo: VideoModelInfo? = null
        task.getSyncPreloadData()?.apply {
            videoModelInfo = this.videoModelInfo
        }
        // -1 marks an unknown size, used when getPreloadSizeByte or the conversion returns null.
        val preloadSize = task.getPreloadSizeByte()?.byteToKB()?.toInt() ?: -1
        val preloadDownloadSize = task.preloadDownloadSize
        val preloadDuration = task.duration
        // A task with no preload type is reported as QUEUE.
        val preloadType = task.preloadType?.label ?: PreloadType.QUEUE.label
        val resume = task.isResume.toInt()
        // Success depends only on preloadError being null, not on the download state, so errorCode
        // falls back to 0 exactly when success is set.
        val success = (preloadError == null).toInt()
        val errorCode = preloadError?.errorCode ?: 0
        val errorType = task.preloadErrorType.label
        val mediaType = task.getPreloadMediaType().value

        PreloadEventContext(
            preloadSize,
            preloadDownloadSize,
            preloadDuration,
            preloadType,
            resume,
            success,
            errorCode,
            errorType,
            mediaType,
        ).apply {
            vid = task.getVid()
            preloadQuality = task.getPreloadQuality()?.serverKey
            // The fallback covers a missing videoModelInfo and also a null media res type or desc.
            videoModelType = videoModelInfo?.let {
                it.getMediaResType()?.desc
            } ?: "no_player_info"
            isDashSource = videoModelInfo?.isDashPlayerInfo()?.toInt() ?: -1
            mediaTagName = task.playable.playerMediaTag?.name
        }.let {
            logQueueItemCombinableEvent(task.playable, it)
        }
    }

    private fun maybeLogDownloadStatus(downloadable: IDownloadable) {
        if (downloadable !is BasePreloadTask<*>) {
            return
        }

        when (downloadable.downloadState) {
            DownloadState.COMPLETE -> logPreloadQuality(downloadable)
            DownloadState.FAILED -> logPreloadQuality(downloadable)
            DownloadState.NONE, DownloadState.PAUSED -> {
                // NONE and PAUSED are logged only when the stop was a cancel.
                if (downloadable.preloadErrorType == PreloadErrorType.CANCEL) {
                    logPreloadQuality(downloadable)
                }
            }
            else -> {}
        }
    }

    override fun onDownloadStateChanged(downloadable: List<IDownloadable>) {
        downloadable.forEach { maybeLogDownloadStatus(it) }
    }
}
