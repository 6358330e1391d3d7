/*
 * Keeps the player's audio effect and quality within what the user's membership allows. Once
 * registered, it listens for membership changes and rechecks both settings on the player thread. A
 * setting that can no longer be used is replaced by the value stored in its user-selected config.
 * Unregistering removes the same listener instance that registering added.
 */
package com.talrabex.biz.player.entitlement

import com.talrabex.biz.membership.IMembershipStateListener
import com.talrabex.biz.membership.getMembershipService
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.player.mediaplayer.effect.config.UserSelectedAudioEffectConfig
import com.talrabex.biz.player.mediaplayer.effect.config.getCanUseAudioEffect
import com.talrabex.biz.player.mediaplayer.quality.config.UserSelectedQualityConfig
import com.talrabex.biz.player.mediaplayer.quality.config.getCanUseData
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.playercontroller.getCurrentPlayable
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService

class AudioEffectAndQualityEntitlementPlugin :
    BasePlayerControllerService(), IAudioEffectAndQualityEntitlementPlugin {

    private val mLogger =
        HostLogger("AudioEffectAndQualityEntitlementPlugin", "AudioEffectAndQualityEntitlementPlugin")

    private val mEntitlementListener =
        object : IMembershipStateListener {
            override fun onMemberShipStateChange(
                membership: NetMembership?,
                entitlement: NetBenefitBaseInfo?
            ) {
                // The check runs on the player thread, and if no controller is attached, the
                // change is ignored.
                playerController?.runInPlayerThread {
                    handleEntitlementChanged()
                }
            }
        }

    /**
     * Effect and quality are checked separately, so one can be reset while the other stays as it
     * is.
     */
    internal fun handleEntitlementChanged() {
        val playerController = playerController
        val audioEffect = playerController?.audioEffect
        // 如果 audioEffect 不可用
        if (!audioEffect.getCanUseAudioEffect().canUse) {
            // Falls back to the effect stored in UserSelectedAudioEffectConfig.
            val targetEffectConfig = UserSelectedAudioEffectConfig.value()
            mLogger.i("handleEntitlementChanged, cannot use current userSelectedEffect: $audioEffect," +
                    "target userSelectedEffect: $targetEffectConfig, ")
            playerController?.setAudioEffect(targetEffectConfig)
        }
        val avInfo = playerController?.getAVInfo()
        val userSelectedQuality = avInfo?.userSelectedQuality
        val currentPlayable = playerController?.getCurrentPlayable()
        // Quality is reset only when a user-selected quality exists and cannot be used for the
        // current playable; a null selection is left alone.
        if (userSelectedQuality != null && userSelectedQuality.getCanUseData(currentPlayable).canUse.not()) {
            val targetUserSelectedQuality = UserSelectedQualityConfig.value()
            mLogger.i("handleEntitlementChanged, playable: $currentPlayable," +
                    " cannot use current userSelectedQuality: $userSelectedQuality," +
                    "target userSelectedQuality: $targetUserSelectedQuality, ")
            playerController?.setUserSelectedQuality(targetUserSelectedQuality)
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // Registers after the base setup has run in super.onRegister.
        getMembershipService()?.registerMembershipListener(mEntitlementListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // Passes the same listener object as onRegister, so the matching registration is removed.
        getMembershipService()?.unregisterMembershipListener(mEntitlementListener)
    }
}
