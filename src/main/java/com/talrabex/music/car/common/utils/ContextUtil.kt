package com.talrabex.music.car.common.utils

import android.app.Application

/**
 * Holds the application context.
 */
object ContextUtil {

    /**
     * Must be assigned before the first read, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var context: Application
}
