/*
 * Keeps one shared pool of LunaWebView instances so a view can be reused instead of rebuilt.
 * getWebView pops a pooled view or creates one, points its MutableContextWrapper at the caller's
 * context, installs new clients and reports hit-rate statistics. recycle releases the view, points
 * its wrapper at the application context, and either pushes it back or destroys it once the pool
 * holds maxSize views.
 */
package com.talrabex.music.common.arch.webkit

import android.content.Context
import android.content.MutableContextWrapper

import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.webkit.analytics.WebkitAnalyticsTracker
import com.talrabex.music.common.arch.webkit.analytics.WebkitPerformanceEvent

import java.util.Stack

class WebViewPool private constructor() {
    private val mLogger by lazy { HostLogger("LunaSdk-WebKit", TAG) }
    /**
     * A stack, so the most recently recycled view is handed out first.
     */
    private val sPool = Stack<LunaWebView>()
    /**
     * Zero-length array used only as the monitor for synchronized blocks.
     */
    private val lock = ByteArray(0)


    /**
     * Hit rate is cacheHits divided by totalRequests; for example, 1 hit in 4 requests gives 0.25.
     */
    private var cacheHits: Int = 0
    private var totalRequests: Int = 0
    /**
     * Counts views handed out and not yet recycled.
     */
    private var activeCount: Int = 0

    /**
     * Also the default number of views that init creates.
     */
    private var maxSize: Int = 1

    fun getWebView(context: Context): LunaWebView? {
        synchronized(lock) {
            this.totalRequests++
            val now = System.currentTimeMillis()
            // totalRequests is already counted before this branch, so a failed creation that
            // returns null still lowers the hit rate but leaves activeCount unchanged.
            val webView = if (!sPool.isEmpty()) {
                val webView = sPool.pop()
                webView.isFromCachePool = true
                this.cacheHits++
                mLogger.d { "getWebView from pool (cache hit)" }
                webView
            } else {
                val pLunaView: LunaWebView
                try {
                    pLunaView = LunaWebView(MutableContextWrapper(context))
                } catch (e: Exception) {
                    mLogger.e { "Failed to create WebView, WebView may not be installed: ${e.message}" }
                    return null
                }
                mLogger.d { "getWebView from create (cache miss)" }
                pLunaView
            }
            this.activeCount++
            val createCost = System.currentTimeMillis() - now
            val hitRate = if (totalRequests > 0) {
                cacheHits.toFloat() / totalRequests.toFloat()
            } else {
                0f
            }

            val poolPerformanceEvent = WebkitPerformanceEvent.WebkitPoolPerformanceEvent(
                poolSize = sPool.size,
                activeWebViews = this.activeCount,
                cacheHitRate = hitRate,
                createDuration = createCost
            )
            WebkitAnalyticsTracker.trackPerformanceEvent(poolPerformanceEvent)
            (webView.context as MutableContextWrapper).baseContext = context
            webView.webChromeClient = LunaChromeClient()
            webView.webViewClient = LunaWebViewClient()
            return webView
        }
    }

    /**
     * Stops at the first failed creation and keeps the views already pushed. It does not check the
     * current pool size against maxSize.
     */
    fun init(context: Context, initSize: Int = maxSize) {
        for (index in 0 until initSize) {
            try {
                val webView = LunaWebView(MutableContextWrapper(context))
                webView.webChromeClient = LunaChromeClient()
                webView.webViewClient = LunaWebViewClient()
                sPool.push(webView)
            } catch (ex: Exception) {
                mLogger.e { "Failed to init WebView for pool: ${ex.message}" }
                break
            }
        }
    }

    fun recycle(webView: LunaWebView) {
        // Pointing the wrapper at the application context stops a pooled view from holding on to
        // the caller's context.
        webView.release()
        (webView.context as MutableContextWrapper).baseContext = webView.context.applicationContext
        synchronized(lock) {
            // The floor at zero keeps the count from going negative when a view not obtained from
            // getWebView is recycled.
            if (activeCount > 0) activeCount--
            //超过MaxSize 就销毁
            if (sPool.size < maxSize) {
                sPool.push(webView)
            } else {
                webView.destroy()
            }
        }
    }

    fun setMaxPoolSize(maxSize: Int) {
        synchronized(lock) {
            // Lowering the size does not shrink the current stack. It only sends later recycles to
            // destroy.
            this.maxSize = maxSize
        }
    }

    companion object {
        private const val TAG = "WebViewPool"

        @Volatile
        private var instance: WebViewPool? = null

        fun getInstance(): WebViewPool {
            return instance ?: synchronized(this) {
                instance ?: WebViewPool().also { instance = it }
            }
        }
    }

}
