/*
 * Groups tag strings for player areas such as init, notifications, the play queue, preload and
 * remote control; being const, they can be used as annotation arguments.
 */
package com.talrabex.player.api

object PlayerConstants {
    const val TAG_INIT = "playerInit"
    const val TAG_NOTIFICATION = "playerNotification"
    const val TAG_MUSIC_PLAY = "playerMusicPlay"
    const val TAG_PLAY_QUEUE = "playerPlayQueue"
    const val TAG_WEAK_NETWORK = "playerWeakNetwork"
    const val TAG_REMOTE_CONTROL = "playerRemoteControl"
    const val TAG_PRELOAD = "playerPreload"
    const val TAG_TRIM_MEMORY = "playerTrimMemory"
    const val TAG_VIDEO_CLIP = "playerVideoClip"
    const val TAG_PLAYER_SERVICE = "playerService"
    const val TAG_TEA = "playTea"
}
