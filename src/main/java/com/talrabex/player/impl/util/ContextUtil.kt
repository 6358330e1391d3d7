/*
 * Holds the process-wide Context that AppUtil reads. It must be assigned before any read, because
 * the lateinit check throws otherwise; @Volatile makes the assignment visible across threads.
 */
package com.talrabex.player.impl.util

import android.content.Context

object ContextUtil {
    @Volatile
    lateinit var context: Context
}
