/*
 * Walks through the command service in order: register ExampleCommand, a start/result listener and
 * an interceptor, then build the same action key and run it asynchronously, logging the result or
 * the error. Every step uses ?. on lunaCommandService, so a null service makes the whole
 * walk-through do nothing.
 */
package com.talrabex.biz.command.impl.example

import android.util.Log

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.ILunaCommandInterceptor
import com.talrabex.biz.command.ILunaCommandListener
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.lunaCommandService

/**
 * 示例：如何使用 LunaCommandService 执行指令
 */
object ExampleUsage {

    fun example() {
        // 1. 获取 LunaCommandService
        val commandService = lunaCommandService

        // 2. 注册指令
        commandService?.registerCommand(ExampleCommand())
        
        // 3. 注册监听器
        commandService?.registerListener(object : ILunaCommandListener {
            override fun onCommandStart(key: LunaCommandKey, params: ICommandParams) {
                Log.d("ExampleUsage", "Command started: $key")
            }

            override fun onCommandResult(key: LunaCommandKey, params: ICommandParams, result: ICommandResult) {
                Log.d("ExampleUsage", "Command result: ${result.toDebugString()}")
            }
        })

        // 4. 注册拦截器
        commandService?.registerInterceptor(object : ILunaCommandInterceptor {
            override fun interceptCommand(key: LunaCommandKey, params: ICommandParams): ICommandResult {
                // 可以在这里添加权限检查等逻辑
                return CommandResult.failure(403, "Command intercepted")
            }

            // Returns false for every command here; the 403 failure above shows what a blocking
            // interceptor would hand back.
            override fun shouldInterceptCommand(key: LunaCommandKey, params: ICommandParams): Boolean {
                // 判断是否需要拦截
                return false
            }
        })

        // 5. 执行指令（异步）
        val key = LunaCommandKey.action(ExampleCommand.COMMAND_KEY)
        // The message is only echoed by toDebugString; ExampleCommand does nothing with params
        // beyond logging them.
        val params = ExampleCommandParams("Hello, Luna Command!")

        // The result and error lambdas each log under the ExampleUsage tag; with a null service no
        // subscription is made.
        commandService?.executeAsync(key, params)
            ?.subscribe(
                { result -> Log.d("ExampleUsage", "Async result: ${result.toDebugString()}") },
                { error -> Log.e("ExampleUsage", "Async error", error) }
            )
    }
}
