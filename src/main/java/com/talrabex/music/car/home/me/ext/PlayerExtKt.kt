/*
 * Derives play state for a given play source id from a PlayerCoreViewModel's isPlaying and
 * currentPlaySource, as one-off checks or as LiveData.
 */
package com.talrabex.music.car.home.me.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.talrabex.music.car.player.vm.PlayerCoreViewModel

fun PlayerCoreViewModel.isCurrentMediaPlaying(): Boolean {
    return isPlaying.value ?: false
}

fun PlayerCoreViewModel.isPlaySourcePlaying(playSourceIdSupplier: () -> String): Boolean {
    val playing = isPlaying.value ?: false
    if (!playing) return false
    val playSourceId = currentPlaySource.value?.rawId ?: return false
    // Exact, case-sensitive match on rawId.
    return playSourceId == playSourceIdSupplier()
}

fun PlayerCoreViewModel.getPlaySourceIsPlayingLiveData(
    playSourceIdSupplier: () -> String,
): LiveData<Boolean> {
    val model = this
    // Either source recomputes the full check, calling the supplier again, so the value follows
    // both play state and source changes.
    return MediatorLiveData<Boolean>().apply {
        addSource(model.isPlaying) { value = model.isPlaySourcePlaying(playSourceIdSupplier) }
        addSource(model.currentPlaySource) { value = model.isPlaySourcePlaying(playSourceIdSupplier) }
    }
}

fun PlayerCoreViewModel.isPlaySourceSelected(
    playSourceIdSupplier: () -> String,
): Boolean {
    val playSourceId = currentPlaySource.value?.rawId ?: return false
    // Substring match that ignores play state: rawId "ab12" with supplied "b1" is selected.
    return playSourceId.contains(playSourceIdSupplier(), false)
}
