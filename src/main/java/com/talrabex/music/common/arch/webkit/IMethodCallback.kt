/*
 * Reports the outcome of a bridge call for a task id, with an error code and an optional result.
 */
package com.talrabex.music.common.arch.webkit

interface IMethodCallback<R: MethodResultModel> {
    fun onSuccess(taskId: String, errorCode: Int, result: R?)
    fun onFailed(taskId: String, errorCode: Int, result: R?)
}
