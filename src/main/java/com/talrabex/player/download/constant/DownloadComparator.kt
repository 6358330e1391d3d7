package com.talrabex.player.download.constant

import com.talrabex.player.api.download.IDownloadable

object DownloadComparator {

    /**
     * Most recently completed first.
     */
    val COMPLETE_TIME_DESC: Comparator<IDownloadable> = compareByDescending { it.completeTime }
}
