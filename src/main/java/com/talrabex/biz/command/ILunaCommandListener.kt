package com.talrabex.biz.command

/**
 * 命令监听器
 * 用于监听命令执行和结果
 */
interface ILunaCommandListener {

    /**
     * 监听命令，在命令执行前调用
     * @param key 命令Key
     * @param params 命令参数
     */
    fun onCommandStart(key: LunaCommandKey, params: ICommandParams) {}

    /**
     * 命令执行完成
     * @param key 命令信息
     * @param params 命令信息
     * @param result 执行结果
     */
    fun onCommandResult(key: LunaCommandKey, params: ICommandParams, result: ICommandResult)

    /**
     * 命令执行失败
     * @param key 命令信息
     * @param params 命令信息
     * @param error 错误异常
     */
    fun onCommandError(key: LunaCommandKey, params: ICommandParams, error: Throwable) {}
}
