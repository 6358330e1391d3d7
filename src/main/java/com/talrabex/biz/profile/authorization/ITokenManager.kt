/*
 * Contract for loading and refreshing one kind of token from caller-supplied PARAMS, either as an
 * Observable or synchronously, and for reading the held info. force defaults to false on each
 * loading call.
 */
package com.talrabex.biz.profile.authorization

import io.reactivex.Observable

interface ITokenManager<PARAMS, INFO : ITokenInfo> {
    /**
     * 加载Token
     */
    fun fetch(
            params: PARAMS,
            force: Boolean = false
    ): Observable<INFO>

    /**
     * 同步刷新Token
     */
    fun refreshSync(
            params: PARAMS,
            force: Boolean = false
    ): INFO

    /**
     * 异步刷新Token
     */
    fun refresh(
            params: PARAMS,
            force: Boolean = false
    ): Observable<INFO>

    /**
     * 获取授权信息
     */
    fun getAuthorizationInfo(): INFO
}
