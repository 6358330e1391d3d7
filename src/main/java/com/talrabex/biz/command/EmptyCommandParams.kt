/*
 * Singleton ICommandParams for commands that take no arguments, with a fixed debug string.
 */
package com.talrabex.biz.command

/**
 * 空参数实现
 */
object EmptyCommandParams : ICommandParams {
    override fun toDebugString(): String {
        return "EmptyCommandParams"
    }
}
