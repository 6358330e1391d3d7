/*
 * Keeps immersive playback consistent on one player controller by hooking in a player listener, a
 * play-source interceptor and a membership listener, all three added on register and removed on
 * unregister. When a play source is about to change, it sets or clears a temporary quality and a
 * temporary audio effect depending on whether the new source is immersive. Render start and user
 * quality changes then keep the temporary effect in step with whether the active quality equals
 * the immersive quality. Source changes are blocked when the source's own change data disallows
 * them. Membership changes run on the player thread and move a main player back to the default
 * daily mix once the current source may no longer be changed.
 */
package com.talrabex.biz.player.immersive

import com.talrabex.biz.feedmode.preference.PreferenceConfig
import com.talrabex.biz.feedmode.preference.PreferenceConfigData
import com.talrabex.biz.membership.IMembershipStateListener
import com.talrabex.biz.membership.benefitCenter
import com.talrabex.biz.membership.membershipService
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.player.ext.getCanChangeSourceData
import com.talrabex.biz.player.ext.isImmersivePlaySource
import com.talrabex.biz.player.mediaplayer.effect.config.ImmersiveQualityAudioEffectSettingsConfig
import com.talrabex.biz.player.mediaplayer.effect.config.UserSelectedAudioEffectConfig
import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.biz.player.mediaplayer.quality.config.UserSelectedQualityConfig
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.caller.toCallerContext
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.quality.toUserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.souce.PlaySource

class ImmersivePlugin : BasePlayerControllerService(), IImmersivePlugin {

    private val mLogger = HostLogger("ImmersivePlugin", "ImmersivePlugin")

    /**
     * Builds the intercept decision from the source's change data: the change is intercepted
     * exactly when canUse is false, and that data's errorCode travels with the result.
     */
    private fun getInterceptChangePlaySourceResult(playSource: PlaySource): InterceptResult {
        val canChangePlaySourceData = playSource.getCanChangeSourceData()
        mLogger.i("getInterceptChangePlaySourceResult, playSource: $playSource, " +
                "canChangeSourceData: $canChangePlaySourceData")
        return InterceptResult(
            !canChangePlaySourceData.canUse,
            canChangePlaySourceData.errorCode
        )
    }

    private fun handleMemberShipStateChange() {
        // Returns quietly when there is no controller or no current source, so an entitlement
        // event before anything is queued does nothing.
        val playController = playerController ?: return
        val curPlaySource = playController.playSource ?: return
        val canModifyPlaySource = benefitCenter?.canChangeSource(curPlaySource)

        mLogger.i { "handleMemberShipStateChange playSource: $curPlaySource, canChangePlaySource: $canModifyPlaySource" }

        if (canModifyPlaySource != false) {
            // 有权益或无法判断，无需下发 playSource
            return
        }
        // 播放器类型为主
        if (playController.playerType == DefaultPlayerType.MAIN) {
            // 把推荐偏向设置为默认
            PreferenceConfig.setValue(PreferenceConfigData(Preference.DEFAULT))
            // The preference is reset first, so value() here yields the default preference and
            // toDailyMixSource builds the daily mix for it.
            val dailyPlaySource = PreferenceConfig.value().toDailyMixSource()
            // Playback resumes only if the final playback state was a playing state; a null state
            // counts as not playing.
            playController.changePlaySource(
                dailyPlaySource,
                playController.finalPlaybackState?.isPlayingState() == true,
                true,
                "ImmersivePluginEntitlementChange".toCallerContext()
            )
        }
    }

    private val mPlayerListener = object : IPlayerListener {
        override fun onPlaySourceWillChange(
            oldPlaySource: PlaySource?,
            newPlaySource: PlaySource,
            ignorePrepare: Boolean,
            onlyPauseUnNumberPlaylist: Boolean
        ) {
            handlePlaySourceWillChange(newPlaySource)
        }

        override fun onRenderStart(playable: IPlayable) {
            handleRenderStart()
        }

        override fun onUserSelectedQualityChanged(
            playable: IPlayable?,
            fromUserSelectedQuality: UserSelectedQuality,
            toUserSelectedQuality: UserSelectedQuality
        ) {
            handleUserSelectedQualityChanged(toUserSelectedQuality)
        }
    }

