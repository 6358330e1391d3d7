/*
 * Concrete ICommandResult holding a success flag, error code, message and payload; the companion
 * factories build matching success or failure instances.
 */
package com.talrabex.biz.command

/**
 * 命令结果实现
 */
open class CommandResult(
    override val success: Boolean,
    override val errorCode: Int = 0,
    override val errorMessage: String? = null,
    override val data: Any? = null
) : ICommandResult {
    companion object {
        /**
         * Success results keep the constructor defaults, errorCode 0 and errorMessage null, and
         * carry only the optional data.
         */
        fun success(data: Any? = null): CommandResult {
            return CommandResult(success = true, data = data)
        }

        /**
         * A failure must supply a code and message, but may still return a payload in data.
         */
        fun failure(errorCode: Int, errorMessage: String, data: Any? = null): CommandResult {
            return CommandResult(
                success = false,
                errorCode = errorCode,
                errorMessage = errorMessage,
                data = data
            )
        }
    }

    override fun toDebugString(): String {
        // 日志中排除data
        return "CommandResult(success=$success, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
