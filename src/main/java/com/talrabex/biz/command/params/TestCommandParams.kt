/*
 * Carries a message string for a test command.
 */
package com.talrabex.biz.command.params

import com.talrabex.biz.command.ICommandParams

/**
 * 测试命令参数
 */
data class TestCommandParams(
    val message: String
) : ICommandParams {

    override fun toDebugString(): String {
        // The single quotes mark where the message starts and ends.
        return "TestCommandParams(message='$message')"
    }
}
