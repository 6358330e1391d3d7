/*
 * Adapts a Retrofit Call to an RxJava Disposable: disposing cancels the call, and the disposed
 * state is read back from the call's cancel flag.
 */
package com.talrabex.music.common.arch.net.adapter_factory

import io.reactivex.disposables.Disposable
import retrofit2.Call

class CallDisposable(private val call: Call<*>): Disposable {

    /**
     * Status fields can be set only from within this module.
     */
    var statusCode: Int = 0
        internal set
    var statusMessage: String = ""
        internal set
    var logId: String = ""
        internal set
    var requestTime: String = ""
        internal set

    override fun dispose() {
        call.cancel()
    }

    override fun isDisposed(): Boolean {
        return call.isCanceled
    }

    override fun toString(): String {
        return "CallDisposable_$logId"+"_"+statusCode
    }
}
