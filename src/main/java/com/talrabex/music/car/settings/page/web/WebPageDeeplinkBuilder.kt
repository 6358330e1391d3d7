/*
 * Turns pageTitle and webUrl into the settings web-page deeplink URI. Set both fields before
 * calling build(), which passes only the URL through encode().
 */
package com.talrabex.music.car.settings.page.web

import android.net.Uri
import android.util.Base64

class WebPageDeeplinkBuilder {

    var pageTitle = ""

    var webUrl = ""

    companion object {

        const val SETTINGS_WEB_PAGE_DEEPLINK = "byted://link/settings/web"

        // 参数
        const val KEY_PAGE_TITLE = "page_title"
        const val KEY_WEB_URL_ENCODED = "web_url_encoded"

        const val BASE64_FLAG = Base64.URL_SAFE or Base64.NO_WRAP
    }

    fun build(): Uri {
        // Uri.Builder percent-encodes both query values, and empty fields still add their keys.
        return Uri.parse(SETTINGS_WEB_PAGE_DEEPLINK)
            .buildUpon()
            .appendQueryParameter(KEY_PAGE_TITLE, pageTitle)
            .appendQueryParameter(KEY_WEB_URL_ENCODED, webUrl.encode())
            .build()
    }

    fun buildString(): String {
        return build().toString()
    }
}
