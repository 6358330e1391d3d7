/*
 * Builds a new OkHttpClient on each call, not a shared one. Each call first ensures the network
 * monitor interceptor is registered. It then adds LunaCompositeInterceptor and then
 * CommonParamsInterceptor as application interceptors. Timeouts and connection pool settings are
 * read from LunaNetConfig when the client is built.
 */
package com.talrabex.music.common.arch.net

import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.net.interceptor.CommonParamsInterceptor
import com.talrabex.music.common.arch.net.interceptor.LunaCompositeInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object OkhttpClientFactory {

    /**
     * 获取okhttpclient实例
     *
     * 不单例，必要时鼓励业务侧自己缓存返回实例
     */
    fun createClient(): OkHttpClient {
        // Uses the configured callTimeout, 5000 ms by default, as the single timeout.
        return createClient(LunaNetConfig.callTimeout)
    }

    fun createClient(timeout: Long): OkHttpClient {
        // Runs before the client exists, so the composite interceptor already holds the reporting
        // hook when the first request is made.
        NetworkMonitor.ensureInstalled()
        val interceptors = mutableListOf<Interceptor>()

        // Added first, so in OkHttp it is the outermost application interceptor and wraps
        // CommonParamsInterceptor.
        interceptors.add(LunaCompositeInterceptor)

        interceptors.add(CommonParamsInterceptor(HostContext))

        // The same millisecond value applies to connect, read and write separately, so one call
        // can take longer than the timeout in total. Each client gets its own connection pool.
        return OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .connectionPool(
                ConnectionPool(
                    LunaNetConfig.keepIdleConnectionCount,
                    LunaNetConfig.keepConnectionAliveDuration,
                    TimeUnit.MILLISECONDS
                )
            ).apply {
                interceptors.forEach { interceptor ->
                    this.addInterceptor(interceptor)
                }
            }.build()
    }
}
