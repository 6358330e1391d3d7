/*
 * Answers the player's quality questions by passing most lookups and conversions to the current
 * QualityConfig, and fills in defaults where that config has no answer. Picker lists are built
 * from a track's advertised bit rates or from the configured set. Entries become display data
 * through the config's display map. Non-empty lists put AUTO first, with the rest sorted from
 * highest to lowest Quality value. The stored choice lives in UserSelectedQualityConfig, and the
 * global setter writes it only after an availability check.
 */
package com.talrabex.biz.player.mediaplayer.quality

import com.talrabex.biz.membership.membershipCenter
import com.talrabex.biz.player.mediaplayer.quality.config.QualityConfig
import com.talrabex.biz.player.mediaplayer.quality.config.UserSelectedQualityConfig
import com.talrabex.biz.player.mediaplayer.quality.config.getCanUseData
import com.talrabex.biz.player.mediaplayer.quality.config.auto.AutoQualitySettingsConfig
import com.talrabex.biz.playing.player.mediaplayer.quality.IOpenSdkQualityManager
import com.talrabex.biz.playing.player.mediaplayer.quality.UserSelectedQualityData
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.quality.VideoQuality
import com.talrabex.player.api.quality.toUserSelectedQuality
import com.talrabex.player.api.queue.item.IQueueItem
import com.ss.ttvideoengine.Resolution

/**
 * Each getter reads QualityConfig.value() on every access, so config updates show up without
 * restart.
 */
object QualityManager : IQualityManager, IOpenSdkQualityManager {
    override fun getAllQuality(): List<Quality> = QualityConfig.value().getAllQuality()

    override fun getAllUserSelectedQuality(): List<UserSelectedQuality> = QualityConfig.value().getAllUserSelectedQuality()

    override fun getLowestUserSelectedQuality(): UserSelectedQuality = QualityConfig.value().getLowestUserSelectedQuality()

    override fun getImmersiveUserSelectedQuality(): UserSelectedQuality = QualityConfig.value().getImmersiveUserSelectedQuality()

    /**
     * Entries with a null Quality key are dropped because the returned map holds no null keys, and
     * if two entries share a key, toMap keeps the later title.
     */
    override fun getQualityAndSimplifiedTitleMap(): Map<Quality, String> = QualityConfig.value().getQualityAndSimplifiedTitleMap()
        .mapNotNull { (quality, title) -> quality?.let { it to title } }.toMap()

    override fun getAudioResolutionMap(): HashMap<String, Resolution> = QualityConfig.value().getAudioResolutionMap()

    override fun getVideoResolutionMap(): HashMap<String, Resolution> = QualityConfig.value().getVideoResolutionMap()

    override fun getUserSelectedQualityDowngradeMap(): Map<UserSelectedQuality, UserSelectedQuality> = QualityConfig.value().getUserSelectedQualityDowngradeMap()


    override fun canPlayWithAudioEffect(
        userSelectedQuality: UserSelectedQuality,
        effectConfigData: EffectConfigData
    ): Boolean {
        return QualityConfig.value().canPlayWithAudioEffect(userSelectedQuality, effectConfigData)
    }

    override fun convertQualityToVideoQuality(quality: Quality): VideoQuality? {
        return null
    }

    override fun convertToQuality(
        quality: UserSelectedQuality,
        isVip: Boolean
    ): Quality? {
        // AUTO has no fixed mapping in QualityConfig, so the auto settings resolve it; this is the
        // only path where isVip matters.
        return if (quality == UserSelectedQuality.AUTO) {
            AutoQualitySettingsConfig.getAudioQuality(isVip)
        } else {
            QualityConfig.value().convertToQuality(quality)
        }
    }

    override fun convertToResolution(quality: Quality): Resolution {
        // Unmapped qualities give Resolution.Undefine instead of null.
        return QualityConfig.value().convertToResolution(quality) ?: Resolution.Undefine
    }

    override fun convertToUserSelectedQuality(quality: Quality): UserSelectedQuality {
        // Unmapped qualities fall back to AUTO.
        return QualityConfig.value().convertToUserSelectedQuality(quality) ?: UserSelectedQuality.AUTO
    }

    override fun convertVideoQualityToQuality(videoQuality: VideoQuality): Quality? {
        return null
    }

