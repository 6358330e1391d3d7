package com.talrabex.player.api.ttmediaplayer

/**
 * Holds a single nullable string that stays null until a caller sets it.
 */
class VideoMediaMeta {
    var stringVideoMediaMeta: String? = null
}
