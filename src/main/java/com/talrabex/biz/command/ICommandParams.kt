/*
 * Contract for all command arguments; debug text falls back to toString unless an implementation
 * overrides it.
 */
package com.talrabex.biz.command

/**
 * 命令参数接口
 * 所有业务命令的参数都必须实现此接口
 */
interface ICommandParams {
    fun toDebugString(): String = toString()
}
