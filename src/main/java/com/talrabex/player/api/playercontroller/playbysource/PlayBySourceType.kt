/*
 * Lists three play-by-source actions, each with a string value; CHANGE_SOURCE_AND_PLAY carries
 * "replay".
 */
package com.talrabex.player.api.playercontroller.playbysource

enum class PlayBySourceType(val value: String) {
    PLAY("play"),
    PLAY_OR_PAUSE("play_or_pause"),
    CHANGE_SOURCE_AND_PLAY("replay");
}
