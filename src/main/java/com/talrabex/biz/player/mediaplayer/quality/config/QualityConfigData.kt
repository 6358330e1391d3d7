package com.talrabex.biz.player.mediaplayer.quality.config

import json.JsonName
import android.util.ArrayMap
import com.talrabex.biz.membership.membershipCenter
import com.talrabex.biz.player.mediaplayer.effect.config.ImmersiveQualityAudioEffectSettingsConfig
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.TTHelper

/**
 * Config for quality selection. A field can still be null when parsed, so each lookup below falls
 * back to the matching m-prefixed default when the field is null.
 */
class QualityConfigData (
    @JsonName("default_user_selected_quality")
    private val defaultUserSelectedQuality: UserSelectedQuality? = mDefaultUserSelectedQuality,
    @JsonName("all_user_selected_quality")
    private val allUserSelectedQuality: List<UserSelectedQuality>? = mDefaultAllUserSelectedQuality,
    @JsonName("all_quality")
    private val allQuality: List<Quality>? = mDefaultAllQuality,
    /**
     * {@link Quality} 到 {@link UserSelectedQuality} 的映射list
     */
    @JsonName("quality_and_user_selected_quality_map_list")
    private val qualityAndUserSelectedQualityMapList: List<QualityAndUserSelectedQualityMap>? = mDefaultQualityAndUserSelectedQualityMapList,
    @JsonName("lowest_user_selected_quality")
    private val lowestUserSelectedQuality: UserSelectedQuality? = mDefaultLowestUserSelectedQuality,
    @JsonName("quality_and_resolution_map_list")
    private val qualityAndResolutionMapList: List<QualityAndResolutionMap>? = mDefaultQualityAndResolutionMap,
    /**
     * 可以播放特效的清晰度
     */
    @JsonName("can_play_with_audio_effect_user_selected_quality_list")
    private val canPlayWithAudioEffectUserSelectedQualityList: List<UserSelectedQuality>? = mCanPlayWithAudioEffectUserSelectedQualityList,
    /**
     * {@link UserSelectedQuality} 的降级规则
     */
    @JsonName("user_selected_quality_downgrade_map_list")
    private val userSelectedQualityDowngradeMapList: List<UserSelectedQualityDowngradeMap>? =
        mDefaultUserSelectedQualityDowngradeMapList,
    /**
     * 清晰度展示配置
     */
    @JsonName("user_selected_quality_and_display_map_list")
    private val userSelectedQualityAndDisplayMapList: List<UserSelectedQualityAndDisplayMap>? =
        mDefaultUserSelectedQualityAndDisplayMapLists,
    /**
     * 清晰度限制
     */
    @JsonName("user_selected_quality_and_entitlement_map_list")
    private val userSelectedQualityAndEntitlementMapList: List<UserSelectedQualityAndEntitlementMap>? =
        mDefaultUserSelectedQualityAndEntitlementMapList
) {

    // Playback is allowed unless an entitlement limit with a lowest membership type applies to
    // this quality.
    fun canPlay(userSelectedQuality: UserSelectedQuality): Boolean {
        val memberType = membershipCenter?.getMembershipType()
        val userSelectedQualityAndEntitlementMap = (userSelectedQualityAndEntitlementMapList
            ?: mDefaultUserSelectedQualityAndEntitlementMapList).firstOrNull {
            it.userSelectedQuality == userSelectedQuality
        } ?: return true

        val entitlementLimit = userSelectedQualityAndEntitlementMap.entitlementLimit ?: return true
        val lowestPlayMemberType = entitlementLimit.canPlayLowestMembershipType ?: return true

        // With no known membership type, a limited quality is denied, but unlimited ones are still
        // allowed above.
        memberType?: return false
        return memberType.level >= lowestPlayMemberType.level
    }

    fun canPlayWithAudioEffect(userSelectedQuality: UserSelectedQuality, effectConfigData: EffectConfigData): Boolean {
        // The immersive quality audio effect is allowed with any quality, so the list is not
        // consulted for it.
        if (effectConfigData == ImmersiveQualityAudioEffectSettingsConfig.value()) return true
        return (canPlayWithAudioEffectUserSelectedQualityList ?: mCanPlayWithAudioEffectUserSelectedQualityList)
            .contains(userSelectedQuality)
    }

    fun convertToQuality(userSelectedQuality: UserSelectedQuality): Quality? {
        return (qualityAndUserSelectedQualityMapList ?: mDefaultQualityAndUserSelectedQualityMapList).firstOrNull {
            it.userSelectedQuality == userSelectedQuality
        }?.quality
    }

    // Unlike the other lookups, this one has no fallback to the default list.
    fun convertToUserSelectedQuality(quality: Quality): UserSelectedQuality? {
        return qualityAndUserSelectedQualityMapList?.firstOrNull {
            it.quality == quality
        }?.userSelectedQuality
    }

    fun convertToResolution(quality: Quality): Resolution? {
        // The first mapping for the quality wins. A null resolution string gives null instead of
        // calling forString.
        return (qualityAndResolutionMapList ?: mDefaultQualityAndResolutionMap).firstOrNull {
            it.quality == quality
        }?.resolution?.let { Resolution.forString(it) }
    }

    fun getAllQuality(): List<Quality> {
        return allQuality ?: mDefaultAllQuality
    }

    fun getAllUserSelectedQuality(): List<UserSelectedQuality> {
        return allUserSelectedQuality ?: mDefaultAllUserSelectedQuality
    }
    fun getDefaultUserSelectedQuality(): UserSelectedQuality {
        return defaultUserSelectedQuality ?: mDefaultUserSelectedQuality
    }

    // This ignores this config and always returns the TTHelper default map.
    fun getVideoResolutionMap(): HashMap<String, Resolution> {
        return TTHelper.defaultVideoResolutionMap()
    }

    fun getAudioResolutionMap(): HashMap<String, Resolution> {
        // Entries lacking a server key or a resolution are skipped. If two entries share a server
        // key, toMap keeps the later one.
        return (qualityAndResolutionMapList ?: mDefaultQualityAndResolutionMap).mapNotNull { qualityAndResolutionMap ->
            val key = qualityAndResolutionMap.quality?.getServerKey() ?: return@mapNotNull null
            val string = qualityAndResolutionMap.resolution ?: return@mapNotNull null
            return@mapNotNull key to Resolution.forString(string)
        }.toMap(HashMap())
    }

    fun getUserSelectedQualityDisplayMap(userSelectedQuality: UserSelectedQuality): UserSelectedQualityAndDisplayMap? {
        return (userSelectedQualityAndDisplayMapList ?: mDefaultUserSelectedQualityAndDisplayMapLists).firstOrNull {
            it.userSelectedQuality == userSelectedQuality
        }
    }

    fun getQualityAndSimplifiedTitleMap(): Map<Quality?, String> {
        // The key can be null when a display entry's quality has no Quality mapping. Later entries
        // overwrite earlier ones for the same key.
        val map = ArrayMap<Quality?, String>()
        (userSelectedQualityAndDisplayMapList ?: mDefaultUserSelectedQualityAndDisplayMapLists).mapNotNull {
            val userSelectedQuality = it.userSelectedQuality ?: return@mapNotNull null
            val quality = convertToQuality(userSelectedQuality)
            val reason = it.simplifiedDisplayText ?: return@mapNotNull null
            map[quality] = reason
        }
        return map
    }

    // This builds a copy with every immersive quality and every 4K HDR resolution entry removed.
    // Null fields stay null, so the copy's lookups still use the defaults for them.
    fun removeImmersiveAndBuildConfigData(): QualityConfigData {
        return QualityConfigData(
            defaultUserSelectedQuality = if (defaultUserSelectedQuality == USER_SELECTED_QUALITY_IMMERSIVE)
                UserSelectedQuality.AUTO else defaultUserSelectedQuality,

            allUserSelectedQuality = allUserSelectedQuality?.filter {
                it != USER_SELECTED_QUALITY_IMMERSIVE }
            ,
            allQuality = allQuality?.filter { it != QUALITY_IMMERSIVE },
            qualityAndUserSelectedQualityMapList = qualityAndUserSelectedQualityMapList?.filter {
                it.userSelectedQuality != USER_SELECTED_QUALITY_IMMERSIVE
            }?.filter { it.quality != QUALITY_IMMERSIVE },
            lowestUserSelectedQuality = if (lowestUserSelectedQuality == USER_SELECTED_QUALITY_IMMERSIVE)
                USER_SELECTED_QUALITY_REGULAR else lowestUserSelectedQuality,
            qualityAndResolutionMapList =  qualityAndResolutionMapList?.filter {
                it.quality != QUALITY_IMMERSIVE
            }?.filter {
                it.resolution != Resolution.toString(Resolution.FourK_HDR)
            },
            canPlayWithAudioEffectUserSelectedQualityList = canPlayWithAudioEffectUserSelectedQualityList?.filter {
               it != USER_SELECTED_QUALITY_IMMERSIVE
            },
            userSelectedQualityDowngradeMapList = userSelectedQualityDowngradeMapList?.filter {
                // A downgrade rule is dropped when either end is immersive, so no rule leads into
                // or out of it.
                it.from != USER_SELECTED_QUALITY_IMMERSIVE
            }?.filter { it.to != USER_SELECTED_QUALITY_IMMERSIVE },
            userSelectedQualityAndDisplayMapList = userSelectedQualityAndDisplayMapList?.filter {
                it.userSelectedQuality != USER_SELECTED_QUALITY_IMMERSIVE
            },
            userSelectedQualityAndEntitlementMapList = userSelectedQualityAndEntitlementMapList?.filter {
                it.userSelectedQuality != USER_SELECTED_QUALITY_IMMERSIVE
            }
        )
    }

    fun enableImmersive(): Boolean {
        // This reads through the getter, so a null list checks the default list.
        return getAllUserSelectedQuality().contains(USER_SELECTED_QUALITY_IMMERSIVE)
    }

    fun getLowestUserSelectedQuality(): UserSelectedQuality {
        return lowestUserSelectedQuality ?: mDefaultLowestUserSelectedQuality
    }

    fun getImmersiveUserSelectedQuality(): UserSelectedQuality {
        return USER_SELECTED_QUALITY_IMMERSIVE
    }

    fun getUserSelectedQualityDowngradeMap(): Map<UserSelectedQuality, UserSelectedQuality> {
        val map = ArrayMap<UserSelectedQuality, UserSelectedQuality>()
        (userSelectedQualityDowngradeMapList ?: mDefaultUserSelectedQualityDowngradeMapList).mapNotNull {
            val from = it.from ?: return@mapNotNull null
            val to = it.to ?: return@mapNotNull null
            map[from] = to
        }
        return map
    }
}
