@file:JvmName("PlayNextFailedLoggerKt")

package com.talrabex.player.impl.tea.performance.av.failed.next

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerLoadState

/**
 * Loading, the 1000000 error and error 2100205 map to fixed codes. Other player errors keep their
 * own code. Non-error states give 2103003.
 */
fun PlayerLoadState.toLoadStateCode(): Int? {
    return when {
        isLoading -> 2103002
        error is BasePlayerError -> {
            when {
                error == 1000000.toPlayerError() -> 2103000
                (error as? BasePlayerError)?.errorCode == 2100205 -> 2103001
                else -> (error as? BasePlayerError)?.errorCode
            }
        }
        else -> 2103003
    }
}

fun PlayableQueue?.getRequestId(): String? {
    // Returns the first non-empty requestId. It is null when the queue, the list or every id is
    // missing.
    return this?.playableList?.firstOrNull { !it.requestId.isNullOrEmpty() }?.requestId
}
