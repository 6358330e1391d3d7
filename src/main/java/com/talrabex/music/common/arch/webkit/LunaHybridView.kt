/*
 * Hosts a pooled web view in a transparent frame and connects it to the native side through a JS
 * bridge object, a drive-limit listener that pushes status to the page, lifecycle observation and
 * load-performance tracking. Construction inflates the layout and registers the drive-limit
 * listener. initView then attaches the web view, clients and bridge, loadUrl loads pages, and
 * release records the exit, tears down and unregisters the listener. mCurrentUrl and mEnterTime
 * carry state between these calls so enter and exit metrics pair up.
 */
package com.talrabex.music.common.arch.webkit

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.talrabex.music.common.arch.R
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.drivelimit.DriveLimitManager
import com.talrabex.music.common.arch.drivelimit.IDriveLimitListener
import com.talrabex.music.common.arch.ext.view.setDeduplicateClickListener
import com.talrabex.music.common.arch.ext.view.showIf
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.util.getUrlPath
import com.talrabex.music.common.arch.webkit.performance.WebkitPerformanceMonitor
import com.talrabex.music.common.idl.drivelimit.LunaSdkDriveLimitData
import com.talrabex.music.common.idl.tea.EventContext

class LunaHybridView : FrameLayout {

    /**
     * MEMBERSHIP_CENTER_URL is a getter, so each read rebuilds it from the current
     * RetrofitManager.host instead of fixing it once.
     */
    companion object {
        // js space name.
        private const val JSB_SPACE_NAME = "VohicoJSB"

        // membership center url.
        private val MEMBERSHIP_CENTER_URL: String
            get() = RetrofitManager.host + "/vip-center"
    }

    private val debugReloadBtn: Button by lazy {
        requireViewById<Button>(R.id.hybrid_center_reload_btn)
    }
    private val mWebViewContainer: ViewGroup by lazy {
        requireViewById<ViewGroup>(R.id.web_view_container)
    }
    /**
     * Taken lazily from WebViewPool and nullable, so every caller below checks for null before
     * use.
     */
    internal val mWebView: LunaWebView? by lazy {
        WebViewPool.getInstance().getWebView(context)
    }
    private val mWebViewClient = LunaWebViewClient()
    private var mLifecycleOwner: LifecycleOwner? = null

    private var mCurrentUrl: String? = null
    private var mEnterTime: Long = 0L

    private val mLogger by lazy { HostLogger("LunaSdk-WebKit", "LunaHybridView") }

    /**
     * Built only when a web view exists; the lambda hands over the membership URL on demand, and
     * the space name matches the interface name registered in initView.
     */
    private val mLunaHybridContext: LunaHybridContext? by lazy {
        mWebView?.let { LunaHybridContext(JSB_SPACE_NAME, it) { MEMBERSHIP_CENTER_URL } }
    }

    val realWebView: WebView?
        get() = mWebView

    /**
     * Resolves the effective drive-limit data first, then forwards it to the page as an
     * onDriveLimitStatusChange event; does nothing while the hybrid context is null.
     */
    private val mDriveLimitListener = object : IDriveLimitListener {
        override fun onDriveLimitChanged(data: LunaSdkDriveLimitData) {
            val limitStatusData = DriveLimitManager.getEffectiveDriveLimitData(context, data)
            mLunaHybridContext?.onEvent("onDriveLimitStatusChange", limitStatusData)
        }
    }

