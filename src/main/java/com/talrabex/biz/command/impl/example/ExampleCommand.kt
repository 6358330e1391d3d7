/*
 * Sample command under action key 1001 that, when subscribed, waits one second and emits a single
 * success result before completing; any exception, including an interrupted sleep, goes to onError
 * instead.
 */
package com.talrabex.biz.command.impl.example

import android.util.Log

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.impl.base.BaseCommand

import io.reactivex.Observable

class ExampleCommand : BaseCommand() {

    companion object {
        private const val TAG = "ExampleCommand"

        /**
         * Public so that callers, as in ExampleUsage, can build the same key that getCommandKey
         * returns.
         */
        const val COMMAND_KEY = 1001
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKey.action(COMMAND_KEY)

    override fun getDescription(): String = "Example Command - demonstrates how to implement a command"

    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        // The block runs on each subscription, so the one-second sleep blocks whichever thread
        // subscribes unless a scheduler moves it.
        return Observable.create { emitter ->
            try {
                Log.d(TAG, "Executing ExampleCommand with params: ${params.toDebugString()}")

                // 模拟异步操作
                Thread.sleep(1000)

                // 返回成功结果
                emitter.onNext(CommandResult.success("Example command executed successfully"))
                emitter.onComplete()
            } catch (e: Exception) {
                Log.e(TAG, "Error executing ExampleCommand", e)
                emitter.onError(e)
            }
        }
    }
}
