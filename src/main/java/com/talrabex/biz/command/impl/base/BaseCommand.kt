/*
 * Runs a command's declared pre-checks before its real work and turns the first failed check into
 * a failure result instead of running the command. Subclasses declare which checks they need and
 * supply doExecuteAsync, and executeAsync is the only path from the interface to that method. The
 * checks cover login state through the profile service, privacy agreement, and network
 * availability, and each yields a pass/fail value carrying an error code and message.
 */
package com.talrabex.biz.command.impl.base

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommand
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.impl.util.CommandLogger
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.common.arch.net.NetworkManager
import io.reactivex.Observable

/**
 * 命令基类
 *
 * 提供预检查机制，在命令执行前自动进行必要的验证。
 *
 * 使用[doExecuteAsync]方法实现命令逻辑。
 */
abstract class BaseCommand : ICommand {
    companion object {
        private const val TAG = "BaseCommand"
    }

    /**
     * Subclasses override this to list their checks, and the list order is the order in which they
     * run; a type listed twice is checked twice.
     */
    protected open fun getRequiredPreChecks(): List<PreCheckType> = emptyList()


    /**
     * This is final so every command passes through its pre-checks, and subclasses put their logic
     * in doExecuteAsync. The checks run when this method is called, not when the returned Observable
     * is subscribed.
     */
    final override fun executeAsync(params: ICommandParams): Observable<ICommandResult> {
        // 1. 获取所需预检查
        val preChecks = getRequiredPreChecks()

        // With an empty list, no pre-check log line is written and the command's work starts
        // immediately.
        if (preChecks.isEmpty()) {
            // 无预检查，直接执行
            CommandLogger.d(TAG, "[${getCommandKey().key}] No pre-checks required, executing directly")
            return doExecuteAsync(params)
        }

        // 2. 执行预检查
        CommandLogger.d(TAG, "[${getCommandKey().key}] Performing ${preChecks.size} pre-checks: $preChecks")

        // Stops at the first failure, so with [NETWORK, USER_LOGIN] while offline the result
        // carries code 10 and login is never checked.
        for (checkType in preChecks) {
            val result = performPreCheck(checkType)
            if (!result.passed) {
                // The fallback text after the elvis operator is used only when a failed result has
                // no message, and every check here supplies one.
                CommandLogger.w(TAG, "[${getCommandKey().key}] Pre-check failed: $checkType, " +
                    "errorCode=${result.errorCode}, errorMessage=${result.errorMessage}")
                // A failed check yields an Observable carrying a failure result rather than
                // an error signal, and doExecuteAsync is not called.
                return Observable.just(
                    CommandResult.failure(
                        errorCode = result.errorCode,
                        errorMessage = result.errorMessage ?: "预检查失败：$checkType"
                    )
                )
            }
        }

        CommandLogger.d(TAG, "[${getCommandKey().key}] All pre-checks passed, executing command")
        return doExecuteAsync(params)
    }


    /**
     * Reached only after every listed check has passed, so implementations can rely on those
     * conditions having held when executeAsync was called.
     */
    protected abstract fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult>

    // ========== 预检查方法 ==========
    private fun performPreCheck(checkType: PreCheckType): PreCheckResult {
        return when (checkType) {
            PreCheckType.USER_LOGIN -> checkUserLogin()
            PreCheckType.PRIVACY_AGREEMENT -> checkPrivacyAgreement()
            PreCheckType.NETWORK -> checkNetwork()
        }
    }

    /**
     * 检查用户登录状态（使用Profile组件）
     */
    private fun checkUserLogin(): PreCheckResult {
        val profileService = getProfileService()
        // A null profile service falls into the failure branch, just as an unauthorised user does.
        return if (profileService?.isAuthorized() == true) {
            CommandLogger.d(TAG, "Pre-check passed: USER_LOGIN")
            PreCheckResult.pass()
        } else {
            CommandLogger.w(TAG, "Pre-check failed: USER_LOGIN - User not logged in")
            // A failed login check always yields error code 8.
            PreCheckResult.fail(8, "用户未登录，请先登录")
        }
    }

    /**
     * 检查隐私协议
     */
    private fun checkPrivacyAgreement(): PreCheckResult {
        // 直接通过
        CommandLogger.d(TAG, "Pre-check passed: PRIVACY_AGREEMENT")
        // This check has no failing branch, so listing PRIVACY_AGREEMENT never stops a command.
        return PreCheckResult.pass()
    }

    /**
     * 检查网络状态
     */
    private fun checkNetwork(): PreCheckResult {
        // The network state is read once, at the moment executeAsync runs, and is not checked
        // again when the Observable is subscribed.
        val isAvailable = NetworkManager.isNetworkAvailable()
        return if (isAvailable) {
            CommandLogger.d(TAG, "Pre-check passed: NETWORK")
            PreCheckResult.pass()
        } else {
            CommandLogger.w(TAG, "Pre-check failed: NETWORK - No network available")
            // A failed network check always yields error code 10.
            PreCheckResult.fail(10, "无网络连接，请检查网络设置")
        }
    }
}
