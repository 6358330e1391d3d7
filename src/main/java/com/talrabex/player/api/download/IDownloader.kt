/*
 * Downloads one item as an Observable of Float and String pairs.
 */
package com.talrabex.player.api.download

import io.reactivex.Observable

interface IDownloader {

    fun download(downloadable: IDownloadable): Observable<Pair<Float, String>>
}
