/*
 * Holds an optional request cert string and an optional list of string pairs for headers.
 */
package com.bytedance.android.sdk.bdticketguard

import android.util.Pair

data class ProviderContent(
    val requestCert: String?,
    val headers: List<Pair<String, String>>?
)
