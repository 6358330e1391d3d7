/*
 * Turns any Throwable into a BaseLunaError with a numeric code and a readable message. The code
 * and the localized text are chosen by the kind of exception and by network state. Cache decisions
 * and queue load errors are derived from that converted form, so they follow the same mapping.
 */
package com.talrabex.music.common.arch.error

import com.talrabex.music.common.arch.R
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.music.common.arch.net.error.NetBusinessError
import com.talrabex.music.common.idl.error.code.CSError
import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.QueueLoadError
import com.talrabex.player.api.queue.load.PlayerDataSource
import java.io.FileNotFoundException
import java.io.IOException

fun Throwable.toLunaError(): BaseLunaError {
  // Branch order matters here. A BaseLunaError passes through unchanged, and FileNotFoundException
  // must come before IOException because it is a subclass and would otherwise get a network code.
  return when (this) {
    is BaseLunaError -> this
    is FileNotFoundException -> 2100400.toLunaError(
        cause = this
    )

    is IOException -> {
      // The code depends on what NetworkManager reports: 2100100 when a network is available and
      // 2100101 when it is not. Both branches use the same text.
      if (NetworkManager.isNetworkAvailable()) {
        2100100.toLunaError(
            R.string.arch_error_network_is_not_connected.getString(),
            this
        )
      } else {
        2100101.toLunaError(
            R.string.arch_error_network_is_not_connected.getString(),
            this
        )
      }
    }

    is NetBusinessError -> SimpleError(statusCode, message ?: "")
    is BasePlayerError -> SimpleError(
        errorCode,
        getPlayerErrorMsg(this),
        this,
        errorType.value
    )

    else -> SimpleError(2000002, localizedMessage, this)
  }
}

fun String.toError(code: Int? = null): Exception {

  return Exception(this)
}

/**
 * Returns true only when the converted code equals 1000005.
 */
fun Throwable.needClearCache(): Boolean = toLunaError().code == 1000005

/**
 * Any code that CSError classifies as a CS error forbids use of the cache; every other code allows
 * it.
 */
fun Throwable.canUseCache(): Boolean {
  val error = toLunaError()
  // CS 错误不使用缓存
  return !CSError.isCSError(error.code)
}

/**
 * Queue load errors get their own message, and every other player error goes through the media
 * player mapping.
 */
private fun getPlayerErrorMsg(error: BasePlayerError) =
    when (error) {
      is QueueLoadError -> getQueueLoadErrorToastMsg(error)
      else -> getMediaPlayerErrorMsg(error)
    }

/**
 * Code -9994 shows the no-network text when the network is down. Any other code, or -9994 while a
 * network is available, shows the play-failed text.
 */
private fun getMediaPlayerErrorMsg(error: BasePlayerError): String =
    when (error.errorCode) {
      -9994 -> {
        if (!NetworkManager.isNetworkAvailable()) {
          R.string.arch_error_network_is_not_connected.getString()
        } else {
          R.string.player_play_failed.getString()
        }
      }
      else -> R.string.player_play_failed.getString()
    }

/**
 * A null or empty message falls back to the play-failed text.
 */
private fun getQueueLoadErrorToastMsg(error: QueueLoadError): String {
  return error.msg?.takeIf { it.isNotEmpty() } ?: R.string.player_play_failed.getString()
}

/**
 * Converts the Throwable first, so the queue error reuses the normalised code, message and cause.
 * For example, a FileNotFoundException becomes code 2100400 with an empty message and the
 * exception itself as the cause.
 */
fun Throwable.toQueueLoadError(dataSource: PlayerDataSource): QueueLoadError {
  val realError = toLunaError()
  return QueueLoadError(dataSource, realError.code, realError.msg, realError.cause)
}
