/*
 * Forwards every IDownloadManager call to a single implementation held in a process-wide
 * singleton. An implementation is installed once through init, or swapped through setImpl, which
 * destroys the previous one first. Until one is installed, commands and listener registration
 * silently do nothing and getDownloadedDownloadable returns null. In that case both
 * loadDownloadable overloads emit an IllegalStateException error instead.
 */
package com.talrabex.player.download

import com.talrabex.player.api.download.IDownloadListener
import com.talrabex.player.api.download.IDownloadManager
import com.talrabex.player.api.download.IDownloadable
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import io.reactivex.Observable
import java.util.Comparator

object DownloadManager : IDownloadManager {
    /**
     * Null until init or setImpl runs; every forwarding method reaches it through a safe call.
     */
    private var mImpl: IDownloadManager? = null

    //传入IDownloadManager的实现，只能初始化一次
    fun init(impl: IDownloadManager) {
        // A second init reports the error through ensureNotReachHere and keeps the existing
        // implementation rather than replacing it.
        if (mImpl != null) {
            ensureNotReachHere(IllegalStateException("DownloadManager is initialized"))
            return
        }
        mImpl = impl
    }

    fun setImpl(impl: IDownloadManager) {
        // Unlike init, this replaces any installed implementation, destroying the old one first.
        mImpl?.destroy()
        mImpl = impl
    }

    override fun add(downloadable: List<IDownloadable>) {
        mImpl?.add(downloadable)
    }

    override fun delete(
        ids: List<String>,
        downloadableDeleteFilter: (IDownloadable) -> Boolean
    ) {
        mImpl?.delete(ids, downloadableDeleteFilter)
    }

    override fun download(downloadable: List<IDownloadable>) {
        mImpl?.download(downloadable)
    }

    override fun pause(ids: List<String>) {
        mImpl?.pause(ids)
    }

    override fun resume(ids: List<String>) {
        mImpl?.resume(ids)
    }

    override fun updateDownloadable(downloadable: List<IDownloadable>) {
        mImpl?.updateDownloadable(downloadable)
    }

    override fun getDownloadedDownloadable(id: String): IDownloadable? {
        return mImpl?.getDownloadedDownloadable(id)
    }

    /**
     * With no implementation, loads fail through the Observable instead of returning null.
     */
    override fun loadDownloadable(id: String): Observable<List<IDownloadable>> {
        return mImpl?.loadDownloadable(id) ?: Observable.error(
            IllegalStateException("You should invoke init() first")
        )
    }

    override fun loadDownloadable(
        comparator: Comparator<IDownloadable>,
        downloadableFilter: ((IDownloadable) -> Boolean)?
    ): Observable<List<IDownloadable>> {
        return mImpl?.loadDownloadable(comparator, downloadableFilter)
            ?: Observable.error(IllegalStateException("You should invoke init() first"))
    }

    override fun destroy() {
        // Destroys the implementation but keeps the reference, so later calls still reach it.
        mImpl?.destroy()
    }

    override fun addDownloadListener(listener: IDownloadListener) {
        mImpl?.addDownloadListener(listener)
    }

    override fun removeDownloadListener(listener: IDownloadListener) {
        mImpl?.removeDownloadListener(listener)
    }

}
