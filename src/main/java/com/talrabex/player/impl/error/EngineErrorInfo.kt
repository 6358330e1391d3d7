/*
 * Describes one engine error code with its name, meaning and suggested handling.
 */
package com.talrabex.player.impl.error

data class EngineErrorInfo(
        val errorCode: Int,
        val errorName: String,
        val errorMean: String,
        val errorSuggest: String
)
