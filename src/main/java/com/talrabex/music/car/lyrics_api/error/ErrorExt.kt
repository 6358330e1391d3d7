/*
 * Adds Int extension properties that classify an error code by delegating to the range checks in
 * ClientError and CSError, plus a helper that wraps a code in a SimpleError.
 */
package com.talrabex.music.car.lyrics_api.error

import com.talrabex.music.car.lyrics_api.error.code.CSError
import com.talrabex.music.car.lyrics_api.error.code.ClientError

/**
 * Default errorType that BaseLunaError and SimpleError use when none is given.
 */
const val DEFAULT_ERROR_TYPE = "unknown"

val Int.isNetWorkError
    get() = ClientError.isNetworkError(this)

val Int.isFileError
    get() = ClientError.isFileError(this)

val Int.isDBError
    get() = ClientError.isDBError(this)

val Int.isKVError
    get() = ClientError.isKVError(this)

val Int.isHybridError
    get() = ClientError.isHybridError(this)

val Int.isPictureError
    get() = ClientError.isPictureError(this)

val Int.isDownloadError
    get() = ClientError.isDownloadError(this)

val Int.isPlayerError
    get() = ClientError.isPlayerError(this)

val Int.isLyricsError
    get() = ClientError.isLyricsError(this)

val Int.isLogInError
    get() = ClientError.isLoginError(this)

val Int.isUploadError
    get() = ClientError.isUploadError(this)

val Int.isCSError
    get() = CSError.isCSError(this)

/**
 * Also accepts AV_LOADING_TIME_OUT, which lies in the player block: 2100220 gives true here but
 * false for isNetWorkError.
 */
val Int.isPlayerNetworkError: Boolean
    get() = ClientError.isNetworkError(this) || (this == ClientError.AV_LOADING_TIME_OUT)

/**
 * The returned error compares equal to any BaseLunaError with the same code, since
 * BaseLunaError.equals and hashCode use only errorCode, whatever msg or cause.
 */
fun Int.toLunaError(msg: String = "", cause: Throwable? = null): SimpleError {
    return SimpleError(this, msg, cause)
}
