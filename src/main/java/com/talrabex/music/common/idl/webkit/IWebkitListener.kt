package com.talrabex.music.common.idl.webkit

import android.content.Context

/**
 * Asked before a web page loads url; true means the listener handled it and the page must not load.
 */
interface IWebkitListener {
    fun shouldOverrideUrlLoading(context: Context?, url: String?): Boolean
}
