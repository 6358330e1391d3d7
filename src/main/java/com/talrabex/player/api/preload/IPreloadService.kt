/*
 * Service that keeps download listeners and accepts preload triggers; how a trigger reaches the
 * handlers is up to the implementation.
 */
package com.talrabex.player.api.preload

import com.talrabex.player.api.download.IDownloadListener
import com.talrabex.player.api.servicecenter.IBaseService

interface IPreloadService : IBaseService {
    override fun onRegistered() {
        super.onRegistered()
    }

    fun addDownloadListener(downloadListener: IDownloadListener)
    fun removeDownloadListener(downloadListener: IDownloadListener)
    fun handlePreloadTrigger(preloadHandlerParam: IPreloadTrigger)
}
