package com.talrabex.player.download.error

/**
 * A failure inside the downloader itself (not from the API).
 */
class DownloadInnerThrowable(message: String?, cause: Throwable? = null) : Exception(message, cause)
