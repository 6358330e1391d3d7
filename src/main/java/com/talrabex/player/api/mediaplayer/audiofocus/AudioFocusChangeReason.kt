package com.talrabex.player.api.mediaplayer.audiofocus

/**
 * Who changed the focus: the player itself (request/abandon) or the system.
 */
enum class AudioFocusChangeReason(val value: String) {
    MANUAL("manual"),
    SYSTEM("system")
}
