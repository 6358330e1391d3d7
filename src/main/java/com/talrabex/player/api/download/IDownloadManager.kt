/*
 * Declares the download manager contract: callers query items as Observable lists, add, update,
 * delete, pause, resume and start downloads by id or by item, register or remove listeners for
 * changes, and call destroy.
 */
package com.talrabex.player.api.download

import com.talrabex.player.download.constant.DownloadComparator

import io.reactivex.Observable

import java.util.Comparator


interface IDownloadManager {

    fun loadDownloadable(id: String): Observable<List<IDownloadable>>

    /**
     * With no arguments, results are sorted by DownloadComparator.COMPLETE_TIME_DESC and not
     * filtered.
     */
    fun loadDownloadable(
        comparator: Comparator<IDownloadable> = DownloadComparator.COMPLETE_TIME_DESC,
        filter: ((IDownloadable) -> Boolean)? = null
    ): Observable<List<IDownloadable>>

    fun getDownloadedDownloadable(id: String): IDownloadable?

    fun add(downloadables: List<IDownloadable>)

    fun updateDownloadable(downloadables: List<IDownloadable>)

    fun delete(ids: List<String>, filter: (IDownloadable) -> Boolean)

    fun pause(ids: List<String>)

    fun resume(ids: List<String>)

    fun download(downloadables: List<IDownloadable>)

    fun addDownloadListener(listener: IDownloadListener)

    fun removeDownloadListener(listener: IDownloadListener)

    fun destroy()
}
