/*
 * Falls back to the server when the local observable fails.
 */
package com.talrabex.music.common.arch.net.strategy

import io.reactivex.Observable

/**
 * 优先读本地缓存，如果没有则读服务器回源
 */
class CachePriorityStrategy : Strategy {

    override fun <T : Any> createRequest(local: Observable<T>, server: Observable<T>): Observable<T> {
        // Items local emitted before its error stay delivered, and server items follow them.
        return local.onErrorResumeNext(server)
    }

}
