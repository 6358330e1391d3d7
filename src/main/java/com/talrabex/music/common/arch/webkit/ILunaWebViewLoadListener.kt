/*
 * Callbacks for a WebView page load: start with favicon, finish, and a received error that carries
 * no details.
 */
package com.talrabex.music.common.arch.webkit

import android.graphics.Bitmap
import android.webkit.WebView

interface ILunaWebViewLoadListener {
    fun onPageFinished(view: WebView?, url: String?)

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onReceivedError()
}
