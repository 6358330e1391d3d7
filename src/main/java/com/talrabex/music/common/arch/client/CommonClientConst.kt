/*
 * Fully qualified class names of client implementations for logging, APM, app logging, storage and
 * metasec, kept as compile-time string constants.
 */
package com.talrabex.music.common.arch.client

object CommonClientConst {
    /**
     * Nothing checks these strings, so each must match its implementation's package and class name
     * exactly; a typo surfaces only where the name is used.
     */
    const val ALOG_LOGGER_IMPL_NAME =
        "com.talrabex.music.common.logger.alog.impl.CommonLoggerClient"

    const val ALOG_TOB_APM_IMPL_NAME =
        "com.talrabex.music.common.slardar.tob.CommonApmClient"

    const val ALOG_TOB_LOGGER_IMPL_NAME =
        "com.talrabex.music.common.slardar.tob.CommonLoggerClient"

    const val APPLOG_2B_IMPL_NAME =
        "com.talrabex.music.common.applog.tob.impl.CommonApplog2BClient"

    const val APPLOG_BD_IMPL_NAME =
        "com.talrabex.music.common.applog.bd.impl.CommonApplogBDClient"

    const val STORAGE_IMPL_NAME =
        "com.talrabex.music.common.keva.impl.CommonKevaStorageClientImpl"

    const val METASEC_IMPL_NAME =
        "com.talrabex.music.common.metasec.impl.CommonMetaSecClientImpl"
}
