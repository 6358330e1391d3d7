/*
 * Counts how many collaborate-player syncs have come in a row for one playable.
 * onCollaboratePlayerSync records each sync and getSyncCount reads the count back. The position
 * and delay arguments are not used.
 */
package com.talrabex.player.impl.clip

import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable

class CollaborateStateService : BasePlayerControllerService(), ICollaborateStateService {
    private var currentPlayable: IPlayable? = null
    private var syncCount: Int = 0
    override fun getSyncCount(playable: IPlayable): Int {
        // Any other playable reads 0, so after syncs for A and then B, asking about A gives 0.
        return if (playable == currentPlayable) {
            syncCount
        } else 0
    }

    fun onCollaboratePlayerSync(currentPlayable: IPlayable?, position: Int, delay: Int) {
        // A sync for a different playable restarts the count
        this.currentPlayable = if (this.currentPlayable == null || this.currentPlayable == currentPlayable) {
            currentPlayable
        } else {
            syncCount = 0
            currentPlayable
        }
        syncCount++
    }
}
