/*
 * Exposes a non-null path and ticket string pair.
 */
package com.bytedance.android.sdk.bdticketguard

interface TicketInfo {
    val path: String
    val ticket: String
}
