/*
 * Hooks for opening a URL in the system browser and for hooking WebView.
 */
package com.talrabex.music.car.adaption.common

import android.content.Context

interface IWebViewHookHandler {

    fun openSysBrowser(url:String,context:Context)

    fun hookWebView()
}
