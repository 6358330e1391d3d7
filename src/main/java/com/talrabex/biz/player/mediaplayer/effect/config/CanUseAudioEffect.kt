@file:JvmName("CanUseAudioEffectKt")

package com.talrabex.biz.player.mediaplayer.effect.config

import com.talrabex.biz.membership.getMembershipService
import com.talrabex.biz.membership.membershipCenter
import com.talrabex.biz.profile.profileService
import com.talrabex.music.biz.playing.impl.R
import com.talrabex.music.common.arch.util.isNotTrue
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData

/**
 * The empty effect (no key) is always usable. Any other effect needs the membership stage the
 * commerce view config lists for its key; an unlisted key or unknown membership is not usable.
 */
fun EffectConfigData?.getCanUseAudioEffect(): CanUseData {
    val key = this?.key ?: return CanUseData(true, null)
    val stage = getMembershipService()?.getCommerceViewConfigSync()?.audioEffectDetail
        ?.firstOrNull { it.key == key }?.stage
    val memberType = membershipCenter?.getMembershipType()
    if (stage != null && memberType != null && memberType.level >= stage.level) {
        return CanUseData(true, null)
    }
    return if (!profileService?.isAuthorized().isNotTrue()) {
        CanUseData(false, R.string.playing_audio_quality_cant_use_by_vip)
    } else {
        CanUseData(false, R.string.playing_audio_quality_cant_use_by_login)
    }
}

@JvmName("getCanUseAudioEffectOf")
fun getCanUseAudioEffect(effect: EffectConfigData?): CanUseData = effect.getCanUseAudioEffect()
