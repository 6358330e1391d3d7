/*
 * Sample command under action key 9999003 that lists user login and network as its required
 * pre-checks, then emits one fixed success message and completes. The body tests neither condition
 * itself; only the returned PreCheckType list names them, and any exception in logging or emitting
 * goes to onError.
 */
package com.talrabex.biz.command.impl.example

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.base.PreCheckType
import com.talrabex.biz.command.impl.util.CommandLogger

/**
 * 示例: 需要登录和网络的指令
 */
class LoginAndNetworkRequiredCommandExample : BaseCommand() {

    companion object {
        private const val TAG = "LoginAndNetworkRequiredCommandExample"
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKey.action(9999003) // 示例指令码

    override fun getDescription(): String = "需要登录和网络的指令示例"

    /**
     * 定义需要的前置检查 - 需要登录和网络
     */
    override fun getRequiredPreChecks(): List<PreCheckType> {
        // Same as the fully authorized example minus PRIVACY_AGREEMENT, so this command does not
        // list the privacy agreement.
        return listOf(
            PreCheckType.USER_LOGIN, // 需要用户登录
            PreCheckType.NETWORK     // 需要网络连接
        )
    }

    override fun doExecuteAsync(params: ICommandParams): io.reactivex.Observable<ICommandResult> {
        return io.reactivex.Observable.create { emitter ->
            try {
                CommandLogger.d(TAG, "Executing login-and-network-required command")

                // Fixed text; no cloud call is made in this body.
                emitter.onNext(CommandResult.success("User is logged in and network is available, syncing to cloud..."))
                emitter.onComplete()

            } catch (e: Exception) {
                CommandLogger.e(TAG, "Error in LoginAndNetworkRequiredCommandExample", e)
                emitter.onError(e)
            }
        }
    }
}
