package com.talrabex.player.download.impl

import com.talrabex.player.api.download.IDownloadable
import io.reactivex.Single

/**
 * May change or filter the items before they are queued; an error stops the download.
 */
interface IDownloadInterceptor {
    fun onInterceptDownload(downloadable: List<IDownloadable>): Single<List<IDownloadable>>
}
