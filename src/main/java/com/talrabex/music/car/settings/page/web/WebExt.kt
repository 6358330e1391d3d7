/*
 * Wraps strings as URL-safe, unwrapped UTF-8 Base64 for navigation arguments; encode passes null
 * through, and decode returns null whenever decoding fails.
 */
package com.talrabex.music.car.settings.page.web

import android.util.Base64
import java.nio.charset.StandardCharsets

fun String?.encode() = this?.toByteArray(StandardCharsets.UTF_8)?.let {
    Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP)
}

fun String?.decode() = runCatching {
    val bytes = Base64.decode(this, Base64.URL_SAFE or Base64.NO_WRAP)
    String(bytes, StandardCharsets.UTF_8)
}.getOrNull()
