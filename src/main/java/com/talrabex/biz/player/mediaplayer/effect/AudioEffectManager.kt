/*
 * Resolves which audio effect the player applies. A user-chosen effect wins unless the item is
 * video and the default config disallows user effects on video. Otherwise a default effect chosen
 * by play type is returned, guarded by a quality usability check. The supported effects, the fade
 * in/out data and the user's stored choice all come from settings configs, and lookups by key
 * search the supported list.
 */
package com.talrabex.biz.player.mediaplayer.effect

import com.talrabex.biz.player.mediaplayer.effect.config.AudioEffectSettingsConfig
import com.talrabex.biz.player.mediaplayer.effect.config.ImmersiveQualityAudioEffectSettingsConfig
import com.talrabex.biz.player.mediaplayer.effect.config.UserSelectedAudioEffectConfig
import com.talrabex.biz.player.mediaplayer.effect.config.audioEffectFadeInOutConfig
import com.talrabex.biz.player.mediaplayer.effect.config.defaultAudioEffectSettingsConfig
import com.talrabex.biz.player.mediaplayer.quality.config.getCanUseData
import com.talrabex.biz.playing.player.mediaplayer.effect.IOpenSdkEffectManager
import com.talrabex.player.api.mediaplayer.effect.AudioEffectFadeInOutData
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.toUserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable

object AudioEffectManager : IAudioEffectManager, IOpenSdkEffectManager {
    private fun getDefaultAudioEffect(playType: PlayType?, playQuality: Quality?): EffectConfigData? {
        // 1.没有被识别类型则不给默认效果
        playType ?: return null
        // A null quality skips the check, so the default effect is still returned. Only a quality
        // whose getCanUseData reports canUse as false blocks the default.
        val quality = playQuality?.toUserSelectedQuality()
        // 2.quality检测
        if (quality != null) {
            val canUseData = quality.getCanUseData(null)
            // 2.1.quality检测不通过不给默认效果
            if (!canUseData.canUse) {
                return null
            }
        }
        // 3.获取默认音效配置
        return defaultAudioEffectSettingsConfig.getDefaultEffect(playType)
    }

    private fun internalGetUserSelectedAudioEffect(): EffectConfigData? {
        val data = UserSelectedAudioEffectConfig.value()
        // If the stored choice equals the immersive-quality effect config value, it is returned as
        // it is, without the key match against the supported list that getUserSelectedAudioEffect
        // does.
        if (data == ImmersiveQualityAudioEffectSettingsConfig.value()) {
            return data
        }
        return getUserSelectedAudioEffect()
    }

    override fun getAllSupportAudioEffect(): List<EffectConfigData> {
        return AudioEffectSettingsConfig.supportAudioEffect
    }

    override fun getAudioEffectData(key: String): EffectConfigData? {
        return this.getAllSupportAudioEffect().firstOrNull {
            it.key == key
        }
    }

    override fun getAudioEffectFadeInOutData(): AudioEffectFadeInOutData {
        return audioEffectFadeInOutConfig
    }

    /**
     * playable类型和quality匹配音效
     */
    override fun getPlayerAudioEffect(playable: IPlayable?, playQuality: Quality?): EffectConfigData? {
        val playType = playable?.playType
        // 1.先看用户是否设置了其他音效
        val userSelectedAudioEffect = internalGetUserSelectedAudioEffect()
        if (userSelectedAudioEffect != null) {
            // 如果是video且不可以应用用户选择音效则不使用用户选择音效
            if (playType != PlayType.VIDEO || defaultAudioEffectSettingsConfig.userSelectEffectSupportVideo) {
                return userSelectedAudioEffect
            }
        }
        // 2.用户没有设置其他音效则根据playType和quality给默认音效
        return getDefaultAudioEffect(playType, playQuality)
    }

    /**
     * 获取用户选择音效
     */
    override fun getUserSelectedAudioEffect(): EffectConfigData? {
        val supportSoundEffects: List<EffectConfigData> = getAllSupportAudioEffect()
        val userEffect = UserSelectedAudioEffectConfig.value()
        // The match is by key only, so a stored effect whose key is not among the supported
        // effects yields null.
        return supportSoundEffects.firstOrNull {
            it.key == userEffect.key
        }
    }

    /**
     * 存储用户选择音效
     */
    override fun setUserSelectedAudioEffect(data: EffectConfigData?) {
        // Clearing stores an EffectConfigData built from three nulls rather than storing null.
        UserSelectedAudioEffectConfig.setValue(data ?: EffectConfigData(null, null, null))
    }
}
