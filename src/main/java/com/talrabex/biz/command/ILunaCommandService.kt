package com.talrabex.biz.command

import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.open.sdk.api.main.FetchScene
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import com.talrabex.music.open.sdk.api.main.ILunaService

import io.reactivex.Observable

/**
 * 命令服务接口
 * 支持 RxJava 的异步命令执行
 */
interface ILunaCommandService : ILunaService {

    /**
     * 注册命令
     * @param command 命令实现
     */
    fun registerCommand(command: ICommand)

    /**
     * Registers in list order. If registerCommand throws, the remaining commands are skipped and
     * earlier ones stay registered.
     */
    fun registerCommands(commands: List<ICommand>) {
        commands.forEach {
            registerCommand(it)
        }
    }

    /**
     * 注销命令
     * @param key 命令key
     */
    fun unregisterCommand(key: LunaCommandKey)

    /**
     * 检查命令是否存在
     * @param key 命令key
     */
    fun hasCommand(key: LunaCommandKey): Boolean

    /**
     * 获取所有已注册的命令类型
     */
    fun getAllCommandKeys(): List<LunaCommandKey>

    /**
     * 异步执行命令（RxJava）
     * @param key 命令key
     * @param params 命令参数
     * @return 返回命令结果
     */
    fun executeAsync(key: LunaCommandKey, params: ICommandParams): Observable<ICommandResult>

    /**
     * 同步执行命令
     * @param key 命令key
     * @param params 命令参数
     * @return 命令结果
     */
    fun execute(key: LunaCommandKey, params: ICommandParams): ICommandResult

    /**
     * 将命令排队
     * @param key 命令key
     * @param params 命令参数
     * @return 返回命令结果
     */
    fun enqueue(key: LunaCommandKey, params: ICommandParams): Observable<ICommandResult>

    /**
     * 注册命令拦截器
     */
    fun registerInterceptor(interceptor: ILunaCommandInterceptor)

    /**
     * 取消注册命令拦截器
     */
    fun unregisterInterceptor(interceptor: ILunaCommandInterceptor)

    /**
     * 注册命令监听器
     */
    fun registerListener(listener: ILunaCommandListener)

    /**
     * 取消注册命令监听器
     */
    fun unregisterListener(listener: ILunaCommandListener)
}

/**
 * Looks up the singleton on every access. It is null when nothing is registered or the instance is
 * not an ILunaCommandService.
 */
val lunaCommandService
    get() = allSingleton[ILunaCommandService::class.java] as? ILunaCommandService
