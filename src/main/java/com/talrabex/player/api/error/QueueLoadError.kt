/*
 * Queue error tied to a data source; its type is always QUEUE, and a null code becomes 2100204.
 */
package com.talrabex.player.api.error

import com.talrabex.player.api.queue.load.PlayerDataSource

class QueueLoadError(val dataSource: PlayerDataSource, errorCode: Int? = null, msg: String? = null, cause: Throwable? = null) :
    BasePlayerError(errorCode = errorCode ?: 2100204, errorType = PlayerErrorType.QUEUE, msg = msg, cause = cause) {
}
