/*
 * Adds status helpers to download items: isDownloading is true only for DOWNLOADING, and
 * unComplete is true for WAITING, DOWNLOADING, PAUSED and FAILED.
 */
@file:JvmName("IDownloadableKt")

package com.talrabex.player.api.download

val IDownloadable.isDownloading: Boolean
    get() = downloadState.isDownloading()

/**
 * 任务是否未完成（COMPLETE 和 NONE 之外的状态都算未完成）
 */
fun IDownloadable.unComplete(): Boolean =
    !(downloadState == DownloadState.COMPLETE || downloadState == DownloadState.NONE)
