/*
 * Extension helpers on integer error codes that ask CSError and ClientError which category a code
 * falls in, plus a shortcut that wraps a code in a SimpleError.
 */
package com.talrabex.music.common.arch.error

import com.talrabex.music.common.idl.error.code.CSError
import com.talrabex.music.common.idl.error.code.ClientError

fun Int.isCSError() = CSError.isCSError(this)

fun Int.isKVError() = ClientError.isKVError(this)

fun Int.isNetWorkError() = ClientError.isNetworkError(this)

fun Int.isUploadError() = ClientError.isUploadError(this)

fun Int.isLyricsError() = ClientError.isLyricsError(this)

fun Int.isDownloadError() = ClientError.isDownloadError(this)

fun Int.isLogInError() = ClientError.isLoginError(this)

fun Int.isPictureError() = ClientError.isPictureError(this)

fun Int.isPlayerError() = ClientError.isPlayerError(this)

/**
 * Besides the codes the network check accepts, code 2100220 also counts as a player network error.
 */
fun Int.isPlayerNetworkError() = ClientError.isNetworkError(this) || this == 2100220

fun Int.isDBError() = ClientError.isDBError(this)

fun Int.isFileError() = ClientError.isFileError(this)

fun Int.isHybridError() = ClientError.isHybridError(this)

/**
 * The message defaults to an empty string rather than null.
 */
fun Int.toLunaError(msg: String = "", cause: Throwable? = null): SimpleError {
  return SimpleError(this, msg, cause)
}
