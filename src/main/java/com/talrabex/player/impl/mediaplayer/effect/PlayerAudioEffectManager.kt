/*
 * Process-wide facade for audio effect settings that forwards every call to an implementation
 * supplied through init. Until init runs, each call reports through ensureNotReachHere and then
 * yields null or does nothing. A later init replaces the earlier delegate for all subsequent
 * calls.
 */
package com.talrabex.player.impl.mediaplayer.effect

import com.talrabex.player.api.mediaplayer.effect.AudioEffectFadeInOutData
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.effect.IPlayerAudioEffectManager
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.logger.exception.ensureNotReachHere

/**
 * 音效管理入口，实际实现由外部通过 init 注入，EffectConfigData 为音效设置的变量
 */
object PlayerAudioEffectManager : IPlayerAudioEffectManager{

    /**
     * Single delegate shared by all callers; only init assigns it and never to null.
     */
    private var mImpl: IPlayerAudioEffectManager? = null
    fun init(impl: IPlayerAudioEffectManager) {
        mImpl = impl
    }

    /**
     * Reports a missing delegate but does not assign one, so the following safe call on mImpl
     * handles the null case.
     */
    private fun ensureAudioEffectManagerInit() {
        if (mImpl == null) {
            ensureNotReachHere(IllegalArgumentException("PlayerAudioEffectManager not init"))
        }
    }

    /**
     *  获取当前播放内容的音效配置
     */
    override fun getPlayerAudioEffect(
        playable: IPlayable?,
        playQuality: Quality?
    ): EffectConfigData? {
        ensureAudioEffectManagerInit()
        return mImpl?.getPlayerAudioEffect(playable, playQuality)
    }

    /**
     * 获取用户选中的音效
     */
    override fun getUserSelectedAudioEffect(): EffectConfigData? {
        ensureAudioEffectManagerInit()
        return mImpl?.getUserSelectedAudioEffect()
    }

    /**
     * 保存用户选中的音效
     */
    override fun setUserSelectedAudioEffect(data: EffectConfigData?) {
        ensureAudioEffectManagerInit()
        mImpl?.setUserSelectedAudioEffect(data)
    }

    /**
     * 获取淡入淡出配置
     */
    override fun getAudioEffectFadeInOutData(): AudioEffectFadeInOutData? {
        ensureAudioEffectManagerInit()
        return mImpl?.getAudioEffectFadeInOutData()
    }
}
