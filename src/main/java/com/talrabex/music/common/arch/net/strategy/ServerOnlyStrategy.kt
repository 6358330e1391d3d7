/*
 * Returns the server Observable as is, so this strategy never subscribes to the local source.
 */
package com.talrabex.music.common.arch.net.strategy

import io.reactivex.Observable

class ServerOnlyStrategy : Strategy {
    override fun <T : Any> createRequest(
        local: Observable<T>,
        server: Observable<T>
    ): Observable<T> {
        return server
    }
}
