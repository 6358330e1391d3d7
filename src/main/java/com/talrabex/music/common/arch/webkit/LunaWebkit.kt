/*
 * A process-wide singleton that holds registered IWebkitListeners in a composite and answers
 * URL-override queries by delegating to that composite; LunaWebViewClient asks it on each
 * navigation.
 */
package com.talrabex.music.common.arch.webkit

import android.content.Context
import com.talrabex.music.common.idl.webkit.IWebkitListener

object LunaWebkit : IWebkitListener {
    private val mListener: CompositeWebkitListener = CompositeWebkitListener()

    fun registerWebkitListener(listener: IWebkitListener) {
        mListener.addListener(listener)
    }

    fun unregisterWebkitListener(listener: IWebkitListener) {
        mListener.removeListener(listener)
    }

    override fun shouldOverrideUrlLoading(context: Context?, url: String?): Boolean {
        return mListener.shouldOverrideUrlLoading(context, url)
    }
}
