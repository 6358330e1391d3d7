/*
 * Delegates a download to a preloader that PreloaderFactory builds for this bid and downloadable.
 */
package com.talrabex.player.impl.preload

import com.talrabex.biz.playing.player.preload.PreloaderFactory
import com.talrabex.player.api.download.IDownloadable
import com.talrabex.player.api.download.IDownloader
import com.talrabex.player.impl.logger.exception.ensureNotReachHere

import io.reactivex.Observable

/**
 * 默认的预加载代理类
 * */
internal class Preloader(val bid: String) : IDownloader {

    override fun download(downloadable: IDownloadable): Observable<Pair<Float, String>> {
        val preloader = PreloaderFactory.buildPreloader(bid, downloadable)

        // When the factory returns null, the unsupported type is reported through
        // ensureNotReachHere and the caller gets an Observable that fails with the same exception.
        return preloader?.download(downloadable) ?: kotlin.run {
            val exception = IllegalArgumentException("not support type: ${downloadable}")
            ensureNotReachHere(exception)
            Observable.error(exception)
        }
    }
}
