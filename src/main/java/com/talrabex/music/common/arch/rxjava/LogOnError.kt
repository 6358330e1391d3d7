/*
 * Default RxJava error callback that writes the throwable to the shared logger client under the
 * "RxJava" tag.
 */
package com.talrabex.music.common.arch.rxjava

import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.logger.ICommonLoggerClient

/**
 * The logger is looked up on every error, not when this value is created.
 */
val logOnError: (Throwable) -> Unit =  {
    (getAllSingleton()
        .get(ICommonLoggerClient::class.java) as ICommonLoggerClient)
        .e("RxJava", it) { "RxJava onError default handler" }
}