    /**
     * Returns an empty list when the item is null or not a track playable.
     */
    override fun getAllUserSelectedQuality(queueItem: IQueueItem?): List<UserSelectedQualityData> {
        (queueItem?.asTrackPlayable())?.let {
            val membershipCenter = membershipCenter
            val isVip = membershipCenter?.isVip() ?: false

            var playerList = mutableListOf<UserSelectedQualityData>()

            val autoType =
                toUserSelectedQualityData(userSelectedQuality = UserSelectedQuality.AUTO, sizeByte = null)

            // Bit rates come first. An entry is skipped when Quality.of yields null or the Quality
            // has no UserSelectedQuality counterpart. Each kept entry passes its size on for the
            // subtitle.
            val bitRates = it.track.playerInfo?.full?.bitRates
            bitRates?.forEach { qualityChangeInfo ->
                val playerListItem = Quality.of(qualityChangeInfo?.quality)?.let { quality ->
                    this.toUserSelectedQualityData(quality, qualityChangeInfo?.size)
                }
                if (playerListItem != null) {
                    playerList.add(playerListItem)
                }
            }
            // With no usable bit rates, the configured list is used without sizes. Each non-AUTO
            // type goes to Quality using isVip and back again, and mapNotNull drops any type lost
            // on the way.
            if (playerList.isNullOrEmpty()) {
                playerList = getAllUserSelectedQuality().mapNotNull { type ->
                    if (type == UserSelectedQuality.AUTO) {
                        autoType
                    } else {
                        this.toUserSelectedQualityData(type.toQuality(isVip), null)
                    }
                }.toMutableList()
            }

            // AUTO is removed wherever it landed and put back once at the front. The rest sorts by
            // descending Quality value, and null values end last because Kotlin orders null below
            // any value. Example: bit rates with values 3 and 5 give [AUTO, 5, 3].
            return playerList.filter { playerListData -> playerListData.quality != UserSelectedQuality.AUTO }
                .run { mutableListOf(autoType).apply { addAll(this@run.sortedByDescending { it.quality.toQuality(isVip)?.value }) } }
        }

        return emptyList()
    }

    // 不负责判断 membership 值，由上层 bl 控制，只负责计算档位
    private fun toUserSelectedQualityData(
        userSelectedQuality: UserSelectedQuality,
        sizeByte: Int?
    ): UserSelectedQualityData {
        // A missing display entry leaves every display field null instead of failing.
        val displayMap =
            QualityConfig.value().getUserSelectedQualityDisplayMap(userSelectedQuality)

        return UserSelectedQualityData(
            quality = userSelectedQuality,
            displayText = displayMap?.displayText,
            subTitle = displayMap?.getRealSubtitle(sizeByte),
            simplifiedDisplayText = displayMap?.simplifiedDisplayText,
            icon = displayMap?.icon,
            tags = displayMap?.tags,
            showEmphasizedColor = displayMap?.showEmphasizedColor
        )
    }

    /**
     * Null input, or a Quality without a UserSelectedQuality mapping, yields null so callers can
     * drop it.
     */
    private fun toUserSelectedQualityData(quality: Quality?, sizeByte: Int?): UserSelectedQualityData? {
        return quality?.toUserSelectedQuality()?.let {
            toUserSelectedQualityData(it, sizeByte)
        }
    }

    /**
     * Ignores any track and always uses the configured list with no sizes, so subtitles get a null
     * size.
     */
    override fun getGlobalAllUserSelectedQuality(): List<UserSelectedQualityData> {
        val autoType = toUserSelectedQualityData(userSelectedQuality = UserSelectedQuality.AUTO, null)
        val membershipCenter = membershipCenter
        val isVip = membershipCenter?.isVip() ?: false
        // The AUTO branch plus the filter below mean AUTO appears exactly once, at index 0,
        // however often the config lists it.
        return getAllUserSelectedQuality().mapNotNull { type ->
            if (type == UserSelectedQuality.AUTO) {
                autoType
            } else {
                this.toUserSelectedQualityData(type, null)
            }
        }.filter { playerListData -> playerListData.quality != UserSelectedQuality.AUTO }
            .run { mutableListOf(autoType).apply { addAll(this@run.sortedByDescending { it.quality.toQuality(isVip)?.value }) } }
    }

    override fun getUserSelectedQuality(): UserSelectedQuality {
        return UserSelectedQualityConfig.value()
    }

    /**
     * Stores without the availability check that setGlobalUserSelectedQuality applies.
     */
    override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality) {
        UserSelectedQualityConfig.setValue(userSelectedQuality)
    }

    override fun setGlobalUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
        // 检测可用性
        val canUse = userSelectedQuality.getCanUseData(null)
        if (canUse.canUse) {
            UserSelectedQualityConfig.setValue(userSelectedQuality)
        }
        // The Result carries the check's outcome and error code either way; an unusable choice
        // leaves the stored value unchanged.
        return Result(canUse.canUse, canUse.errorCode)
    }
}
