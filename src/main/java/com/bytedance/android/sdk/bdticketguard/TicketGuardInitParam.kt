/*
 * Bundles the context, event monitor and logger passed to init.
 */
package com.bytedance.android.sdk.bdticketguard

import android.content.Context

interface TicketGuardInitParam {
    val context: Context
    val monitor: EventMonitor
    val logger: TicketGuardLogger
}
