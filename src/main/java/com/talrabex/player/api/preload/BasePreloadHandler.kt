/*
 * Holds the dependencies every preload trigger handler receives through init, so subclasses read
 * them from these protected fields instead of storing them again.
 */
package com.talrabex.player.api.preload

import com.talrabex.player.api.download.IDownloadManager
import com.talrabex.player.api.playercontroller.IPlayerController

/**
 * PreloadHander基类，初始化各项成员变量
 */
abstract class BasePreloadHandler : IPreloadTriggerHandler {
    protected var mPlayerController: IPlayerController? = null
    protected var mPreloadManager: IDownloadManager? = null
    protected var mPreloadConfigManager: IPreloadConfigManager? = null
    protected var mBid: String? = null

    /**
     * Overwrites all four fields on each call; the three services may be null, so subclasses must
     * check them before use.
     */
    override fun init(bid: String, playerController: IPlayerController?, preloadManager: IDownloadManager?, preloadConfigManager: IPreloadConfigManager?) {
        mBid = bid
        mPlayerController = playerController
        mPreloadManager = preloadManager
        mPreloadConfigManager = preloadConfigManager
    }
}