    /**
     * 沉浸式播放源时设置临时音质与音效，否则清除临时音质与音效
     */
    private fun handlePlaySourceWillChange(newPlaySource: PlaySource) {
        // Clearing both values here stops a temporary quality and effect set for an earlier
        // immersive source from carrying over to an ordinary one.
        if (!newPlaySource.isImmersivePlaySource()) {
            UserSelectedQualityConfig.setTmpUserSelectedQuality(null)
            UserSelectedAudioEffectConfig.setTmpUserSelectedAudioEffect(null)
            return
        }
        // 临时质量
        mLogger.i("handlePlaySourceWillChange, setTempQualityAndAudioEffect playSource: $newPlaySource")
        UserSelectedQualityConfig.setTmpUserSelectedQuality(QualityManager.getImmersiveUserSelectedQuality())
        // The effect override is applied only when the configured immersive effect is valid,
        // otherwise it is cleared too.
        maybeSetTmpUserSelectedAudioEffect()
    }

    /**
     * [IPlayerListener.onRenderStart] 时调用, 主要处理音效逻辑
     */
    private fun handleRenderStart() {
        val playController = playerController ?: return
        val avInfo = playController.getAVInfo() ?: return
        val playQuality = avInfo.playQuality
            ?: return
        // Compares the quality actually being played, not the one selected, so a track rendered
        // below the immersive quality drops the temporary effect even on an immersive source.
        if (playQuality.toUserSelectedQuality() != QualityManager.getImmersiveUserSelectedQuality()) {
            // 不是沉浸式音质，不走临时音效设置
            UserSelectedAudioEffectConfig.setTmpUserSelectedAudioEffect(null)
        } else {
            maybeSetTmpUserSelectedAudioEffect()
        }
        // Runs after the temporary effect has been set or cleared, so the effect read and pushed
        // to the player reflects that step.
        playerController?.setAudioEffect(UserSelectedAudioEffectConfig.value())
    }

    /**
     * [IPlayerListener.onUserSelectedQualityChanged] 时调用
     */
    private fun handleUserSelectedQualityChanged(cur: UserSelectedQuality) {
        // Same rule as at render start but keyed on the newly selected quality, so leaving the
        // immersive quality drops the temporary effect at once.
        if (cur != QualityManager.getImmersiveUserSelectedQuality()) {
            UserSelectedAudioEffectConfig.setTmpUserSelectedAudioEffect(null)
            return
        }
        maybeSetTmpUserSelectedAudioEffect()
    }

    /**
     * Shared by the three handlers above; an invalid configured effect clears the temporary one
     * rather than leaving an earlier value in place.
     */
    private fun maybeSetTmpUserSelectedAudioEffect() {
        val tempAudioEffect = ImmersiveQualityAudioEffectSettingsConfig.value()
        if (tempAudioEffect.isValid()) {
            mLogger.i("maybeSetTmpUserSelectedAudioEffect, valid, tempAudioEffect: $tempAudioEffect")
            UserSelectedAudioEffectConfig.setTmpUserSelectedAudioEffect(tempAudioEffect)
        } else {
            UserSelectedAudioEffectConfig.setTmpUserSelectedAudioEffect(null)
        }
    }

    /**
     * Consulted for each requested source change; the decision itself comes from
     * getInterceptChangePlaySourceResult.
     */
    private val mPlayerInterceptor = object : IPlayerInterceptor {
        override fun onInterceptChangePlaySource(source: PlaySource): InterceptResult {
            return getInterceptChangePlaySourceResult(source)
        }
    }

    private val mEntitlementListener = object : IMembershipStateListener {
        override fun onMemberShipStateChange(membership: NetMembership?, info: NetBenefitBaseInfo?) {
            // Reposts the work to the player thread so controller state is read and changed there;
            // with no controller the event is dropped.
            playerController?.runInPlayerThread {
                handleMemberShipStateChange()
            }
        }
    }

    /**
     * Each registration below is skipped when its service is null and is undone one for one in
     * onUnRegister.
     */
    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
        playerController?.addPlayerInterceptor(mPlayerInterceptor)
        membershipService?.registerMembershipListener(mEntitlementListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
        playerController?.removePlayerInterceptor(mPlayerInterceptor)
        membershipService?.unregisterMembershipListener(mEntitlementListener)
    }
}
