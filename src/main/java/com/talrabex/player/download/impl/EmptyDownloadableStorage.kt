package com.talrabex.player.download.impl

import com.talrabex.player.api.download.IDownloadable
import io.reactivex.Completable

/**
 * Keeps nothing: for managers whose items live only for the run (preload).
 */
class EmptyDownloadableStorage : IDownloadableStorage {

    override fun saveDownloadable(downloadable: List<IDownloadable>): Completable = Completable.complete()

    override fun updateDownloadState(downloadable: List<IDownloadable>): Completable = Completable.complete()

    override fun deleteCompleteDownloadable(ids: List<String>): Completable = Completable.complete()

    override fun deleteDownloadingDownloadable(ids: List<String>): Completable = Completable.complete()

    override fun getAllDownloadingDownloadable(): List<IDownloadable> = emptyList()

    override fun getAllDownloadedDownloadable(): List<IDownloadable> = emptyList()
}
