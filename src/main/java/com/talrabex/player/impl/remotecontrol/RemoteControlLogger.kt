/*
 * Logging helpers for remote-control code that forward to one HostLogger under the
 * playerRemoteControl category and this TAG. Messages are passed as lambdas.
 */
package com.talrabex.player.impl.remotecontrol

import android.support.v4.media.MediaMetadataCompat

import com.talrabex.player.api.remotecontrol.RemoteControlContext
import com.talrabex.player.impl.logger.HostLogger

/**
 * 方便打印 context，debug 日志调用
 */
object RemoteControlLogger {
    private const val TAG = "RemoteControlLogger"
    private val mHostLogger =
        HostLogger("playerRemoteControl", TAG)


     fun logI(name: String, msg: () -> String) {
        // Prefixes the message with name and a colon: name "play" and message "ok" give "play:ok".
        mHostLogger.i { "$name:${msg.invoke()}" }
    }
     fun logE(throwable: Throwable, msg: () -> String) {
        mHostLogger.e(throwable, msg)
    }

    fun logI(msg: () -> String) {
        mHostLogger.i(msg)
    }


    fun update(
        name: String,
        remoteControlContext: RemoteControlContext,
        metaDataBuilder: MediaMetadataCompat.Builder
    ) {
        // The output relies on the toString of the context and of the builder.
        logI {
            name +
                    " : remoteControlContext = " + remoteControlContext +
                    "\n" + "metaDataBuilder = $metaDataBuilder"
        }
    }

}
