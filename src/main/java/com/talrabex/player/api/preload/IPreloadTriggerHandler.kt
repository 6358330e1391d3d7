/*
 * Contract for a preload handler: init hands it the bid and optional player, download and config
 * services for later trigger handling, and onDestroy ends its use.
 */
package com.talrabex.player.api.preload

import com.talrabex.player.api.download.IDownloadManager
import com.talrabex.player.api.playercontroller.IPlayerController

/**
 * 预加载触发处理类
 */
interface IPreloadTriggerHandler {
    /** 初始化handler 需要的播放、预加载等服务 */
    fun init(bid: String, playerController: IPlayerController?, downloadManager: IDownloadManager?, preloadConfigManager: IPreloadConfigManager?)
    /** 预加载触发逻辑 */
    fun handlePreloadTrigger(preloadHandlerParam: IPreloadTrigger)
    fun onDestroy()
}
