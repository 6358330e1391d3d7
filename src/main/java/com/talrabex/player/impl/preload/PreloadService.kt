/*
 * Turns player, app-visibility and network events into preload triggers and hands each one to a
 * list of trigger handlers. Registration builds a download manager for the given bid. It then
 * builds the handler list, a default handler plus any from the preload config service, and gives
 * every handler that manager, the player controller and the config manager. Only after that are
 * the player, visibility and network listeners attached, so handlers are set up before the first
 * trigger arrives. Download listeners added from outside go to the same manager the handlers use.
 */
package com.talrabex.player.impl.preload

import com.talrabex.biz.playing.player.preload.event.PlayQueueChangeTrigger
import com.talrabex.player.api.download.IDownloadListener
import com.talrabex.player.api.download.IDownloadManager
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.preload.IPreloadService
import com.talrabex.player.api.preload.IPreloadTrigger
import com.talrabex.player.api.preload.IPreloadTriggerHandler
import com.talrabex.player.api.preload.getPreloadConfigManager
import com.talrabex.player.api.preload.getPreloadConfigService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.preload.trigger.BufferUpdateTrigger
import com.talrabex.player.impl.preload.trigger.NetworkChangedTrigger
import com.talrabex.player.impl.preload.trigger.QueueItemChangeTrigger
import com.talrabex.player.impl.preload.trigger.QueueLoadSuccessTrigger
import com.talrabex.player.impl.preload.trigger.VisibleStateChangedTrigger
import com.talrabex.player.impl.util.ActivityMonitor
import com.talrabex.player.impl.util.NetworkChangeEvent
import com.talrabex.player.impl.util.NetworkManager

/**
 * 预加载服务
 * */
internal class PreloadService : BasePlayerControllerService(), IPreloadService {
    private val mLogger = HostLogger("playerPreload", "PreloadService")
    /**
     * The default handler is always first and config-supplied ones follow it, so every trigger
     * visits them in this order.
     */
    private val mPreloadTriggerHandlerList = ArrayList<IPreloadTriggerHandler>()
    /**
     * Null until onRegister creates it, so the download-listener calls made before then do
     * nothing.
     */
    private var mPreloadManager: IDownloadManager? = null

    /**
     * Each callback wraps its event in a matching trigger and passes it straight to
     * handlePreloadTrigger.
     */
    private val mPlayerListener = object : IPlayerListener {
        override fun onBufferingUpdate(playable: IPlayable, position: Long, percent: Float) {
            mLogger.i { "onBufferingUpdate(), playable: $playable, percent: $percent" }
            handlePreloadTrigger(BufferUpdateTrigger(playable, percent))
        }

        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            mLogger.i { "onCurrentPlayableChanged(), queueItem: $item" }
            handlePreloadTrigger(QueueItemChangeTrigger(item))
        }

        override fun onPlayQueueChanged() {
            mLogger.i { "onPlayQueueChanged()" }
            handlePreloadTrigger(PlayQueueChangeTrigger())
        }

        // Only the fact of success is forwarded; the source, queue and load contexts are not
        // passed on.
        override fun onPlayQueueLoadNextSuccess(
            isFromLoadMore: Boolean,
            playSource: PlaySource,
            queue: PlayableQueue,
            loadStartContext: QueueLoadStartContext,
            loadEndContext: QueueLoadEndContext
        ) {
            handlePreloadTrigger(QueueLoadSuccessTrigger())
        }
    }

    private val mVisibilityListener = object : ActivityMonitor.OnVisibleStateChangeListener {
        override fun onVisibleStateChanged(visible: Boolean) {
            handlePreloadTrigger(VisibleStateChangedTrigger(visible))
        }
    }


    /**
     * Held in a field so the same function instance given to addNetworkChangeListener can later be
     * passed to removeNetworkChangeListener.
     */
    private val mNetworkListener: (NetworkChangeEvent) -> Unit = { event ->
        handleNetworkChanged(event)
    }

    private fun handleNetworkChanged(event: NetworkChangeEvent) {
        handlePreloadTrigger(NetworkChangedTrigger(event))
    }

    /**
     * Must run after mPreloadManager is assigned, because each handler's init receives it and
     * would otherwise get null.
     */
    private fun initPreloadTriggerHandlerList() {
        mPreloadTriggerHandlerList.add(DefaultPreloadTriggerHandler())
        val handlerList = getPreloadConfigService()?.getPreloadTriggerHandlers()
        if (handlerList != null) {
            mPreloadTriggerHandlerList.addAll(handlerList)
        }

        mPreloadTriggerHandlerList.forEach {
            it.init(bid, playerController, mPreloadManager, getPreloadConfigManager())
        }
    }

    /**
     * Handlers run synchronously on the caller's thread, one after another; the list is empty
     * until onRegister.
     */
    override fun handlePreloadTrigger(trigger: IPreloadTrigger) {
        mPreloadTriggerHandlerList.forEach {
            it.handlePreloadTrigger(trigger)
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // Order matters here: the manager comes first, then the handlers, then the listeners, so
        // no event reaches a handler before its init.
        mPreloadManager = PreloadManagerFactory.newPreloadManager(bid)
        initPreloadTriggerHandlerList()

        playerController?.addPlayerListener(mPlayerListener)
        ActivityMonitor.addOnVisibleStateChangeListener(mVisibilityListener)
        NetworkManager.addNetworkChangeListener(mNetworkListener)
        mLogger.i { "onRegister()" }
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // Detaches the same three listener objects that onRegister attached.
        playerController?.removePlayerListener(mPlayerListener)
        ActivityMonitor.removeOnVisibleStateChangeListener(mVisibilityListener)
        NetworkManager.removeNetworkChangeListener(mNetworkListener)
        mLogger.i { "onUnRegister()" }
    }

    override fun addDownloadListener(listener: IDownloadListener) {
        mPreloadManager?.addDownloadListener(listener)
    }

    override fun removeDownloadListener(listener: IDownloadListener) {
        mPreloadManager?.removeDownloadListener(listener)
    }

}
