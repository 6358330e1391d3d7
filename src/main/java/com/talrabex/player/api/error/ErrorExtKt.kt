/*
 * Converts codes and throwables into player errors, and player errors into queue load errors.
 */
@file:JvmName("ErrorExtKt")

package com.talrabex.player.api.error

import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.impl.error.SimplePlayerError

fun Int.toPlayerError(errorType: PlayerErrorType = PlayerErrorType.UNKNOWN, message: String? = null, cause: Throwable? = null): BasePlayerError =
        SimplePlayerError(this, errorType, message, cause)

/**
 * Keeps the code, msg and cause, while the type becomes QUEUE.
 */
fun BasePlayerError.toQueueLoadError(dataSource: PlayerDataSource) = this.toPlayerError().let {
    QueueLoadError(dataSource, it.errorCode, it.msg, it.cause)
}

/**
 * Throwable转换为PlayerError
 */
fun Throwable.toPlayerError(): BasePlayerError {
    return if (this is BasePlayerError) {
        this
    } else {
        // Any other throwable becomes code 2000002 of type UNKNOWN and is kept as the cause.
        SimplePlayerError(2000002, PlayerErrorType.UNKNOWN, this.localizedMessage, this)
    }
}
