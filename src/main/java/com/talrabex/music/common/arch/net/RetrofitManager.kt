/*
 * Builds Retrofit instances that share one OkHttpClient, a Gson converter by default and an
 * RxJava2 async call adapter that gets the error mapper. Instances are cached by exact base-URL
 * string. `create` resolves the base URL from the host provider, while `createService` and
 * `createNewService` take it from the caller. `init` must run before any call that uses the
 * default client, because that client is only assigned there. Instances built with a
 * caller-supplied client never enter or come from the cache.
 */
package com.talrabex.music.common.arch.net

import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.net.adapter_factory.RxJava2CallAdapterFactory
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * Lateinit, so using the default client before `init` throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var okHttpClient: OkHttpClient
    /**
     * When null, `internalCreateRetrofit` falls back to a Gson converter built from
     * `JSONUtil.gson`.
     */
    private var mConverterFactory: Converter.Factory? = null

    /**
     * The host set by the host app's network config.
     */
    private var mApiHostProvider: IApiHostProvider = object :
        IApiHostProvider {
        // Re-read from the network config on every access, so a changed apiHost picks a different
        // cache key.
        override val host: String
            get() = HostContext.getNetworkConfig().apiHost
    }

    val host: String
        get() = mApiHostProvider.host

    /**
     * Concurrent map so parallel callers can read and write it, though two threads missing the
     * same key may each build an instance and the last write wins.
     */
    private val mRetrofitCache = ConcurrentHashMap<String, Retrofit>()

    /**
     * 最原始的错误拦截
     */
    private var mNetErrorMap: ((Throwable) -> Throwable)? = null

    fun init(depend: ILunaDepend) {
        okHttpClient = OkhttpClientFactory.createClient()
    }

    fun <T> create(service: Class<T>): T {
        // The current host doubles as the cache key, so repeated calls for one host reuse a single
        // Retrofit.
        return internalCreateRetrofit(mApiHostProvider.host, true, true, null).create(
            service
        )
    }

    /**
     * A supplied client bypasses the cache entirely, so every call builds a fresh Retrofit.
     */
    fun <T> create(service: Class<T>, client: OkHttpClient): T {
        return internalCreateRetrofit(mApiHostProvider.host, true, true, client).create(
            service
        )
    }

    /**
     * 根据 url 创建 api 实例。
     * 如果 url 在缓存中存在，则从缓存中拿，否则实时创建
     */
    fun <T> createService(url: String, service: Class<T>): T {
        return internalCreateRetrofit(url, true, true, client = null).create(service)
    }


    /**
     * 强制重新创建对应 url 的 Service，对应新的地址需要新的 baseUrl 的情况，
     * 避免缓存污染
     */
    fun <T> createNewService(
        url: String, service: Class<T>, writeToCache: Boolean = true
    ): T {
        // Skips the cache lookup, and with `writeToCache` true replaces any entry already stored
        // for this URL.
        return internalCreateRetrofit(url, readFromCache = false, writeToCache, client = null).create(service)
    }

    private fun internalCreateRetrofit(
        baseUrl: String,
        readFromCache: Boolean = true,
        writeToCache: Boolean = true,
        client: OkHttpClient? = null
    ): Retrofit {
        val isDefaultClient = client == null
        val retrofitFromCache = if (isDefaultClient && readFromCache)
            mRetrofitCache[baseUrl] else null
        if (retrofitFromCache != null) {
            return retrofitFromCache
        }

        val converterFactory = mConverterFactory ?: GsonConverterFactory.create(JSONUtil.gson)
        // Retrofit rejects a base URL whose path does not end in "/", so such a URL throws here.
        val retrofit = Retrofit.Builder()
            .client(client ?: okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createAsync(
                    mNetErrorMap
                )
            )
            .build()
        // Mirrors the read rule, so a custom-client instance never shadows a default-client one
        // under the same URL.
        if (isDefaultClient && writeToCache) {
            mRetrofitCache[baseUrl] = retrofit
        }
        return retrofit
    }
}
