/*
 * Outcome of a memory trim, with an optional last playback time.
 */
package com.talrabex.player.api.trimmemory

data class TrimMemoryResult(val isSuccess:Boolean, val lastPlaybackTime: Int?)
