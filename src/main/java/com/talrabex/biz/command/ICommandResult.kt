package com.talrabex.biz.command

/**
 * 命令结果接口
 */
interface ICommandResult {
    /**
     * 命令执行状态（true: 成功, false: 失败）
     */
    val success: Boolean

    /**
     * 错误码
     */
    val errorCode: Int

    /**
     * 错误信息
     */
    val errorMessage: String?

    /**
     * 业务数据（可选）
     */
    val data: Any?

    fun toDebugString(): String = toString()
}
