/*
 * Declares a five-level logger in which every call carries a tag and a log id alongside the
 * message.
 */
package com.talrabex.player.api.logger


interface ILogger {

    /**
     * Every level takes a message provider. Only i also has a plain String overload.
     */
    fun v(tag: String, logId: String, messageProvider: () -> String)
    /**
     * Taking a lambda lets an implementation skip building the message when this level is not
     * logged.
     */
    fun d(tag: String, logId: String, messageProvider: () -> String)
    fun i(tag: String, logId: String, text: String)
    fun i(tag: String, logId: String, messageProvider: () -> String)
    fun w(tag: String, logId: String, messageProvider: () -> String)
    fun w(tag: String, logId: String, throwable: Throwable, messageProvider: () -> String)
    fun e(tag: String, logId: String, messageProvider: () -> String)
    fun e(
        tag: String,
        logId: String,
        throwable: Throwable,
        messageProvider: () -> String,
    )
}
