/*
 * A WebChromeClient with no overrides, so it keeps the default behavior of the base class.
 */
package com.talrabex.music.common.arch.webkit

import android.webkit.WebChromeClient

class LunaChromeClient : WebChromeClient()
