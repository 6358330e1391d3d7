/*
 * Declares the per-player config that decides whether prerender is enabled and which playables and
 * player types support it. It also gives the minimum cache needed for prerender and lets listeners
 * register to hear about entitlement changes.
 */
package com.talrabex.player.api.prerender

import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService

interface IPrerenderConfigService : ISinglePlayerConfigService {

    fun getUserSelectedQuality(): UserSelectedQuality?

    fun isPlayableSupportPrerender(playable: IPlayable): Boolean

    fun isPlayerTypeSupportPrerender(playerType: PlayerType): Boolean

    fun isEnablePrerender(): Boolean

    fun isEnableLaunchPreRender(): Boolean

    /**
     * The minimum is in kilobytes and depends on both the play mode and the playable. The result
     * is nullable.
     */
    fun getPreRenderMinCacheSizeKb(playModeType: PlayModeType, playable: IPlayable): Long?

    fun addPrerenderEntitlementChangeListener(listener: IPrerenderEntitlementChangeListener)

    fun removePrerenderEntitlementChangeListener(listener: IPrerenderEntitlementChangeListener)
}
