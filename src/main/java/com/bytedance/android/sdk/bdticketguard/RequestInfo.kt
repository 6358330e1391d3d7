package com.bytedance.android.sdk.bdticketguard

/**
 * requestCert, path and type may each be null.
 */
interface RequestInfo {
    val requestCert: String?
    val path: String?
    val type: String?
    val duration: Long
}
