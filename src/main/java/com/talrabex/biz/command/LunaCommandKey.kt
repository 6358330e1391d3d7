/*
 * Identifies a command by an integer plus a query-or-action kind; data-class equality compares
 * both, so query(5) and action(5) are different keys.
 */
package com.talrabex.biz.command

/**
 * 命令Key - 类型安全的命令标识
 */
data class LunaCommandKey(val key: Int, val type: CommandType = CommandType.ACTION) {

    enum class CommandType {
        QUERY, // 查询
        ACTION // 执行动作
    }

    companion object {
        fun query(key: Int) = LunaCommandKey(key, CommandType.QUERY)
        fun action(key: Int) = LunaCommandKey(key, CommandType.ACTION)
    }
}
