package com.talrabex.biz.player.mediaplayer.quality.config

import com.talrabex.music.biz.playing.impl.R
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.ss.ttvideoengine.Resolution

// QUALITY
const val QUALITY_MEDIUM_SERVER_VALUE = "medium"
/**
 * These strings are also the labels of the matching Quality and UserSelectedQuality values below,
 * so changing one changes both.
 */
const val QUALITY_HIGHER_SERVER_VALUE = "higher"
const val QUALITY_HIGHEST_SERVER_VALUE = "highest"
const val QUALITY_SPATIAL_SERVER_VALUE = "spatial"
const val QUALITY_IMMERSIVE_SERVER_VALUE = "immersive"
private const val QUALITY_ORIGINAL_SERVER_VALUE = "original"
private const val QUALITY_LOSSLESS_SERVER_VALUE = "lossless"
// USER_SELECTED_QUALITY
internal val USER_SELECTED_QUALITY_REGULAR = UserSelectedQuality("regular")

/**
 * Shares the label "lossless" with QUALITY_LOSSLESS.
 */
private val USER_SELECTED_QUALITY_LOSSLESS = UserSelectedQuality(QUALITY_LOSSLESS_SERVER_VALUE)

private val USER_SELECTED_QUALITY_EXCELLENT = UserSelectedQuality("excellent")
private val USER_SELECTED_QUALITY_GOOD = UserSelectedQuality("good")
/**
 * Not in mDefaultAllUserSelectedQuality or the audio-effect list. It is reached only through the
 * quality map, the downgrade map and the entitlement list.
 */
internal val USER_SELECTED_QUALITY_IMMERSIVE =
    UserSelectedQuality(QUALITY_IMMERSIVE_SERVER_VALUE)

/**
 * The numbers rise with each tier, from lowest (-2) to immersive (6). Unknown sits at 0, between
 * lower and medium.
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
 * AUTO comes first, then the concrete choices from highest to lowest.
 */
internal val mDefaultAllUserSelectedQuality = listOf(
    UserSelectedQuality.AUTO,
    USER_SELECTED_QUALITY_LOSSLESS,
    USER_SELECTED_QUALITY_EXCELLENT,
    USER_SELECTED_QUALITY_GOOD,
    USER_SELECTED_QUALITY_REGULAR,
)

/**
 * Holds every Quality defined above, in numeric order except that unknown comes first.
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
 * Only five tiers have a user-selected counterpart, for example HIGHEST (4) maps to excellent and
 * MEDIUM (1) to regular. Unknown, lowest, lower and higherer have no entry here.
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
 * One entry per Quality in mDefaultAllQuality, in the same order. Each maps to the name string of
 * a video-engine Resolution.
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
 * Each entry steps down one tier: immersive → lossless → excellent → good → regular. Regular maps
 * to itself, so following the chain stops there. AUTO has no entry.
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
        displayText = getString(R.string.playing_user_selected_quality_auto),
        subtitle = null,
        simplifiedDisplayText = getString(R.string.playing_sim_user_selected_quality_auto),
        showSizeInSubtitle = false,
        showEmphasizedColor = false,
        tags = null,
        icon = null
    ),
    UserSelectedQualityAndDisplayMap(
        userSelectedQuality = USER_SELECTED_QUALITY_LOSSLESS,
        displayText = getString(R.string.playing_user_selected_quality_lossless),
        subtitle = getString(R.string.playing_lossless_quality_subtitle),
        simplifiedDisplayText = getString(R.string.playing_sim_user_selected_quality_lossless),
        showSizeInSubtitle = true,
        showEmphasizedColor = false,
        tags = listOf(getString(R.string.playing_quality_tag_svip)),
        icon = null
    ),
    UserSelectedQualityAndDisplayMap(
        userSelectedQuality = USER_SELECTED_QUALITY_EXCELLENT,
        displayText = getString(R.string.playing_user_selected_quality_excellent),
        subtitle = null,
        simplifiedDisplayText = getString(R.string.playing_sim_user_selected_quality_excellent),
        showSizeInSubtitle = false,
        showEmphasizedColor = false,
        tags = null,
        icon = null
    ),
    UserSelectedQualityAndDisplayMap(
        userSelectedQuality = USER_SELECTED_QUALITY_GOOD,
        displayText = getString(R.string.playing_user_selected_quality_good),
        subtitle = null,
        simplifiedDisplayText = getString(R.string.playing_sim_user_selected_quality_good),
        showSizeInSubtitle = false,
        showEmphasizedColor = false,
        tags = null,
        icon = null
    ),
    UserSelectedQualityAndDisplayMap(
        userSelectedQuality = USER_SELECTED_QUALITY_REGULAR,
        displayText = getString(R.string.playing_user_selected_quality_regular),
        subtitle = null,
        simplifiedDisplayText = getString(R.string.playing_sim_user_selected_quality_regular),
        showSizeInSubtitle = false,
        showEmphasizedColor = false,
        tags = null,
        icon = null
    )
)

/**
 * Only lossless and immersive need SVIP; other choices have no entitlement entry.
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
 * The default is AUTO, which is also what UserSelectedQualityConfig falls back to when a stored
 * choice is unusable.
 */
internal val mDefaultUserSelectedQuality = UserSelectedQuality.AUTO

/**
 * Regular, the same value the downgrade chain ends on.
 */
internal val mDefaultLowestUserSelectedQuality = USER_SELECTED_QUALITY_REGULAR
