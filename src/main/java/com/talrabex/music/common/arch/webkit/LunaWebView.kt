/*
 * A WebView subclass that gives every instance the same setup: shared default settings, hidden
 * scrollbars, JavaScript on, and remote debugging tied to the host's debug flag. When added as an
 * observer to a LifecycleOwner, it follows the owner's stop, resume and destroy events. It records
 * the name of each JavaScript interface it adds so that release can remove them again. canGoBack
 * refuses a step back onto about:blank. release detaches the view, resets both clients and clears
 * the page and history.
 */
package com.talrabex.music.common.arch.webkit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talrabex.music.common.arch.context.HostContext

class LunaWebView : WebView, LifecycleEventObserver {
    /**
     * Filled only by addJavascriptInterface; release removes one entry at a time, so a name added
     * twice is removed twice.
     */
    private val mRegisteredJsbNames = mutableListOf<String>()

    // 标记是否来自预缓存池
    @set:JvmName("setIsFromCachePool")
    var isFromCachePool: Boolean = false

    /**
     * All three constructors repeat this setup after the super call; JavaScript is switched on
     * after defaultSettings, so it ends up enabled whatever those defaults set.
     */
    constructor(context: Context) : super(context) {
        setWebContentsDebuggingEnabled(HostContext.appInfo.isDebug)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        LunaWebUtil.defaultSettings(this.context, this)
        settings.javaScriptEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWebContentsDebuggingEnabled(HostContext.appInfo.isDebug)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        LunaWebUtil.defaultSettings(this.context, this)
        settings.javaScriptEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setWebContentsDebuggingEnabled(HostContext.appInfo.isDebug)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        LunaWebUtil.defaultSettings(this.context, this)
        settings.javaScriptEnabled = true
    }

    override fun addJavascriptInterface(`object`: Any, name: String) {
        super.addJavascriptInterface(`object`, name)
        mRegisteredJsbNames.add(name)
    }

    // 上一条历史为 about:blank 时不允许返回
    override fun canGoBack(): Boolean {
        // Example: with history [A, about:blank, B] and current index 2, lastIndex is 1, which is
        // blank, so the result is false. At index 0, lastIndex is -1 and the platform's answer is
        // used.
        val history = copyBackForwardList()
        val lastIndex = history.currentIndex - 1
        if (lastIndex >= 0) {
            val historyUrl = history.getItemAtIndex(lastIndex)
            val lastUrl = historyUrl?.url
            if ("about:blank" == lastUrl) {
                return false
            }
        }
        return super.canGoBack()
    }

    override fun getUrl(): String? {
        // Prefers the URL first requested, before any redirects, and falls back to the current URL
        // when there is none.
        return super.getOriginalUrl() ?: super.getUrl()
    }

    fun setCustomWebChromeClient(client: LunaChromeClient?) {
        super.setWebChromeClient(client)
    }

    fun setCustomWebViewClient(client: LunaWebViewClient?) {
        // Null installs a fresh default WebViewClient rather than no client, so a previous
        // LunaWebViewClient stops receiving callbacks.
        if (client == null) {
            super.setWebViewClient(WebViewClient())
        } else {
            super.setWebViewClient(client)
        }
    }

    /**
     * Only switches script off; onResume turns it back on.
     */
    fun onDestroy() {
        settings.javaScriptEnabled = false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        settings.javaScriptEnabled = true
    }

    /**
     * ON_STOP maps to the WebView's onPause and ON_RESUME to onResume. ON_DESTROY removes the
     * observer before disabling script, so no further events reach this view.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                onDestroy()
            }

            Lifecycle.Event.ON_RESUME -> {
                onResume()
            }

            Lifecycle.Event.ON_STOP -> {
                onPause()
            }

            else -> {}
        }
    }

    /**
     * webView release
     */
    fun release() {
        val parent = parent as ViewGroup?
        parent?.removeView(this)
        removeAllViews()
        stopLoading()

        // The clients are swapped before about:blank loads, so the blank page's callbacks reach
        // neither the old listener nor the performance records.
        setCustomWebViewClient(null)
        setCustomWebChromeClient(null)
        loadUrl("about:blank")
        for (jsbName in mRegisteredJsbNames) {
            removeJavascriptInterface(jsbName)
        }
        clearHistory()
    }
}
