/*
 * Holds predicates for delete calls that choose which downloadables to remove by their download
 * state.
 */
package com.talrabex.player.download

import com.talrabex.player.api.download.DownloadState
import com.talrabex.player.api.download.IDownloadable

object DownloadDeleteFilter {
    val mDeleteAllDownloadable = { _: IDownloadable -> true }

    /**
     * Matches every state other than COMPLETE, not only downloads in progress.
     */
    val mDeleteDownloadingDownloadable =
        { downloadable: IDownloadable -> downloadable.downloadState != DownloadState.COMPLETE }

    val mDeleteDownloadedDownloadable =
        { downloadable: IDownloadable -> downloadable.downloadState == DownloadState.COMPLETE }
}
