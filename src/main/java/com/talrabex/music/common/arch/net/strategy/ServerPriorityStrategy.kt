/*
 * Subscribes to the server first and falls back to the local source only when the server error's
 * canUseCache() returns true.
 */
package com.talrabex.music.common.arch.net.strategy

import com.talrabex.music.common.arch.error.canUseCache
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class ServerPriorityStrategy : Strategy {

    override fun <T : Any> createRequest(
        local: Observable<T>,
        server: Observable<T>
    ): Observable<T> {
        return server.onErrorResumeNext(Function<Throwable, ObservableSource<T>> {
            if (it.canUseCache()) {
                // If local also fails, the caller still sees the server error, not local's own
                // error.
                local.onErrorResumeNext(Observable.error<T>(it))
            } else {
                Observable.error(it)
            }
        })
    }

}
