/*
 * Fetches shark results for queue items near the one that just began rendering and stores each
 * result on its matching item. SharkPlugin adds its player listener when registered. When
 * unregistered, it removes the listener and clears pending subscriptions. On render start it
 * gathers nearby items that still need a request and sends them in one batch through SharkRepo. It
 * then applies the response on the player's side, matching entries to items by queue item id.
 */
package com.talrabex.biz.player.shark

import com.talrabex.biz.player.check.net.NetCheckScene
import com.talrabex.biz.player.shark.config.sharkSettingsConfig
import com.talrabex.biz.player.shark.net.NetMGetSharkRequest
import com.talrabex.biz.player.shark.net.NetMGetSharkResponse
import com.talrabex.biz.player.shark.repo.SharkRepo
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.entity.media.toNetMediaBrief
import com.talrabex.music.common.idl.player.queueitem.IBaseQueueItem
import com.talrabex.music.common.idl.player.queueitem.needRequestShark
import com.talrabex.music.common.idl.player.queueitem.shark.SharkResult
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.observeOnPlayer
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo

internal class SharkPlugin : BasePlayerControllerService(), ISharkPlugin {

    /**
     * Holds the subscriptions of in-flight shark requests so that unregistering can clear them.
     */
    private val mDisposable = CompositeDisposableSafe()

    private val mPlayerListener = object : IPlayerListener {

        override fun onRenderStart(playable: IPlayable) {
            handleRenderStart()
        }

    }

    private val mLogger = HostLogger("SharkPlugin", "SharkPlugin")

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        getPlayerController()?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerListener(mPlayerListener)
        mDisposable.clear()
    }

    private fun handleRenderStart() {
        val playQueue = getPlayerController()?.realQueue ?: return
        val currentIndex = getPlayerController()?.currentIndex ?: return

        val itemsForShark = mutableListOf<IQueueItem>()

        // next
        var i = 0
        // Walks from the current index forward, including the current item: with a next count of 2
        // it checks currentIndex, +1 and +2. getOrNull yields null past the queue end, so those
        // slots are skipped.
        while (i <= sharkSettingsConfig.getLoadNextCount()) {
            val item = playQueue.getOrNull(currentIndex + i)
            i++
            if (item != null && item.needRequestShark()) {
                itemsForShark.add(item)
            }
        }
        // prev
        var j = 1
        // Starts at 1 so the current item is not added twice: a prev count of 2 checks
        // currentIndex-1 and -2, and negative indices give null.
        while (j <= sharkSettingsConfig.getLoadPrevCount()) {
            val item = playQueue.getOrNull(currentIndex - j)
            j++
            if (item != null && item.needRequestShark()) {
                itemsForShark.add(item)
            }
        }

        // Items whose brief converts to null are left out of the request but stay in
        // itemsForShark; nothing is sent if no brief remains.
        val netMediaBriefs = itemsForShark.mapNotNull { item -> item.toNetMediaBrief() }
        if (netMediaBriefs.isEmpty()) {
            return
        }

        val request = NetMGetSharkRequest(netMediaBriefs, NetCheckScene.PLAY)

        // Without a SharkRepo plugin, no request is made.
        val sharkResponse = UserLifecyclePluginStore.getPlugin(SharkRepo::class.java)
            ?.getSharkResponse(request) ?: return
        // A failed request is only logged, so the items keep their previous shark state.
        sharkResponse.observeOnPlayer(getPlayerController())
            ?.subscribe(
                { response -> handleSharkResponse(response, itemsForShark) },
                { e -> mLogger.e(e) { "handleRenderStart getSharkResponse error: $request" } }
            )
            ?.addTo(mDisposable)
    }

    private fun handleSharkResponse(response: NetMGetSharkResponse, itemsForShark: List<IQueueItem>) {
        // Null data means nothing is applied. Each status goes to the first gathered item with the
        // same queueItemId; statuses with no match, or whose item is not an IBaseQueueItem, are
        // ignored.
        for (netSharkResultInfo in response.data?.mediaStatusList ?: return) {
            val brief = netSharkResultInfo.id
            val item = itemsForShark.firstOrNull {
                it.queueItemId == brief
            }
            val sharkResult = SharkResult(netSharkResultInfo.riskResult, netSharkResultInfo.sharkExpiredAt, response.logId)
            (item as? IBaseQueueItem)?.updateSharkResult(sharkResult)
        }
    }

}
