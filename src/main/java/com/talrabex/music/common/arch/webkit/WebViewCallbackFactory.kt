/*
 * Builds a callback that logs the task id and then forwards the method name, task id, error code
 * and nullable result to the hybrid context. Success and failure reach the same onCallback and
 * differ only in log level.
 */
package com.talrabex.music.common.arch.webkit

import com.talrabex.music.common.arch.logger.HostLogger

object WebViewCallbackFactory {

    fun <Result : MethodResultModel> create(
        jsbMethodName: String,
        jsbContext: LunaHybridContext
    ): IMethodCallback<Result> {
        return object : IMethodCallback<Result> {

            private val mJsMethodName = jsbMethodName

            private val mLogger by lazy { HostLogger("LunaSdk-WebKit", "IMethodCallback") }

            override fun onFailed(taskId: String, errorCode: Int, result: Result?) {
                mLogger.e { "$taskId handle failed" }
                jsbContext.onCallback(mJsMethodName, taskId, errorCode, result)
            }

            override fun onSuccess(taskId: String, errorCode: Int, result: Result?) {
                mLogger.i { "$taskId handle success" }
                jsbContext.onCallback(mJsMethodName, taskId, errorCode, result)
            }
        }
    }

}
