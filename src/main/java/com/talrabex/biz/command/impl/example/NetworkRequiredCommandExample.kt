/*
 * Defines a command that names network as its only required pre-check and, when run, emits one
 * success result with a fixed message and then completes. The work sits inside Observable.create,
 * so nothing runs until someone subscribes. Any exception thrown in the block is logged and passed
 * to onError instead of escaping.
 */
package com.talrabex.biz.command.impl.example

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.base.PreCheckType
import com.talrabex.biz.command.impl.util.CommandLogger
import io.reactivex.Observable

/**
 * 需要网络的命令示例
 * 演示如何定义需要网络的 Command
 */
class NetworkRequiredCommandExample : BaseCommand() {
    
    companion object {
        private const val TAG = "NetworkRequiredCommandExample"
    }
    
    override fun getCommandKey(): LunaCommandKey {
        return LunaCommandKey.action(9999002)
    }
    
    override fun getDescription(): String {
        return "需要网络的指令示例"
    }
    
    /**
     * A one-element list: the network check is the only pre-check this command asks for.
     */
    override fun getRequiredPreChecks(): List<PreCheckType> {
        return listOf(PreCheckType.NETWORK)
    }
    
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create<ICommandResult> { emitter ->
            try {
                CommandLogger.d(TAG, "Executing network-required command")
                
                // 在这里实现需要网络的业务逻辑
                
                emitter.onNext(
                    CommandResult.success("Network is available, performing online operation...")
                )
                emitter.onComplete()
            } catch (e: Exception) {
                // The error is logged here and also forwarded, so the stream ends in an error
                // instead of completing.
                CommandLogger.e(TAG, "Error in NetworkRequiredCommandExample", e)
                emitter.onError(e)
            }
        }
    }
}
