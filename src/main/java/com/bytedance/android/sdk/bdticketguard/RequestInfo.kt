package com.bytedance.android.sdk.bdticketguard

/**
 * Only requestCert is non-null; path and type may be null.
 */
interface RequestInfo {
    val requestCert: String
    val path: String?
    val type: String?
    val duration: Long
}
