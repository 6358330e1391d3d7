/*
 * Pairs a video model info value with its player info status.
 */
package com.talrabex.player.api.mediaplayer.playerinfo

data class VideoModelInfoWrapper(
    val videoModelInfo: VideoModelInfo,
    val status: PlayerInfoStatus
)
