/*
 * Contract for a named JS bridge method: its params class for JSON parsing, its handler, and an
 * optional release hook.
 */
package com.talrabex.music.common.arch.webkit

interface ILunaJsbMethod<P: MethodParamsModel, R : MethodResultModel>{
    fun getParamsClass(): Class<P>
    fun getMethodName(): String
    fun handle(context: LunaHybridContext, param: P, callback: IMethodCallback<R>)
    fun release(){}
}
