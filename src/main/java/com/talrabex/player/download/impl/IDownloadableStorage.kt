package com.talrabex.player.download.impl

import com.talrabex.player.api.download.IDownloadable
import io.reactivex.Completable

/**
 * Where the download manager keeps its items across runs.
 */
interface IDownloadableStorage {

    fun saveDownloadable(downloadable: List<IDownloadable>): Completable

    fun updateDownloadState(downloadable: List<IDownloadable>): Completable

    fun deleteCompleteDownloadable(ids: List<String>): Completable

    fun deleteDownloadingDownloadable(ids: List<String>): Completable

    fun getAllDownloadingDownloadable(): List<IDownloadable>

    fun getAllDownloadedDownloadable(): List<IDownloadable>
}
