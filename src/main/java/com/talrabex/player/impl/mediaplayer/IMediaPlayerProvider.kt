/*
 * Declares the service contract for obtaining media players. It covers a default player looked up
 * or built per bid, collaborate players built for a playable with a listener and an optional
 * service center builder, and a pre-render player that can be handed over as default for a bid or
 * discarded with a reason.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.mediaplayer.InternalMediaPlayerListener
import com.talrabex.player.api.prerender.PreRenderDiscardReason
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.servicecenter.IServiceCenter

interface IMediaPlayerProvider : IBaseService {

    fun addListener(listener: MediaPlayerBuildListener)

    fun removeListener(listener: MediaPlayerBuildListener)

    /**
     * Entries may be null, as the element type allows.
     */
    fun getAllMediaPlayers(): List<IMediaPlayer?>

    /**
     * Returns null when none exists for bid. getOrBuildDefaultMediaPlayer below builds one
     * instead.
     */
    fun getDefaultMediaPlayer(bid: String): IMediaPlayer?

    fun getOrBuildDefaultMediaPlayer(bid: String): IMediaPlayer?

    fun destroyDefaultMediaPlayer(bid: String)

    fun getCollaborateMediaPlayer(
        bid: String,
        playable: IPlayable,
        listener: InternalMediaPlayerListener,
        collaborateServiceCenterBuilder: ((IServiceCenter, sid: String) -> IServiceCenter)? = null,
    ): IMediaPlayer

    /**
     * May return null, unlike getCollaborateMediaPlayer, whose return type is non-null.
     */
    fun getOrBuildPreRenderMediaPlayer(
        bid: String, playable: IPlayable, trigger: PreRenderTrigger
    ): IMediaPlayer?

    fun getPreRenderMediaPlayer(): IMediaPlayer?

    fun setPreRenderMediaPlayerToDefault(bid: String)

    /**
     * Takes no bid, matching the single parameterless pre-render getter above.
     */
    fun destroyPreRenderMediaPlayer(reason: PreRenderDiscardReason)
}
