/*
 * Unchecked exception that pairs an integer status code with its message text.
 */
package com.talrabex.music.common.arch.net.error

class NetError(
    val statusCode: Int,
    message: String,
) : RuntimeException(message)
