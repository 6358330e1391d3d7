/*
 * Hands URLs that WebKitConfig marks for overriding to another app through an ACTION_VIEW intent,
 * and reports those URLs as handled.
 */
package com.talrabex.music.common.arch.webkit

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.talrabex.music.common.idl.webkit.IWebkitListener

class DefaultWebkitListener : IWebkitListener {
    override fun shouldOverrideUrlLoading(context: Context?, url: String?): Boolean {
        var shouldOverrideUrl = url
        // A null URL, or one that WebKitConfig rejects, becomes null here, so the method returns
        // false for it.
        shouldOverrideUrl = shouldOverrideUrl.takeIf {
            it?.run {
                WebKitConfig.isShouldOverrideUrl(it)
            } ?: false
        }
        if (shouldOverrideUrl != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(shouldOverrideUrl)
            // If no activity can open the URI, the exception is dropped and the URL still counts
            // as handled. A null context also returns true without starting anything.
            try {
                context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            return true
        }
        return false
    }
}
