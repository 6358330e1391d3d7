package com.talrabex.biz.command

/**
 * 命令拦截器
 * 用于拦截命令
 */
interface ILunaCommandInterceptor {

    /**
     * 是否拦截该命令
     * @param key 命令Key
     * @param params 命令参数
     * @return true为拦截
     */
    fun shouldInterceptCommand(key: LunaCommandKey, params: ICommandParams): Boolean

    /**
     * Returns a plain result rather than an Rx type, so async work would block the calling thread.
     */
    fun interceptCommand(key: LunaCommandKey, params: ICommandParams): ICommandResult

    /**
     * 拦截器优先级
     * 默认为 0
     */
    val priority: Int get() = 0
}
