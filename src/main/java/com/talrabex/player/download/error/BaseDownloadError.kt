package com.talrabex.player.download.error

import com.talrabex.player.api.download.DownloadState

/**
 * A download failure carrying the info to report and the state the item takes on failure
 * (null: FAILED).
 */
open class BaseDownloadError(
    val errorInfo: String?,
    val stateWhenError: DownloadState? = null,
    cause: Throwable? = null
) : Exception(errorInfo, cause)
