/*
 * Decides which web requests get intercepted and which URLs get overridden, using lists of URL
 * substrings from settings. WebKitSettings supplies the default lists under the
 * "luna_webkit_config" key. Both checks read value() on every call and match when the URL contains
 * an entry, not only when it equals one.
 */
package com.talrabex.music.common.arch.webkit

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.arch.config.base.ObjectConfig
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

object WebKitConfig : ObjectConfig<WebKitConfig.WebKitSettings>(
    "luna_webkit_config",
    WebKitSettings(),
    configManager = SettingsConfigManager
) {

    /**
     * The black list is checked first, and any match there returns false. After that, a non-empty
     * white list must match, while an empty white list accepts every URL.
     */
    fun isShouldInterceptRequest(url: String): Boolean {
        val config = value()
        val blackUseInterceptor = config.shouldInterceptRequestBlackUrls.any {
            url.contains(it)
        }
        if (blackUseInterceptor) {
            return false
        }
        return if (config.shouldInterceptRequestWhiteUrls.isNotEmpty()) {
            config.shouldInterceptRequestWhiteUrls.any {
                url.contains(it)
            }
        } else {
            true
        }
    }

    /**
     * An empty list makes this false for every URL.
     */
    fun isShouldOverrideUrl(url: String): Boolean {
        return value().shouldOverrideUrls.any {
            url.contains(it)
        }
    }

    /**
     * These defaults are passed to ObjectConfig as the fallback settings.
     */
    class WebKitSettings {
        @SerializedName("should_override_urls")
        val shouldOverrideUrls: List<String> = listOf(
            "lf3-cdn-tos.draftstatic.com/obj/ies-hotsoon-draft/sodamusic-desktop/user-agreement.html",
            "luna-web.douyin.com/recharge-license"
        )

        @SerializedName("should_intercept_request_white_urls")
        val shouldInterceptRequestWhiteUrls: List<String> = listOf(
            "luna-web.douyin.com"
        )

        @SerializedName("should_intercept_request_black_urls")
        val shouldInterceptRequestBlackUrls: List<String> = listOf()
    }
}
