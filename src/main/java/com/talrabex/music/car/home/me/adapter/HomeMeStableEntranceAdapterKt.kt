/*
 * Maps each stable entrance type to its foreground drawable, name string and background color,
 * which the holder applies when it updates a row.
 */
@file:JvmName("HomeMeStableEntranceAdapterKt")

package com.talrabex.music.car.home.me.adapter

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.talrabex.music.car.home_impl.R

val UiStableEntrance.fgRes: Int
    @DrawableRes
    get() = when (type) {
        StableEntranceType.LIKE -> R.drawable.home_ic_me_stable_entrance_fg_like
        StableEntranceType.HISTORY -> R.drawable.home_ic_me_stable_entrance_fg_history
        StableEntranceType.DOUYIN_LIKE -> R.drawable.home_ic_me_stable_entrance_fg_douyinlike
    }

val UiStableEntrance.entranceNameRes: Int
    @StringRes
    get() = when (type) {
        StableEntranceType.LIKE -> R.string.home_me_stable_entrance_name_like
        StableEntranceType.HISTORY -> R.string.home_me_stable_entrance_name_history
        StableEntranceType.DOUYIN_LIKE -> R.string.home_me_stable_entrance_name_douyinlike
    }

/**
 * Returns a resolved color value, not a resource id, so it needs a context; the holder passes its
 * root view's context.
 */
fun UiStableEntrance.getBgColor(context: Context): Int =
    ContextCompat.getColor(
        context,
        when (type) {
            StableEntranceType.LIKE -> R.color.home_me_stable_entrance_bg_color_like
            StableEntranceType.HISTORY -> R.color.home_me_stable_entrance_bg_color_history
            StableEntranceType.DOUYIN_LIKE -> R.color.home_me_stable_entrance_bg_color_douyinlike
        }
    )
