package com.talrabex.biz.command

import io.reactivex.Observable

/**
 * 命令接口
 * 基于 RxJava 实现，支持异步执行
 */
interface ICommand {
    /**
     * 执行命令
     * @param params 命令参数
     * @return 返回命令结果
     */
    fun executeAsync(params: ICommandParams): Observable<ICommandResult>

    /**
     * 获取日志描述
     */
    fun getDescription(): String = "Command ${getCommandKey()}"

    /**
     * 获取命令唯一标识
     * @return 唯一的命令标识
     */
    fun getCommandKey(): LunaCommandKey
}
