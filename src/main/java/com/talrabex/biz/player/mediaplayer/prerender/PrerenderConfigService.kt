/*
 * Answers the player's pre-render queries by passing them to PreRenderSettingsConfig and
 * QualityManager, and relays membership changes as entitlement changes. onRegister attaches a
 * membership listener and onUnRegister detaches it. Between those two calls, each membership state
 * change calls onEntitlementChanged on every listener added here, in the order they were added.
 * Playables are turned into NetItemName before any setting is checked.
 */
package com.talrabex.biz.player.mediaplayer.prerender

import com.talrabex.biz.membership.IMembershipStateListener
import com.talrabex.biz.membership.getMembershipService
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.player.queueitem.getNetItemName
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.prerender.IPrerenderConfigService
import com.talrabex.player.api.prerender.IPrerenderEntitlementChangeListener
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService

class PrerenderConfigService : BaseSinglePlayerConfigService(), IPrerenderConfigService {

    /**
     * Duplicates are skipped, so a listener is notified at most once per change.
     */
    override fun addPrerenderEntitlementChangeListener(listener: IPrerenderEntitlementChangeListener) {
        if (mPrerenderEntitlementChangeListeners.contains(listener).not()) {
            mPrerenderEntitlementChangeListeners.add(listener)
        }
    }

    /**
     * In audio-only mode every playable counts as a track, whatever its own type. With the default
     * config that gives 240 kb, returned as 245760 because the settings lookup has already
     * multiplied by 1024.
     */
    override fun getPreRenderMinCacheSizeKb(playModeType: PlayModeType, playable: IPlayable): Long? {
        val netItemName = when (playModeType) {
            PlayModeType.DEFAULT -> playable.getNetItemName()
            PlayModeType.ONLY_AUDIO -> NetItemName.TRACK
        }
        return PreRenderSettingsConfig.getPreRenderMinCacheSize(netItemName)
    }

    override fun getUserSelectedQuality(): UserSelectedQuality {
        return QualityManager.getUserSelectedQuality()
    }

    override fun isEnableLaunchPreRender(): Boolean {
        return PreRenderSettingsConfig.isEnableLaunchPreRender()
    }

    override fun isEnablePrerender(): Boolean {
        return PreRenderSettingsConfig.isEnablePreRender()
    }

    /**
     * A playable with no item name counts as unsupported. this@run is needed because inside with,
     * this refers to the config object and not to the NetItemName.
     */
    override fun isPlayableSupportPrerender(playable: IPlayable): Boolean {
        return playable.getNetItemName()?.run {
            with(PreRenderSettingsConfig) {
                this@run.isSupportPreRender()
            }
        } ?: false
    }

    override fun isPlayerTypeSupportPrerender(playerType: PlayerType): Boolean {
        // with puts the member extension function in scope for the PlayerType receiver.
        return with(PreRenderSettingsConfig) {
            playerType.isSupportPreRender()
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // If getMembershipService returns null, no listener is attached and entitlement listeners
        // never hear of changes.
        getMembershipService()?.registerMembershipListener(mMembershipStateChangeListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getMembershipService()?.unregisterMembershipListener(mMembershipStateChangeListener)
    }

    override fun removePrerenderEntitlementChangeListener(listener: IPrerenderEntitlementChangeListener) {
        mPrerenderEntitlementChangeListeners.remove(listener)
    }

    /**
     * ArrayList keeps insertion order, which is the order in which listeners are notified.
     */
    private val mPrerenderEntitlementChangeListeners = ArrayList<IPrerenderEntitlementChangeListener>()

    private val mMembershipStateChangeListener = object : IMembershipStateListener {
        // The membership and info arguments are ignored; any state change notifies all listeners.
        override fun onMemberShipStateChange(membership: NetMembership?, info: NetBenefitBaseInfo?) {
            mPrerenderEntitlementChangeListeners.forEach {
                it.onEntitlementChanged()
            }
        }
    }
}
