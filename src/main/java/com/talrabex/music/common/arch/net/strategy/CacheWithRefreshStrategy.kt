/*
 * Emits whatever the local observable supplies, then subscribes to the server.
 */
package com.talrabex.music.common.arch.net.strategy

import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * 优先使用本地缓存，之后再读取一次远端服务器
 */
class CacheWithRefreshStrategy : Strategy {
    override fun <T : Any> createRequest(local: Observable<T>, server: Observable<T>): Observable<T> {
        // Set by local's first item and read when concat reaches the deferred server step.
        val isLocalSuccess = Ref.BooleanRef()

        // Local errors are swallowed, so concat still moves on to the server.
        return Observable.concat(
                local
                        .doOnNext {
                            isLocalSuccess.element = true
                        }
                        .onErrorResumeNext(Observable.empty()),

                Observable.defer {
                    // With a cached item already shown, a server error ends the stream quietly;
                    // with none, it reaches the subscriber.
                    if (isLocalSuccess.element) {
                        server.onErrorResumeNext(Observable.empty())
                    } else {
                        server
                    }
                }
        )
    }
}
