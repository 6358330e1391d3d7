/*
 * A WebViewClient that records main-page load start, finish and failure with
 * WebkitPerformanceMonitor, keyed by URL path, and forwards these events to an optional listener.
 * onPageStarted stores the current URL, which onReceivedError falls back on when the request
 * carries no URL. The event context is passed into every record, so setEventContext should be
 * called before loading begins. Requests that config allows and that are not POST are fetched
 * through OkHttp and turned into a WebResourceResponse. Any failure returns the super result,
 * which lets the WebView load the request itself. Navigation overrides are delegated to
 * LunaWebkit.
 */
package com.talrabex.music.common.arch.webkit

import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.OkhttpClientFactory
import com.talrabex.music.common.arch.util.getUrlPath
import com.talrabex.music.common.arch.webkit.performance.WebkitPerformanceMonitor
import com.talrabex.music.common.idl.tea.EventContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class LunaWebViewClient : WebViewClient() {
    /**
     * Kotlin's default lazy is synchronized, so the first shouldInterceptRequest calls, which
     * arrive off the main thread, share one logger and one client.
     */
    private val mLogger: HostLogger by lazy {
        HostLogger("LunaSdk-WebKit", "LunaWebViewClient")
    }
    private val myOkHttpClient: OkHttpClient by lazy {
        OkhttpClientFactory.createClient()
    }

    private var mListener: ILunaWebViewLoadListener? = null
    /**
     * Overwritten by each onPageStarted, including null URLs.
     */
    private var mCurrentUrl: String? = null
    private var mEventContext: EventContext? = null

    fun setListener(mListener: ILunaWebViewLoadListener?) {
        this.mListener = mListener
    }

    fun setEventContext(mEventContext: EventContext?) {
        this.mEventContext = mEventContext
    }

    /**
     * Both this callback and onPageFinished record a successful finish for the same path, so a
     * normal load records a finish twice, first at commit.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        if (url != null) {
            val urlPath = url.getUrlPath()
            if (urlPath != null) {
                mLogger.i { "Page commit visible: $urlPath" }
                // 页面首屏展示完成，记录事件
                WebkitPerformanceMonitor.recordPageLoadFinish(urlPath, true, eventContext = mEventContext)
            }
        }
    }

    /**
     * A URL that getUrlPath maps to null is not recorded, but the listener is still told.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url != null) {
            val urlPath = url.getUrlPath()
            if (urlPath != null) {
                mLogger.i { "Page finished loading: $urlPath" }
                // 页面加载完成，记录事件
                WebkitPerformanceMonitor.recordPageLoadFinish(urlPath, true, eventContext = mEventContext)
            }
        }
        mListener?.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(view, url, bitmap)
        mCurrentUrl = url
        if (url != null) {
            val urlPath = url.getUrlPath()
            if (urlPath != null) {
                // 页面开始加载，记录事件
                WebkitPerformanceMonitor.recordPageLoadStart(urlPath,mEventContext)
            }
        }
        mListener?.onPageStarted(view, url, bitmap)
    }

    /**
     * Subresource errors return early. A null request is treated as the main frame and uses
     * mCurrentUrl. The record always uses code 4010001; errorCode -2 with description x gives the
     * message "[-2]_x", and a null error gives "[null]_null".
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        super.onReceivedError(view, request, e)
        if (request?.isForMainFrame == false) return
        val url = request?.url?.toString() ?: mCurrentUrl
        if (url != null) {
            val urlPath = url.getUrlPath()
            if (urlPath != null) {
                val errorDes = e?.description?.toString()
                val errorCode = e?.errorCode

                mLogger.e { "Page received error for: $urlPath, code: 4010001, message: $errorDes" }

                WebkitPerformanceMonitor.recordPageLoadFinish(
                    urlPath,
                    success = false,
                    4010001,
                    "[$errorCode]_$errorDes",
                    mEventContext
                )
            }
        }
        mListener?.onReceivedError()
    }

    /**
     * Steps: config check, then the POST bypass, then copy the method and headers into a
     * synchronous OkHttp call, then convert the result. Any Throwable closes the response and
     * falls through to the super result.
     */
    override fun shouldInterceptRequest(view: WebView?, webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        var openResponse: Response? = null
        try {
            val uri = webResourceRequest?.url ?: return super.shouldInterceptRequest(view, webResourceRequest)
            val url = uri.toString()

            if (!WebKitConfig.isShouldInterceptRequest(url)) {
                mLogger.i { "skip shouldInterceptRequest by config, url: $url" }
                return super.shouldInterceptRequest(view, webResourceRequest)
            }
            if (webResourceRequest.method == "POST") {
                return super.shouldInterceptRequest(view, webResourceRequest)
            }

            val requestBuilder = Request.Builder()

            // WebResourceRequest carries no body, so a POST is handed back to the WebView above. OkHttp
            // throws for other methods that require a body, and the catch falls back.
            requestBuilder.url(url)
                .method(webResourceRequest.method, null)
            // addHeader keeps the WebView's headers as given, without replacing existing values.
            val headers: Map<String, String> = webResourceRequest.requestHeaders
            if (headers.isNotEmpty()) {
                for ((k, v) in headers) {
                    requestBuilder.addHeader(k, v)
                }
            }
            // execute blocks the calling thread until headers arrive.
            val loadResult = myOkHttpClient.newCall(requestBuilder.build()).execute()
            openResponse = loadResult
            if (loadResult.body != null) {
                val responseBody: ResponseBody? = loadResult.body
                val responseHeaders = HashMap<String, String>()
                // For a header with several values, headers[name] yields the last one, so only one
                // value per name reaches the WebView.
                val keySet = loadResult.headers.names()
                for (name in keySet) {
                    responseHeaders[name] = loadResult.headers[name].orEmpty()
                }
                // The MIME type is first guessed from the URL's extension and is replaced whenever
                // a Content-Type header is present.
                var contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                )
                var charSet = "utf-8"
                val contentTypeHeader = loadResult.headers["Content-Type"]
                // Example: "text/html; charset=GBK" splits into ["text/html", " charset=GBK"],
                // giving type text/html and charset GBK. "text/html; charset=GBK; q=1" has three
                // parts, so the charset stays utf-8. A value without ";" becomes the type as a
                // whole.
                if (contentTypeHeader != null && contentTypeHeader != "") {
                    if (contentTypeHeader.contains(";")) {
                        val headerParts = contentTypeHeader.split(";")
                        contentType = headerParts[0]
                        val parameter = headerParts[1].trim { it <= ' ' }.split("=")
                        if (headerParts.size == 2) {
                            val key = parameter[0].trim { it <= ' ' }.lowercase()
                            if (key == "charset") {
                                charSet = parameter[1].trim { it <= ' ' }
                            }
                        }
                    } else {
                        contentType = contentTypeHeader
                    }
                }

                // The body stream goes to the WebView unread, and the response is not closed on
                // success, so the WebView consumes the stream.
                val response = WebResourceResponse(
                    contentType,
                    charSet,
                    responseBody?.byteStream()
                )
                var message = loadResult.message
                val statusCode = loadResult.code
                // An empty phrase becomes "OK" for 200 and "Unknown" otherwise, because
                // WebResourceResponse rejects an empty reason phrase.
                if ((message == null || message.isEmpty()) && statusCode == 200) {
                    message = "OK"
                }
                if (message == null || message.isBlank()) message = "Unknown"
                response.setStatusCodeAndReasonPhrase(statusCode, message)
                response.responseHeaders = responseHeaders
                return response
            }
        } catch (t: Throwable) {
            // Closes the response only if execute returned one, releasing its connection before
            // the fallback.
            openResponse?.close()
            mLogger.e(t) {
                "LunaWebViewClient intercept request failed. ${t.message}"
            }
            t.printStackTrace()
        }
        return super.shouldInterceptRequest(view, webResourceRequest)
    }

    /**
     * Returning true stops the WebView from loading the URL. The decision comes from the listeners
     * registered with LunaWebkit.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        mLogger.i { "shouldOverrideUrlLoading: $url" }
        return if (LunaWebkit.shouldOverrideUrlLoading(view?.context, url)) {
            mLogger.i { "Override URL loading for: $url" }
            true
        } else {
            mLogger.i { "Allow URL loading for: $url" }
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
