/*
 * Chains webkit listeners so that the first one to claim a URL ends the chain. A
 * DefaultWebkitListener starts the list and is kept last, so added listeners get each URL before
 * it.
 */
package com.talrabex.music.common.arch.webkit

import android.content.Context

import com.talrabex.music.common.idl.webkit.IWebkitListener

class CompositeWebkitListener : IWebkitListener {

    private val mListeners: MutableList<IWebkitListener> = mutableListOf(DefaultWebkitListener())

    fun addListener(listener: IWebkitListener) {
        // insert before the last listener, which is the default one
        mListeners.add((mListeners.size - 1).takeIf { it >= 0 } ?: 0, listener)
    }

    fun removeListener(listener: IWebkitListener) {
        mListeners.remove(listener)
    }

    override fun shouldOverrideUrlLoading(context: Context?, url: String?): Boolean {
        mListeners.forEach {
            if (it.shouldOverrideUrlLoading(context, url)) {
                return true
            }
        }
        return false
    }
}
