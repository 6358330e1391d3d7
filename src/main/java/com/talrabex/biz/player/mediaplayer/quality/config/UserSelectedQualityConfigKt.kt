/*
 * Decides whether a quality can be used and, when it cannot, gives a string resource explaining
 * why. If the playable resolves to a track, AUTO is always allowed; otherwise the quality is
 * checked against the selected audio effect and then mapped and checked against that track's
 * benefits. Without a track, the global QualityConfig decides. In both paths, refusals end in
 * either a membership reason or a login reason, depending on the authorization result.
 */
@file:JvmName("UserSelectedQualityConfigKt")

package com.talrabex.biz.player.mediaplayer.quality.config

import com.talrabex.biz.membership.benefitCenter
import com.talrabex.biz.membership.membershipCenter
import com.talrabex.biz.player.mediaplayer.effect.config.CanUseData
import com.talrabex.biz.player.mediaplayer.effect.config.UserSelectedAudioEffectConfig
import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.biz.player.mediaplayer.quality.toQuality
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.biz.profile.profileService
import com.talrabex.music.biz.playing.impl.R
import com.talrabex.music.common.arch.util.isNotTrue
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable

fun UserSelectedQuality.getCanUseData(
    playable: IPlayable?,
    ignoreAudioEffect: Boolean = false
): CanUseData {
    // Null playables and non-track playables both take the global path.
    val track = playable.asTrackPlayable()?.track ?: return getGlobalCanUseData(ignoreAudioEffect)

    // AUTO skips both the effect and benefit checks, but only on the track path.
    if (this == UserSelectedQuality.AUTO) return CanUseData(true, null)

    //检查音效可不可用
    if (!ignoreAudioEffect) {
        val audioEffectConfig = UserSelectedAudioEffectConfig.value()
        // A null effect key means no effect is selected, so the compatibility check is skipped.
        if (audioEffectConfig.key != null) {
            if (!QualityManager.canPlayWithAudioEffect(this, audioEffectConfig)) {
                return CanUseData(false, R.string.playing_audio_quality_cant_use_by_sound_effect)
            }
        }
    }

    //检查音质可不可用
    val quality = this.toQuality(membershipCenter?.isVip() ?: false) ?: return CanUseData(false, R.string.playing_cant_play_reason_unknown)
    // A null benefitCenter counts as not allowed.
    return if (benefitCenter?.canPlayQuality(track, quality) ?: false) {
        CanUseData(true, null)
    } else if (!profileService?.isAuthorized().isNotTrue()) {//非会员
        CanUseData(false, R.string.playing_audio_quality_cant_use_by_vip)
    } else {//游客
        CanUseData(false, R.string.playing_audio_quality_cant_use_by_login)
    }
}

private fun UserSelectedQuality.getGlobalCanUseData(ignoreAudioEffect: Boolean): CanUseData {
    // The global path checks QualityConfig first and runs the effect check only for qualities it
    // allows, with no AUTO shortcut.
    return if (QualityConfig.value().canPlay(this)) {
        if (!ignoreAudioEffect) {
            val audioEffectConfig = UserSelectedAudioEffectConfig.value()
            if (audioEffectConfig.key != null) {
                if (!QualityManager.canPlayWithAudioEffect(this, audioEffectConfig)) {
                    return CanUseData(false, R.string.playing_audio_quality_cant_use_by_sound_effect)
                }
            }
        }
        CanUseData(true, null)
    } else if (!profileService?.isAuthorized().isNotTrue()) { //非会员
        CanUseData(false, R.string.playing_audio_quality_cant_use_by_vip)
    } else {//游客
        CanUseData(false, R.string.playing_audio_quality_cant_use_by_login)
    }
}
