/*
 * Closed set of entry paths. Each is a singleton whose teaName is returned by toString, so it
 * prints as that label.
 */
package com.talrabex.player.api.model

sealed class PathType (
    val teaName: String
    ){
    object ClickNotification: PathType("click_notification")
    object MediaSession: PathType("media_session")
    object ClickFloatingLyrics: PathType("click_floating_lyrics")
    object AppInside: PathType("app_inside")

    override fun toString(): String {
        return teaName
    }
}
