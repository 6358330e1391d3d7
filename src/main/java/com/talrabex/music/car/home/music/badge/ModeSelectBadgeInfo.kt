/*
 * Pairs a BadgeInfo with the colour that the badge text is drawn in.
 */
package com.talrabex.music.car.home.music.badge

import androidx.annotation.ColorInt

import com.talrabex.biz.startupdialog.model.BadgeInfo

data class ModeSelectBadgeInfo(
    val badgeInfo: BadgeInfo,
    @ColorInt val textColor: Int
)
