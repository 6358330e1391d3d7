/*
 * Tracks the performance context of the latest prerender from player events. Registering attaches
 * a listener to the player controller and unregistering detaches it. Each prerender start replaces
 * the context with one built from the playable, and a prerender end adds the media type and dash
 * flag from the prerender player.
 */
package com.talrabex.player.impl.tea.performance.prerender.context

import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.prerender.PrerenderPerformanceEventContext
import com.talrabex.player.impl.util.toInt

internal class PreRenderPerformanceEventContextDelegate : BasePlayerControllerService(), IPreRenderPerformanceEventContextDelegate {

    /**
     * Cached sizes for the default and audio-only modes are narrowed to Int, and the trigger is
     * kept as text.
     */
    private fun IPlayable.toPreRenderEventContext(preRenderTrigger: PreRenderTrigger): PrerenderPerformanceEventContext {
        return PrerenderPerformanceEventContext().also {
            it.trigger = preRenderTrigger.toString()
            it.preloadSize = getCachedSize(PlayModeType.DEFAULT).toInt()
            it.clipPreloadSize = getCachedSize(PlayModeType.ONLY_AUDIO).toInt()
            it.vid = getVid(MediaResType.FULL)
            // Only video playables get a clip vid, and other play types leave it null.
            it.clipVid = if (playType == PlayType.VIDEO) getVid(MediaResType.VIDEO_CLIP) else null
        }
    }

    /**
     * Only the listener writes this, and each prerender start overwrites the previous value.
     */
    override var eventContext: PrerenderPerformanceEventContext? = null
        private set

    override fun onRegister(bid: String) {
        super.onRegister(bid)

        playerController?.addPlayerListener(mediaPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()

        playerController?.removePlayerListener(mediaPlayerListener)
    }

    private val mediaPlayerListener = object : IPlayerListener {

        override fun onPreRenderStart(playable: IPlayable, trigger: PreRenderTrigger) {
            eventContext = playable.toPreRenderEventContext(trigger)
        }

        // If there is no context yet, the safe calls skip both writes.
        override fun onPreRenderEnd(playable: IPlayable, e: Throwable?) {
            // videoModel
            eventContext?.videoModelType = playerController?.getAVInfo(PlayerSubType.PRERENDER)?.mediaResType?.desc

            //dashSource
            eventContext?.isDashSource = playerController?.getAVInfo(PlayerSubType.PRERENDER)?.isDash?.toInt()
        }
    }
}
