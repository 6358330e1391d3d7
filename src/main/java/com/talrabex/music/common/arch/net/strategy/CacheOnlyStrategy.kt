/*
 * Answers from the local observable alone.
 */
package com.talrabex.music.common.arch.net.strategy

import io.reactivex.Observable

/**
 * 只读本地缓存
 */
class CacheOnlyStrategy : Strategy {

    /**
     * The server observable is ignored, so local errors reach the subscriber unchanged.
     */
    override fun <T : Any> createRequest(local: Observable<T>, server: Observable<T>): Observable<T> {
        return local
    }
}
