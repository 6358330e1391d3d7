/*
 * Exposes whether several tracks may play at once, and lets callers subscribe to changes of that
 * flag.
 */
package com.talrabex.player.api.mediaplayer.audiofocus

interface IMultiTrackPlaybackConfig {

    fun getAllowMultiTrackPlayback(): Boolean

    fun addOnMultiTrackPlaybackChangeListener(listener: (Boolean) -> Unit)

    fun removeOnMultiTrackPlaybackChangeListener(listener: (Boolean) -> Unit)

}
