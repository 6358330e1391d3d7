/*
 * Sample command under action key 9999004 that declares privacy agreement, user login and network
 * as required pre-checks, then emits one fixed success message and completes. It does no work of
 * its own, so the success text is all a subscriber receives; any exception in logging or emitting
 * is passed to onError.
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
 * 示例: 需要完整授权的指令
 */
class FullyAuthorizedCommandExample : BaseCommand() {

    companion object {
        private const val TAG = "FullyAuthorizedCommandExample"
    }

    /**
     * 9999004 sits beside 9999003 in LoginAndNetworkRequiredCommandExample; each example needs its
     * own key.
     */
    override fun getCommandKey(): LunaCommandKey = LunaCommandKey.action(9999004) // 示例指令码

    override fun getDescription(): String = "需要完整授权的指令示例"

    /**
     * 定义需要的前置检查 - 需要隐私协议、登录和网络
     */
    override fun getRequiredPreChecks(): List<PreCheckType> {
        // Compared with the login-and-network example, only PRIVACY_AGREEMENT is added.
        return listOf(
            PreCheckType.PRIVACY_AGREEMENT, // 需要隐私协议授权
            PreCheckType.USER_LOGIN,        // 需要用户登录
            PreCheckType.NETWORK            // 需要网络连接
        )
    }

    override fun doExecuteAsync(params: ICommandParams): io.reactivex.Observable<ICommandResult> {
        return io.reactivex.Observable.create { emitter ->
            try {
                CommandLogger.d(TAG, "Executing fully-authorized command")

                emitter.onNext(CommandResult.success("All pre-checks passed, performing sensitive operation..."))
                emitter.onComplete()

            } catch (e: Exception) {
                CommandLogger.e(TAG, "Error in FullyAuthorizedCommandExample", e)
                emitter.onError(e)
            }
        }
    }
}
