/*
 * Unchecked exception that carries an integer status code alongside its message.
 */
package com.talrabex.music.common.arch.net.error

class NetBusinessError(
    val statusCode: Int,
    message: String,
) : RuntimeException(message)
