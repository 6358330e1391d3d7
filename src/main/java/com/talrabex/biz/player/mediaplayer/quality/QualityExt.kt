/*
 * Lets a user-selected quality resolve to a concrete Quality through QualityManager's conversion
 * rules.
 */
package com.talrabex.biz.player.mediaplayer.quality

import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality

fun UserSelectedQuality.toQuality(isVip: Boolean): Quality? {
   return QualityManager.convertToQuality(this, isVip)
}
