/*
 * Installs a player interceptor that vetoes setting an audio effect when getCanUseAudioEffect
 * reports it unusable, and passes that check's error code back in the InterceptResult. The
 * interceptor is added on register and removed on unregister, both through getPlayerController().
 * When that returns null, nothing is attached or detached. A volatile enabled flag, on by default,
 * lets the check be switched off so that every effect passes.
 */
package com.talrabex.biz.player.mediaplayer.effect.check

import com.talrabex.biz.player.mediaplayer.effect.config.getCanUseAudioEffect
import com.talrabex.biz.playing.player.check.IAudioEffectCheckPlugin
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable

class AudioEffectCheckPlugin : BasePlayerControllerService(),
    IAudioEffectCheckPlugin {

    /**
     * Volatile, so a change made through isEnabled is visible to the next intercept call even if
     * that call runs on another thread.
     */
    @Volatile
    private var mEnabled = true

    private val mLogger = HostLogger(
        tag = "AudioEffectCheckPlugin",
        hostName = "AudioEffectCheckPlugin"
    )

    override var isEnabled: Boolean
        get() = mEnabled
        set(enable) {
            mLogger.i("setEnabled: $enable")
            this.mEnabled = enable
        }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        getPlayerController()?.addPlayerInterceptor(mPlayerInterceptor)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerInterceptor(mPlayerInterceptor)
    }

    private val mPlayerInterceptor: IPlayerInterceptor = object : IPlayerInterceptor {
        override fun onInterceptSetAudioEffect(
            playable: IPlayable?,
            effect: EffectConfigData?
        ): InterceptResult {
            return getInterceptSetAudioResult(playable, effect)
        }
    }

    private fun getInterceptSetAudioResult(playable: IPlayable?, effect: EffectConfigData?): InterceptResult {
        if (!mEnabled) {
            mLogger.i("AudioEffectCheckPlugin is disabled, allow all audio effects")
            // This has the same shape as the result below, where the first value is true only when
            // the effect can't be used. False here lets the effect through with code 0.
            return InterceptResult(false, 0)
        }
        val canUserAudioEffectData = getCanUseAudioEffect(effect)
        mLogger.i("AudioEffectCheckPlugin, playable: $playable, effect: $effect, canUserAudioEffectData: $canUserAudioEffectData, ")
        return InterceptResult(
            !canUserAudioEffectData.canUse,
            canUserAudioEffectData.errorCode
        )
    }
}
