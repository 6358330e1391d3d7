/*
 * Defines a command that does not override the pre-check list. When subscribed, it logs once,
 * emits a single success result with a fixed greeting and completes. Because the emission sits
 * inside Observable.create, each subscriber triggers a fresh run. Exceptions are logged and
 * delivered through onError.
 */
package com.talrabex.biz.command.impl.example

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.util.CommandLogger
import io.reactivex.Observable

/**
 * 简单的指令示例
 * 演示如何定义一个不需要预检查的 Command
 */
class SimpleCommandExample : BaseCommand() {
    
    companion object {
        private const val TAG = "SimpleCommandExample"
    }
    
    /**
     * This command uses a query-kind key, while the network example uses an action key.
     */
    override fun getCommandKey(): LunaCommandKey {
        // 使用自定义的查询指令 key
        return LunaCommandKey.query(9999001)
    }
    
    override fun getDescription(): String {
        return "简单指令示例（无预检查）"
    }
    
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create<ICommandResult> { emitter ->
            try {
                CommandLogger.d(TAG, "Executing simple command without pre-checks")
                
                // 在这里实现实际的业务逻辑
                // 这个示例直接返回成功结果
                
                emitter.onNext(
                    CommandResult.success("Hello, World!")
                )
                // onComplete follows the single onNext, so each subscriber sees exactly one result
                // per run.
                emitter.onComplete()
            } catch (e: Exception) {
                CommandLogger.e(TAG, "Error in SimpleCommandExample", e)
                emitter.onError(e)
            }
        }
    }
}
