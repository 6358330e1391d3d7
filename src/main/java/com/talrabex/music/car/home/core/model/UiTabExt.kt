/*
 * Maps a UiTab's category to a navigation destination, an argument bundle and an icon resource.
 */
package com.talrabex.music.car.home.core.model

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import com.talrabex.music.car.home_impl.R

/**
 * Unknown categories fall back to the music tab destination.
 */
fun UiTab.getDestPageId(): Int = when (category) {
    "music" -> R.id.homeMusicTabFragment
    "me" -> R.id.homeMeTabFragment
    else -> R.id.homeMusicTabFragment
}

/**
 * The bundle carries the category under the key "category".
 */
fun UiTab.getDestPageArgs(): Bundle {
    return bundleOf("category" to category)
}

/**
 * Every category currently yields null.
 */
@DrawableRes
fun UiTab.getRelativeIconId(): Int? = when (category) {
    else -> null
}
