package com.talrabex.music.common.arch.webkit

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

object LunaWebUtil {

    /**
     * Settings every Luna web view starts with: DOM storage, wide viewport, cache by default.
     */
    @JvmStatic
    fun defaultSettings(context: Context, webView: WebView) {
        webView.settings.apply {
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setSupportZoom(false)
            textZoom = 100
        }
    }
}
