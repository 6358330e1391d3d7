/*
 * Implements the test command. On subscription it logs the incoming params, blocks the subscribing
 * thread for 500 ms, and then builds a result based on the concrete params type. TestCommandParams
 * yields a success map that echoes the message, a processed version, a timestamp and the elapsed
 * time. EmptyCommandParams yields a success map with a fixed message. Any other params type yields
 * a 400 failure that names the class. The result is emitted once and followed by completion. Any
 * exception, including an interrupted sleep, goes to onError.
 */
package com.talrabex.biz.command.impl.example

import android.util.Log
import com.talrabex.biz.command.EmptyCommandParams
import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.getString
import com.talrabex.biz.command.impl.R
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.params.TestCommandParams
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 测试指令
 * 
 * 功能：
 * - 接收消息参数并返回处理后的结果
 */
class TestCommand : BaseCommand() {
    
    companion object {
        private const val TAG = "TestCommand"
    }
    
    override fun getCommandKey(): LunaCommandKey {
        return LunaCommandKeys.TEST_COMMAND
    }
    
    override fun getDescription(): String {
        // The elvis operator falls back to a string resource when the key's description is null.
        return LunaCommandKeys.TEST_COMMAND.description
            ?: R.string.luna_command_test_fallback_desc.getString()
    }
    
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create<ICommandResult> { emitter ->
            try {
                Log.d(TAG, R.string.luna_command_test_executing.getString(params.toDebugString()))
                
                // The start time is captured before the sleep, so the reported duration includes
                // the 500 ms delay, for example about 500ms or slightly more.
                val startTime = System.currentTimeMillis()
                
                // 模拟处理延迟
                Thread.sleep(500)
                
                // 根据参数类型处理消息
                val result = when (params) {
                    is TestCommandParams -> {
                        val processedMessage = R.string.luna_command_test_processed.getString(params.message)
                        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .format(Date())
                        
                        val resultData = mapOf(
                            "originalMessage" to params.message,
                            "processedMessage" to processedMessage,
                            "timestamp" to timestamp,
                            "duration" to "${System.currentTimeMillis() - startTime}ms"
                        )
                        
                        Log.d(TAG, R.string.luna_command_test_success.getString(resultData.toString()))
                        
                        CommandResult.success(resultData)
                    }
                    
                    // EmptyCommandParams is matched by equality rather than by type test, and only
                    // after the TestCommandParams check has failed.
                    EmptyCommandParams -> {
                        val resultData = mapOf(
                            "message" to R.string.luna_command_test_success_no_params.getString(),
                            "timestamp" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                .format(Date())
                        )
                        
                        Log.d(TAG, R.string.luna_command_test_success_no_params.getString())
                        
                        CommandResult.success(resultData)
                    }
                    
                    else -> {
                        // The simple class name appears in both the warning and the failure
                        // message, so a params class named Foo yields a 400 failure that mentions
                        // Foo.
                        val className = params.javaClass.simpleName
                        Log.w(TAG, R.string.luna_command_test_unknown_params.getString(className))
                        CommandResult.failure(
                            400,
                            R.string.luna_command_error_unsupported_params.getString(className)
                        )
                    }
                }
                
                // Both success and failure results reach this point, so an unsupported params type
                // still completes normally rather than signalling an error.
                emitter.onNext(result)
                emitter.onComplete()
                
            } catch (e: Exception) {
                Log.e(TAG, R.string.luna_command_test_error.getString(), e)
                emitter.onError(e)
            }
        }
    }
}
