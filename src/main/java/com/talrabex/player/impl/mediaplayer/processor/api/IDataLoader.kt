/*
 * Declares the contract for loading a playable's audio data, deleting its cache, and stopping or
 * releasing the loader. Results come back through ILoadCallback and IDeleteCallback, not as return
 * values, and load also takes lookups for cache info by vid and a hook that reports status changes
 * by callback key.
 */
package com.talrabex.player.impl.mediaplayer.processor.api

import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.mediaplayer.processor.DataLoadContext
import com.ss.ttvideoengine.DataLoaderHelper

import io.reactivex.Scheduler

interface IDataLoader {
    /**
     * 加载音频数据
     */
    fun load(
        playable: IPlayable,
        scheduler: Scheduler?,
        loadCallback: ILoadCallback,
        context: DataLoadContext,
        cacheInfoProvider: (vid: String) -> DataLoaderHelper.DataLoaderCacheInfo?,
        notifyPlayableStatusChanged: (callbackKey: String) -> Unit
    )

    /**
     * 删除音频缓存
     */
    fun delete(playable: IPlayable, deleteCallback: IDeleteCallback)

    /**
     * 释放资源
     */
    fun release()

    /**
     * 停止加载
     */
    fun stopLoading()
}
