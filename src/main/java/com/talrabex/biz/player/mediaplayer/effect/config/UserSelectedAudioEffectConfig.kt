/*
 * Tracks the user's chosen audio effect by layering an in-memory temporary choice over the
 * persisted one. value() returns the temporary choice when one is set. Otherwise it returns the
 * stored effect only if getCanUseAudioEffect() reports it usable, and an all-null effect if not.
 * Changing the temporary choice notifies listeners through maybeNotifyListener with the effective
 * values from before and after.
 */
package com.talrabex.biz.player.mediaplayer.effect.config

import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.base.BaseConfig
import com.talrabex.music.common.arch.config.base.DefaultConfigManager
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData

object UserSelectedAudioEffectConfig : BaseConfig<EffectConfigData>("user_selected_audio_effect", EffectConfigData(null, null, null), false, DefaultConfigManager) {
    /**
     * Not persisted; null means no temporary override, so value() falls back to storage.
     */
    private var mTmpUserSelectedAudioEffect: EffectConfigData? = null

    override fun candidates(): List<Option<EffectConfigData>> {
        return emptyList()
    }

    fun setTmpUserSelectedAudioEffect(effect: EffectConfigData?) {
        if (effect == mTmpUserSelectedAudioEffect) {
            return
        }
        // The old value is captured before assignment so listeners compare effective values;
        // passing null reverts to the stored effect.
        val oldValue = value()
        mTmpUserSelectedAudioEffect = effect
        maybeNotifyListener(oldValue, value())
    }

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        data: EffectConfigData
    ): EffectConfigData {
        // An anonymous TypeToken keeps the generic type for deserialisation; a null result falls
        // back to the default.
        return storage.getObject(key, object : TypeToken<EffectConfigData>() {

        }, data) ?: data
    }

    override fun setValue(value: EffectConfigData, needNotifyChange: Boolean) {
        // A value equal to the current temporary choice is ignored and not written through super.
        if (value == mTmpUserSelectedAudioEffect) {
            return
        }
        super.setValue(value, needNotifyChange)
    }

    override fun value(): EffectConfigData {
        val tmpUserSelectedAudioEffect = mTmpUserSelectedAudioEffect
        if (tmpUserSelectedAudioEffect != null) {
            return tmpUserSelectedAudioEffect
        }
        val plusEffect: EffectConfigData = super.value()
        val defaultEffect: EffectConfigData = EffectConfigData(null, null, null)
        // A stored effect that cannot be used is replaced by an all-null effect rather than
        // returned.
        return if (plusEffect.getCanUseAudioEffect().canUse) plusEffect else defaultEffect
    }

    override fun writeValueToStorage(
        storage: ICommonStorage,
        key: String,
        value: EffectConfigData
    ) {
        storage.putObject(key, value)
    }
}
