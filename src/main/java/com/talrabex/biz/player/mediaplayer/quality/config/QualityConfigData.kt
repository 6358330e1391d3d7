/*
 * Holds the playback quality configuration, read from JSON through Gson's SerializedName keys, and
 * answers lookups against it. Every field is nullable, and each accessor substitutes the matching
 * top-level default when its field is null. The lookups cover several mappings: user-facing
 * UserSelectedQuality values to internal Quality levels, Quality levels to player Resolution
 * values and server-key maps, membership gating, audio-effect compatibility, display text and a
 * downgrade chain. removeImmersiveAndBuildConfigData returns a filtered copy with every immersive
 * entry stripped out.
 */
package com.talrabex.biz.player.mediaplayer.quality.config

import android.util.ArrayMap
import com.google.gson.annotations.SerializedName
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.TTHelper
import com.talrabex.biz.membership.membershipCenter
import com.talrabex.biz.player.mediaplayer.effect.config.ImmersiveQualityAudioEffectSettingsConfig
import com.talrabex.music.biz.playing.impl.R
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * Constructor defaults point at the same top-level lists the accessors fall back to. Passing an
 * explicit null, as removeImmersiveAndBuildConfigData does for null fields, skips the default, but
 * the accessors still end up reading the defaults.
 */
class QualityConfigData (
    @SerializedName("default_user_selected_quality")
    private val defaultUserSelectedQuality: UserSelectedQuality? = mDefaultUserSelectedQuality,
    @SerializedName("all_user_selected_quality")
    private val allUserSelectedQuality: List<UserSelectedQuality>? = mDefaultAllUserSelectedQuality,
    @SerializedName("all_quality")
    private val allQuality: List<Quality>? = mDefaultAllQuality,
    /**
     * {@link Quality} 到 {@link UserSelectedQuality} 的映射list
     */
    @SerializedName("quality_and_user_selected_quality_map_list")
    private val qualityAndUserSelectedQualityMapList: List<QualityAndUserSelectedQualityMap>? = mDefaultQualityAndUserSelectedQualityMapList,
    @SerializedName("lowest_user_selected_quality")
    private val lowestUserSelectedQuality: UserSelectedQuality? = mDefaultLowestUserSelectedQuality,
    @SerializedName("quality_and_resolution_map_list")
    private val qualityAndResolutionMapList: List<QualityAndResolutionMap>? = mDefaultQualityAndResolutionMap,
    /**
     * 可以播放特效的清晰度
     */
    @SerializedName("can_play_with_audio_effect_user_selected_quality_list")
    private val canPlayWithAudioEffectUserSelectedQualityList: List<UserSelectedQuality>? = mCanPlayWithAudioEffectUserSelectedQualityList,
    /**
     * {@link UserSelectedQuality} 的降级规则
     */
    @SerializedName("user_selected_quality_downgrade_map_list")
    private val userSelectedQualityDowngradeMapList: List<UserSelectedQualityDowngradeMap>? =
        mDefaultUserSelectedQualityDowngradeMapList,
    /**
     * 清晰度展示配置
     */
    @SerializedName("user_selected_quality_and_display_map_list")
    private val userSelectedQualityAndDisplayMapList: List<UserSelectedQualityAndDisplayMap>? =
        mDefaultUserSelectedQualityAndDisplayMapLists,
    /**
     * 清晰度限制
     */
    @SerializedName("user_selected_quality_and_entitlement_map_list")
    private val userSelectedQualityAndEntitlementMapList: List<UserSelectedQualityAndEntitlementMap>? =
        mDefaultUserSelectedQualityAndEntitlementMapList
) {

    // Takes the first entitlement entry for the quality. A missing entry, a missing limit or a
    // missing lowest membership type all allow playback. Once a limit exists, the user's
    // membership level must be at least that type's level. With the default list, only lossless
    // and immersive are limited (both SVIP), so AUTO, excellent, good and regular always return
    // true.
    fun canPlay(userSelectedQuality: UserSelectedQuality): Boolean {
        // Read up front but used only in the final comparison. A null membershipCenter or a null
        // membership type falls through to the deny branch below.
        val memberType = membershipCenter?.getMembershipType()
        val userSelectedQualityAndEntitlementMap = (userSelectedQualityAndEntitlementMapList
            ?: mDefaultUserSelectedQualityAndEntitlementMapList).firstOrNull {
            it.userSelectedQuality == userSelectedQuality
        } ?: return true

        val entitlementLimit = userSelectedQualityAndEntitlementMap.entitlementLimit ?: return true
        val lowestPlayMemberType = entitlementLimit.canPlayLowestMembershipType ?: return true

        // Reached only when a real limit applies, so an unknown membership denies rather than
        // allows.
        memberType?: return false
        return memberType.level >= lowestPlayMemberType.level
    }

    // The immersive audio-effect settings value passes for every quality. Otherwise the quality
    // must be in the allow list. The default list has no immersive entry, so immersive with any
    // other effect returns false.
    fun canPlayWithAudioEffect(userSelectedQuality: UserSelectedQuality, effectConfigData: EffectConfigData): Boolean {
        if (effectConfigData == ImmersiveQualityAudioEffectSettingsConfig.value()) return true
        return (canPlayWithAudioEffectUserSelectedQualityList ?: mCanPlayWithAudioEffectUserSelectedQualityList)
            .contains(userSelectedQuality)
    }

    // First match wins, and later duplicates are ignored. With the default list, excellent gives
    // QUALITY_HIGHEST. AUTO has no entry and gives null.
    fun convertToQuality(userSelectedQuality: UserSelectedQuality): Quality? {
        return (qualityAndUserSelectedQualityMapList ?: mDefaultQualityAndUserSelectedQualityMapList).firstOrNull {
            it.userSelectedQuality == userSelectedQuality
        }?.quality
    }

    // Like the other lookups, this one falls back to the default list.
    fun convertToUserSelectedQuality(quality: Quality): UserSelectedQuality? {
        // Reverse of convertToQuality. With the default list, QUALITY_HIGHERER, QUALITY_LOWEST,
        // QUALITY_LOWER and QUALITY_UNKNOWN have no entry and give null.
        return (qualityAndUserSelectedQualityMapList ?: mDefaultQualityAndUserSelectedQualityMapList).firstOrNull {
            it.quality == quality
        }?.userSelectedQuality
    }

    // Resolutions are stored as strings and parsed back with Resolution.forString. With the
    // default list, QUALITY_LOSSLESS maps to the string for Resolution.FourK and parses back to
    // FourK. A null resolution string yields null rather than a parse.
    fun convertToResolution(quality: Quality): Resolution? {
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
    // AUTO when the field is null.
    fun getDefaultUserSelectedQuality(): UserSelectedQuality {
        return defaultUserSelectedQuality ?: mDefaultUserSelectedQuality
    }

    // Ignores this configuration entirely and returns the video engine helper's own default map.
    fun getVideoResolutionMap(): HashMap<String, Resolution> {
        return TTHelper.defaultVideoResolutionMap()
    }

    // Builds a map keyed by each Quality's serverKey. Entries with a null quality, null serverKey
    // or null resolution string are dropped. toMap keeps the last value for a repeated key. With
    // the default list, "medium" maps to Resolution.Standard.
    fun getAudioResolutionMap(): HashMap<String, Resolution> {
        return (qualityAndResolutionMapList ?: mDefaultQualityAndResolutionMap).mapNotNull { qualityAndResolutionMap ->
            val key = qualityAndResolutionMap.quality?.serverKey ?: return@mapNotNull null
            val string = qualityAndResolutionMap.resolution ?: return@mapNotNull null
            return@mapNotNull key to Resolution.forString(string)
        }.toMap(HashMap())
    }

    // Returns the whole display entry (text, subtitle, tags and flags), or null when the quality
    // has no entry.
    fun getUserSelectedQualityDisplayMap(userSelectedQuality: UserSelectedQuality): UserSelectedQualityAndDisplayMap? {
        return (userSelectedQualityAndDisplayMapList ?: mDefaultUserSelectedQualityAndDisplayMapLists).firstOrNull {
            it.userSelectedQuality == userSelectedQuality
        }
    }

    // Keys are Quality values obtained through convertToQuality, so a selection with no Quality
    // mapping, such as AUTO in the defaults, lands under a null key. Several such entries
    // overwrite one another, and the last one wins. mapNotNull serves only as a loop here, and its
    // result is discarded.
    fun getQualityAndSimplifiedTitleMap(): Map<Quality?, String> {
        val map = ArrayMap<Quality?, String>()
        (userSelectedQualityAndDisplayMapList ?: mDefaultUserSelectedQualityAndDisplayMapLists).mapNotNull {
            val userSelectedQuality = it.userSelectedQuality ?: return@mapNotNull null
            // Converted before the text check, so entries without simplified text still pay for
            // the lookup but never reach the map.
            val quality = convertToQuality(userSelectedQuality)
            val reason = it.simplifiedDisplayText ?: return@mapNotNull null
            map[quality] = reason
        }
        return map
    }

    // Each field is filtered independently. Immersive defaults are replaced: the default selection
    // becomes AUTO and the lowest selection becomes regular. Null fields stay null, so in the copy
    // they resolve to the top-level defaults.
    fun removeImmersiveAndBuildConfigData(): QualityConfigData {
        return QualityConfigData(
            defaultUserSelectedQuality = if (defaultUserSelectedQuality == USER_SELECTED_QUALITY_IMMERSIVE)
                UserSelectedQuality.AUTO else defaultUserSelectedQuality,

            allUserSelectedQuality = allUserSelectedQuality?.filter {
                // Selections are compared by equality against the shared immersive constant.
                it != USER_SELECTED_QUALITY_IMMERSIVE }
            ,
            allQuality = allQuality?.filter { it != QUALITY_IMMERSIVE },
            qualityAndUserSelectedQualityMapList = qualityAndUserSelectedQualityMapList?.filter {
                // Drops pairs with immersive on either side, so convertToQuality and
                // convertToUserSelectedQuality on the copy find no immersive mapping.
                it.userSelectedQuality != USER_SELECTED_QUALITY_IMMERSIVE
            }?.filter { it.quality != QUALITY_IMMERSIVE },
            lowestUserSelectedQuality = if (lowestUserSelectedQuality == USER_SELECTED_QUALITY_IMMERSIVE)
                USER_SELECTED_QUALITY_REGULAR else lowestUserSelectedQuality,
            qualityAndResolutionMapList =  qualityAndResolutionMapList?.filter {
                it.quality != QUALITY_IMMERSIVE
            }?.filter {
                // Compares string forms. This removes every entry whose resolution is the
                // FourK_HDR string, not only the immersive Quality's entry.
                it.resolution != Resolution.toString(Resolution.FourK_HDR)
            },
            canPlayWithAudioEffectUserSelectedQualityList = canPlayWithAudioEffectUserSelectedQualityList?.filter {
               it != USER_SELECTED_QUALITY_IMMERSIVE
            },
            userSelectedQualityDowngradeMapList = userSelectedQualityDowngradeMapList?.filter {
                // Drops links from or to immersive, so no chain in the copy passes through it.
                // With the defaults, the chain then starts at lossless.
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

    // Goes through the accessor, so a null field checks the default list, which has no immersive
    // entry, and returns false.
    fun enableImmersive(): Boolean {
        return getAllUserSelectedQuality().contains(USER_SELECTED_QUALITY_IMMERSIVE)
    }

    // Regular when the field is null.
    fun getLowestUserSelectedQuality(): UserSelectedQuality {
        return lowestUserSelectedQuality ?: mDefaultLowestUserSelectedQuality
    }

    // Returns the constant regardless of configuration, even when enableImmersive is false.
    fun getImmersiveUserSelectedQuality(): UserSelectedQuality {
        return USER_SELECTED_QUALITY_IMMERSIVE
    }

    // Entries with a null from or to are skipped, and a repeated from keeps its last target. The
    // default chain runs immersive, lossless, excellent, good, regular. Regular maps to itself,
    // which marks the end of the chain.
    fun getUserSelectedQualityDowngradeMap(): Map<UserSelectedQuality, UserSelectedQuality> {
        val map = ArrayMap<UserSelectedQuality, UserSelectedQuality>()
        (userSelectedQualityDowngradeMapList ?: mDefaultUserSelectedQualityDowngradeMapList).forEach {
            val from = it.from ?: return@forEach
            val to = it.to ?: return@forEach
            map[from] = to
        }
        return map
    }
}

// QUALITY
const val QUALITY_MEDIUM_SERVER_VALUE = "medium"
const val QUALITY_HIGHER_SERVER_VALUE = "higher"
const val QUALITY_HIGHEST_SERVER_VALUE = "highest"
const val QUALITY_SPATIAL_SERVER_VALUE = "spatial"
/**
 * Shared by QUALITY_IMMERSIVE and USER_SELECTED_QUALITY_IMMERSIVE, so both sides of the immersive
 * mapping use the same string.
 */
const val QUALITY_IMMERSIVE_SERVER_VALUE = "immersive"
private const val QUALITY_ORIGINAL_SERVER_VALUE = "original"
private const val QUALITY_LOSSLESS_SERVER_VALUE = "lossless"
// USER_SELECTED_QUALITY
internal val USER_SELECTED_QUALITY_REGULAR = UserSelectedQuality("regular")

/**
 * Reuses the Quality server string, so the lossless selection and QUALITY_LOSSLESS carry the same
 * text.
 */
private val USER_SELECTED_QUALITY_LOSSLESS = UserSelectedQuality(QUALITY_LOSSLESS_SERVER_VALUE)

private val USER_SELECTED_QUALITY_EXCELLENT = UserSelectedQuality("excellent")
private val USER_SELECTED_QUALITY_GOOD = UserSelectedQuality("good")
internal val USER_SELECTED_QUALITY_IMMERSIVE =
    UserSelectedQuality(QUALITY_IMMERSIVE_SERVER_VALUE)

/**
 * QUALITY_UNKNOWN, QUALITY_LOWEST, QUALITY_LOWER and QUALITY_HIGHERER appear in the resolution
 * defaults but have no user-selected counterpart.
 */
private val QUALITY_UNKNOWN = Quality(0,"unknown")
private val QUALITY_LOWEST = Quality(-2, "lowest")
private val QUALITY_LOWER = Quality(-1, "lower")
private val QUALITY_MEDIUM = Quality(1, QUALITY_MEDIUM_SERVER_VALUE)
private val QUALITY_HIGHER = Quality(2, QUALITY_HIGHER_SERVER_VALUE)
private val QUALITY_HIGHERER = Quality(3, "higherer")
private val QUALITY_HIGHEST = Quality(4, QUALITY_HIGHEST_SERVER_VALUE)
private val QUALITY_LOSSLESS = Quality(5, QUALITY_LOSSLESS_SERVER_VALUE)
internal val QUALITY_IMMERSIVE = Quality(6, QUALITY_IMMERSIVE_SERVER_VALUE)

/**
 * AUTO comes first. Immersive is absent, which keeps enableImmersive false when this default is in
 * use.
 */
internal val mDefaultAllUserSelectedQuality = listOf(
    UserSelectedQuality.AUTO,
    USER_SELECTED_QUALITY_LOSSLESS,
    USER_SELECTED_QUALITY_EXCELLENT,
    USER_SELECTED_QUALITY_GOOD,
    USER_SELECTED_QUALITY_REGULAR,
)

/**
 * Includes QUALITY_IMMERSIVE even though the default selection list does not offer immersive.
 */
internal val mDefaultAllQuality = listOf(
    QUALITY_UNKNOWN,
    QUALITY_LOWEST,
    QUALITY_LOWER,
    QUALITY_MEDIUM,
    QUALITY_HIGHER,
    QUALITY_HIGHERER,
    QUALITY_HIGHEST,
    QUALITY_LOSSLESS,
    QUALITY_IMMERSIVE
)

/**
 * AUTO has no entry, so it never converts to a concrete Quality.
 */
internal val mDefaultQualityAndUserSelectedQualityMapList =
     listOf(
        QualityAndUserSelectedQualityMap(QUALITY_HIGHEST, USER_SELECTED_QUALITY_EXCELLENT),
        QualityAndUserSelectedQualityMap(QUALITY_HIGHER, USER_SELECTED_QUALITY_GOOD),
        QualityAndUserSelectedQualityMap(QUALITY_MEDIUM, USER_SELECTED_QUALITY_REGULAR ),
        QualityAndUserSelectedQualityMap(QUALITY_LOSSLESS, USER_SELECTED_QUALITY_LOSSLESS),
        QualityAndUserSelectedQualityMap(QUALITY_IMMERSIVE, USER_SELECTED_QUALITY_IMMERSIVE)
    )

/**
 * One entry for each Quality in mDefaultAllQuality. The strings come from Resolution.toString, so
 * Resolution.forString in convertToResolution and getAudioResolutionMap turns them back into the
 * same Resolution.
 */
internal val mDefaultQualityAndResolutionMap =
    listOf(
        QualityAndResolutionMap(QUALITY_UNKNOWN, Resolution.toString(Resolution.Undefine)),
        QualityAndResolutionMap(QUALITY_LOWEST, Resolution.toString(Resolution.L_Standard)),
        QualityAndResolutionMap(QUALITY_LOWER, Resolution.toString(Resolution.L_Standard_HDR)),
        QualityAndResolutionMap(QUALITY_MEDIUM, Resolution.toString(Resolution.Standard)),
        QualityAndResolutionMap(QUALITY_HIGHER, Resolution.toString(Resolution.High)),
        QualityAndResolutionMap(QUALITY_HIGHERER, Resolution.toString(Resolution.H_High)),
        QualityAndResolutionMap(QUALITY_HIGHEST, Resolution.toString(Resolution.SuperHigh)),
        QualityAndResolutionMap(QUALITY_LOSSLESS, Resolution.toString(Resolution.FourK)),
        QualityAndResolutionMap(QUALITY_IMMERSIVE, Resolution.toString(Resolution.FourK_HDR))
    )

// 开启音效后可以使用的
internal val mCanPlayWithAudioEffectUserSelectedQualityList =
    listOf(
        UserSelectedQuality.AUTO,
        USER_SELECTED_QUALITY_LOSSLESS,
        USER_SELECTED_QUALITY_EXCELLENT,
        USER_SELECTED_QUALITY_GOOD,
        USER_SELECTED_QUALITY_REGULAR
    )

/**
 * Each step lowers one level. Regular points to itself as the fixed end, so walking the chain from
 * immersive takes four steps to reach regular.
 */
internal val mDefaultUserSelectedQualityDowngradeMapList =
    listOf(
    UserSelectedQualityDowngradeMap(
        USER_SELECTED_QUALITY_IMMERSIVE,
        USER_SELECTED_QUALITY_LOSSLESS
    ),
    UserSelectedQualityDowngradeMap(
        USER_SELECTED_QUALITY_LOSSLESS,
        USER_SELECTED_QUALITY_EXCELLENT
    ),
    UserSelectedQualityDowngradeMap(
        USER_SELECTED_QUALITY_EXCELLENT,
        USER_SELECTED_QUALITY_GOOD
    ),
    UserSelectedQualityDowngradeMap(
        USER_SELECTED_QUALITY_GOOD,
        USER_SELECTED_QUALITY_REGULAR
    ),
    UserSelectedQualityDowngradeMap(
        USER_SELECTED_QUALITY_REGULAR,
        USER_SELECTED_QUALITY_REGULAR
    )
)

// 默认的 UserSelectedQualityAndDisplayMap
internal val mDefaultUserSelectedQualityAndDisplayMapLists =
    listOf(
    UserSelectedQualityAndDisplayMap(
        userSelectedQuality = UserSelectedQuality.AUTO,
        displayText = R.string.playing_user_selected_quality_auto.getString(),
        subtitle = null,
        simplifiedDisplayText = R.string.playing_sim_user_selected_quality_auto.getString(),
        showSizeInSubtitle = false,
        showEmphasizedColor = false,
        tags = null,
        icon = null
    ),
    UserSelectedQualityAndDisplayMap(
        userSelectedQuality = USER_SELECTED_QUALITY_LOSSLESS,
        displayText = R.string.playing_user_selected_quality_lossless.getString(),
        subtitle = R.string.playing_lossless_quality_subtitle.getString(),
        simplifiedDisplayText = R.string.playing_sim_user_selected_quality_lossless.getString(),
        showSizeInSubtitle = true,
        showEmphasizedColor = false,
        tags = listOf(R.string.playing_quality_tag_svip.getString()),
        icon = null
    ),
    UserSelectedQualityAndDisplayMap(
        userSelectedQuality = USER_SELECTED_QUALITY_EXCELLENT,
        displayText = R.string.playing_user_selected_quality_excellent.getString(),
        subtitle = null,
        simplifiedDisplayText = R.string.playing_sim_user_selected_quality_excellent.getString(),
        showSizeInSubtitle = false,
        showEmphasizedColor = false,
        tags = null,
        icon = null
    ),
    UserSelectedQualityAndDisplayMap(
        userSelectedQuality = USER_SELECTED_QUALITY_GOOD,
        displayText = R.string.playing_user_selected_quality_good.getString(),
        subtitle = null,
        simplifiedDisplayText = R.string.playing_sim_user_selected_quality_good.getString(),
        showSizeInSubtitle = false,
        showEmphasizedColor = false,
        tags = null,
        icon = null
    ),
    UserSelectedQualityAndDisplayMap(
        userSelectedQuality = USER_SELECTED_QUALITY_REGULAR,
        displayText = R.string.playing_user_selected_quality_regular.getString(),
        subtitle = null,
        simplifiedDisplayText = R.string.playing_sim_user_selected_quality_regular.getString(),
        showSizeInSubtitle = false,
        showEmphasizedColor = false,
        tags = null,
        icon = null
    )
)

/**
 * Only lossless and immersive are limited, both at SVIP. canPlay returns true for every quality
 * missing from this list.
 */
internal val mDefaultUserSelectedQualityAndEntitlementMapList =
    listOf(
        UserSelectedQualityAndEntitlementMap(
            userSelectedQuality = USER_SELECTED_QUALITY_LOSSLESS,
            data = EntitlementLimitData(NetMembershipType.MembershipTypeSVIP)
        ),
        UserSelectedQualityAndEntitlementMap(
            userSelectedQuality = USER_SELECTED_QUALITY_IMMERSIVE,
            data = EntitlementLimitData(NetMembershipType.MembershipTypeSVIP)
        )
    )

/**
 * Used when defaultUserSelectedQuality is null.
 */
internal val mDefaultUserSelectedQuality = UserSelectedQuality.AUTO

/**
 * Used when lowestUserSelectedQuality is null. removeImmersiveAndBuildConfigData also uses regular
 * as the replacement for an immersive lowest selection.
 */
internal val mDefaultLowestUserSelectedQuality = USER_SELECTED_QUALITY_REGULAR
