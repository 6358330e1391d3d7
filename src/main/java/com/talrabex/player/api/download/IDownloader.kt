package com.talrabex.player.api.download

import io.reactivex.p_2

interface IDownloader {

    /**
     * Takes one item per call, while IDownloadManager.download takes a list.
     */
    fun download(downloadable: IDownloadable): p_2<nb.p_2<Float, String>>
}
