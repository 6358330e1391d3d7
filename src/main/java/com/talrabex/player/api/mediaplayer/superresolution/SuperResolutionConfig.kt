/*
 * Holds an enable flag plus maximum width and height values for super-resolution.
 */
package com.talrabex.player.api.mediaplayer.superresolution

data class SuperResolutionConfig(
    val enableSR: Boolean,
    val maxWidth: Int,
    val maxHeight: Int
)
