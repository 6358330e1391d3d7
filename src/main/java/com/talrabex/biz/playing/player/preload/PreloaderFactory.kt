/*
 * Builds the preloading IDownloader by wrapping the given bid in a CommonPreloader, so the result
 * depends only on bid.
 */
package com.talrabex.biz.playing.player.preload

import com.talrabex.player.api.download.IDownloadable
import com.talrabex.player.api.download.IDownloader
import com.talrabex.player.impl.preload.CommonPreloader

object PreloaderFactory {

    fun buildPreloader(bid: String, downloadable: IDownloadable): IDownloader {
        return CommonPreloader(bid)
    }
}
