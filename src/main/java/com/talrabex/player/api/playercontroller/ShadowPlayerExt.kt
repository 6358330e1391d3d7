/*
 * Adds isPlaying, read from the final playback state, to IShadowPlayerController.
 */
package com.talrabex.player.api.playercontroller

fun IShadowPlayerController.isPlaying(): Boolean = getFinalPlaybackState().isPlayingState()
