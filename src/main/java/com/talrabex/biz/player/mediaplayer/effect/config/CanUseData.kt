/*
 * Pairs a usability flag with an optional error code.
 */
package com.talrabex.biz.player.mediaplayer.effect.config

data class CanUseData(
    val canUse: Boolean,
    val errorCode: Int?
)
