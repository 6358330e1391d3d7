/*
 * Helpers for the play-next-failed logger that map a queue load state to an integer state code and
 * pick a request id from a queue.
 */
@file:JvmName("PlayNextFailedLoggerKt")

package com.talrabex.player.impl.tea.performance.av.failed.next

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerLoadState
import com.talrabex.player.impl.error.PlayerError

fun PlayerLoadState.toLoadStateCode(): Int? {
    return when {
        // Loading is checked first, so it wins even when an error is also set.
        isLoading -> PlayerError.STATE_LOAD_QUEUE_LOADING
        error is BasePlayerError -> {
            when {
                error == PlayerError.OK.toPlayerError() -> PlayerError.STATE_LOAD_QUEUE_SUCCESS
                (error as? BasePlayerError)?.errorCode == PlayerError.QUEUE_EMPTY -> PlayerError.STATE_LOAD_QUEUE_EMPTY
                else -> (error as? BasePlayerError)?.errorCode
            }
        }
        else -> PlayerError.STATE_LOAD_QUEUE_OTHER
    }
}

fun PlayableQueue?.getRequestId(): String? {
    // Takes the first item with a non-empty request id, and returns null for a null queue or when
    // no item has one.
    return this?.playableList?.firstOrNull { !it.requestId.isNullOrEmpty() }?.requestId
}