    constructor(context: Context) : super(context) {
        setBackgroundColor(Color.TRANSPARENT)
        // Inflated with attachToRoot false and then added explicitly; each constructor also
        // registers the drive-limit listener, which only release removes.
        LayoutInflater.from(context).inflate(R.layout.webkit_luna_web_view, this, false)
            .also { addView(it) }
        DriveLimitManager.addDriveLimitListener(mDriveLimitListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundColor(Color.TRANSPARENT)
        LayoutInflater.from(context).inflate(R.layout.webkit_luna_web_view, this, false)
            .also { addView(it) }
        DriveLimitManager.addDriveLimitListener(mDriveLimitListener)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setBackgroundColor(Color.TRANSPARENT)
        LayoutInflater.from(context).inflate(R.layout.webkit_luna_web_view, this, false)
            .also { addView(it) }
        DriveLimitManager.addDriveLimitListener(mDriveLimitListener)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setBackgroundColor(Color.TRANSPARENT)
        LayoutInflater.from(context).inflate(R.layout.webkit_luna_web_view, this, false)
            .also { addView(it) }
        DriveLimitManager.addDriveLimitListener(mDriveLimitListener)
    }

    /**
     * Returns early and attaches nothing if the web view or hybrid context is unavailable; the
     * parameter shadows the field, hence the this-qualified assignment.
     */
    fun initView(eventContext: EventContext, mLifecycleOwner: LifecycleOwner?) {
        mLogger.i { "Initializing HybridView" }

        val webView = mWebView
        if (webView == null) {
            mLogger.e { "WebView not available, skipping initView" }
            return
        }

        val hybridContext = mLunaHybridContext
        if (hybridContext == null) {
            mLogger.e { "HybridContext not available, skipping initView" }
            return
        }

        mEnterTime = System.currentTimeMillis()
        hybridContext.eventContext = eventContext
        mWebViewClient.setEventContext(eventContext)
        this.mLifecycleOwner = mLifecycleOwner
        mWebViewContainer.addView(webView)
        // The same client goes into both the platform slot and the custom slot.
        webView.webViewClient = mWebViewClient
        webView.setCustomWebViewClient(mWebViewClient)
        webView.setCustomWebChromeClient(LunaChromeClient())
        webView.addJavascriptInterface(hybridContext, JSB_SPACE_NAME)
        // The reload button is shown only in debug builds.
        debugReloadBtn.showIf(HostContext.appInfo.isDebug)
        debugReloadBtn.setDeduplicateClickListener {
            mLogger.i { "Reload button clicked" }
            webView.reload()
        }
        // The web view observes the owner's lifecycle until release removes it.
        this.mLifecycleOwner?.lifecycle?.addObserver(webView)
    }

    fun release() {
        mLogger.i { "Releasing HybridView" }
        
        // Exit is recorded only if a URL was loaded and yields a path; mEnterTime stays 0 if
        // initView returned early.
        mCurrentUrl?.let { url ->
            url.getUrlPath()?.let { urlPath ->
                WebkitPerformanceMonitor.recordWebViewExit(urlPath, mEnterTime, mLunaHybridContext?.eventContext)
                WebkitPerformanceMonitor.clearMonitoringData(urlPath)
            }
        }
        // Clearing the URL makes the next loadUrl record a fresh enter.
        mCurrentUrl = null
        
        mWebView?.let { webView ->
            mLifecycleOwner?.lifecycle?.removeObserver(webView)
            webView.release()
        }
        mLifecycleOwner = null
        mLunaHybridContext?.release()
        DriveLimitManager.removeDriveLimitListener(mDriveLimitListener)
    }

    fun reload() {
        mWebView?.reload()
    }

    fun addBizContext(clazz: Class<*>, obj: Any) {
        mLunaHybridContext?.addBizContext(clazz, obj)
    }

    fun removeBizContext(obj: Any) {
        mLunaHybridContext?.removeBizContext(obj)
    }

    fun queryBizContext(clazz: Class<*>): Any? {
        return mLunaHybridContext?.queryBizContext(clazz)
    }

    fun setWebViewListener(listener: ILunaWebViewLoadListener?) {
        mWebViewClient.setListener(listener)
    }

    fun loadUrl(url: String) {
        // Delegates with an empty header map.
        loadUrl(url, emptyMap<String, String>())
    }

    fun loadUrl(url: String, header: Map<String, String>) {
        val webView = mWebView
        if (webView == null) {
            mLogger.e { "WebView not available, cannot load URL: $url" }
            return
        }

        mLogger.i { "Loading URL with headers: $url" }
        // Enter is recorded only on the first load. loadUrl(A) records it, and a later loadUrl(B)
        // does not until release clears mCurrentUrl.
        if (mCurrentUrl.isNullOrBlank()) {
            WebkitPerformanceMonitor.recordWebkitEnter(
                url.getUrlPath(),
                webView.isFromCachePool,
                mLunaHybridContext?.eventContext
            )
        }
        mCurrentUrl = url
        webView.loadUrl(url, header)
    }
}
