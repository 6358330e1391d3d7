package com.talrabex.player.impl.mediaplayer.processor.api

import com.talrabex.player.api.mediaplayer.IEngineDataSource

/**
 * All callbacks are keyed by id (null: no item); onLoadFailed always receives the cause.
 */
interface ILoadCallback {
    /**
     * 加载开始的回调
     */
    fun onBeforeLoad(id: String?)

    /**
     * 加载成功的回调
     */
    fun onLoaded(id: String?, engineDataSource: IEngineDataSource)

    /**
     * 加载失败回调
     */
    fun onLoadFailed(id: String?, ex: Throwable)
}
