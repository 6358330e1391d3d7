/*
 * Receives batched download changes; only state changes must be handled, while the meta and
 * interrupt callbacks default to no-ops.
 */
package com.talrabex.player.api.download

interface IDownloadListener {

    fun onDownloadStateChanged(downloadable: List<IDownloadable>)

    fun onDownloadMetaChanged(downloadable: List<IDownloadable>) {}

    fun onStartDownloaderInterrupt(downloadable: List<IDownloadable>, e: Throwable?) {}
}
