/*
 * Each call builds a new manager: a Preloader for the given bid runs inside a
 * DefaultDownloadManager with empty storage and an empty list.
 */
package com.talrabex.player.impl.preload

import com.talrabex.player.api.download.IDownloadManager
import com.talrabex.player.download.impl.DefaultDownloadManager
import com.talrabex.player.download.impl.EmptyDownloadableStorage
import com.talrabex.player.impl.preload.tea.PreloadTeaLogger

//预加载业务
object PreloadManagerFactory {

    //新建一个预加载管理器
    fun newPreloadManager(bid: String): IDownloadManager {
        val preloadManager = DefaultDownloadManager(
            1,
            Preloader(bid),
            EmptyDownloadableStorage(),
            emptyList()
        )
        // The listener is added before the manager is returned, so callers never get a manager
        // without it.
        preloadManager.addDownloadListener(PreloadTeaLogger())
        return preloadManager
    }
}
