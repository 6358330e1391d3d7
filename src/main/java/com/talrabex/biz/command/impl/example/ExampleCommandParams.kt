/*
 * Params carrying one message string, which toDebugString prints for logging.
 */
package com.talrabex.biz.command.impl.example

import com.talrabex.biz.command.ICommandParams

data class ExampleCommandParams(
    val message: String
) : ICommandParams {
    override fun toDebugString(): String {
        return "ExampleCommandParams(message=$message)"
    }
}
