/*
 * Implements the video engine's data loader callbacks for the player. Most callbacks only write
 * debug or error logs, the fetch and checksum hooks return null, and the custom header hook
 * returns an empty map. The one path with an effect runs from onNotify: a notification with what
 * equal to 2 goes to reportNetworkSpeed, which turns it into bits per second and records it in the
 * shared SpeedEstimator instance. loadLibrary hands native loading to Librarian and reports any
 * failure as false. The only state held is the logger.
 */
package com.talrabex.player.impl.ttmediaplayer.dataloader

import com.bytedance.librarian.Librarian
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.DataLoaderListener
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.DataLoaderCDNLog
import com.ss.ttvideoengine.utils.Error
import net.melnovio.SpeedEstimator
import org.json.JSONObject

class DataLoaderDelegate : DataLoaderListener {
    private val mHostLogger = HostLogger("DataLoaderDelegate", "DataLoaderDelegate")

    /**
     * Converts one download sample to bits per second. For example, 1,000,000 bytes in 2000 ms
     * gives 2.0 s and 4,000,000 bps, logged as 3906.25 kbps because the log divides by 1024.
     */
    private fun reportNetworkSpeed(downloadBytes: Long, timeInMs: Long) {
        // A zero time would divide by zero, and a non-positive byte count is no usable sample, so
        // both are dropped before any logging or recording.
        if (downloadBytes <= 0 || timeInMs <= 0) {
            return
        }
        // Dividing by 1000.0 keeps fractions; integer division would turn 500 ms into 0 seconds.
        val timeInSeconds = timeInMs / 1000.0
        val speedInBPS = 8.0 * downloadBytes / timeInSeconds
        if (speedInBPS >= 0) {
            mHostLogger.d {
                "DataLoaderDelegate-> reportNetworkSpeed(), " +
                    "timeInSeconds: $timeInSeconds, " +
                    "downloadBytes: $downloadBytes, " +
                    "speed: ${speedInBPS / 1024} kbps"
            }
            // The record carries the speed in bits per second, the byte count as a double and the
            // raw time in milliseconds.
            SpeedEstimator.getInstance().addRecord(speedInBPS, downloadBytes.toDouble(), timeInMs)
        }
    }

    override fun authStringForFetchVideoModel(videoId: String?, resolution: Resolution?): String? {
        return null
    }

    override fun apiStringForFetchVideoModel(
        param: MutableMap<String, String>?,
        videoId: String?,
        resolution: Resolution?
    ): String? {
        return null
    }

    override fun dataLoaderError(videoId: String?, errorType: Int, error: Error?) {
        mHostLogger.e {
            "DataLoaderDelegate-> dataLoaderError, videoId: $videoId, errorType: $errorType, error: $error"
        }
    }

    override fun getCheckSumInfo(fileKey: String?): String? {
        return null
    }

    override fun getCustomHttpHeaders(url: String?): HashMap<String, String> {
        return hashMapOf<String, String>()
    }

    override fun loadLibrary(name: String?): Boolean {
        // Exception and LinkageError are caught separately because LinkageError, the parent of
        // UnsatisfiedLinkError, is an Error and not an Exception. In both cases the failure is
        // logged and passed to ensureNotReachHere before false is returned.
        try {
            Librarian.loadLibrary(name)
        } catch (e: Exception) {
            mHostLogger.w(e) { "DataLoaderDelegate-> loadLibrary(), failed, name is $name" }
            ensureNotReachHere(e)
            return false
        } catch (e: LinkageError) {
            mHostLogger.w(e) { "DataLoaderDelegate-> loadLibrary(), failed, name is $name" }
            ensureNotReachHere(e)
            return false
        }
        // true is returned only when Librarian.loadLibrary completes without throwing.
        return true
    }

    override fun onLoadProgress(loadProgress: DataLoaderHelper.DataLoaderTaskLoadProgress?) {
        mHostLogger.d {
            "DataLoaderDelegate-> onLoadProgress(), loadProgress: ${loadProgress?.simpleInfo()}"
        }
    }

    override fun onLogInfo(what: Int, logType: String?, log: JSONObject?) {
        mHostLogger.d {
            "DataLoaderDelegate-> onLogInfo, what: $what, logType: $logType, log: $log"
        }
    }

    override fun onLogInfoToMonitor(what: Int, logType: String?, log: JSONObject?) {
        mHostLogger.d {
            "DataLoaderDelegate-> onLogInfoToMonitor(), DNS log, what:$what, logType:$logType, log:$log"
        }
    }

    override fun onNotify(what: Int, code: Long, value: Long, key: String?) {
        mHostLogger.d {
            "DataLoaderDelegate-> onNotify(), what: $what, code: $code"
        }

        // Every other notification type is only logged. The log line omits value and key.
        when (what) {
            // stream speed report: code is the downloaded bytes, value the time in ms
            2 -> {
                reportNetworkSpeed(code, value)
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onNotifyCDNLog(log: DataLoaderCDNLog?) {
        mHostLogger.d {
            "DataLoaderDelegate-> onNotifyCDNLog(), log: $log"
        }
    }

    override fun onTaskProgress(progressInfo: DataLoaderHelper.DataLoaderTaskProgressInfo?) {
        mHostLogger.d {
            "DataLoaderDelegate-> onTaskProgress(), progressInfo: ${progressInfo?.simpleInfo()}"
        }
    }

    /**
     * This overload takes a JSONObject instead of a DataLoaderCDNLog. Like the other overload, it
     * only logs.
     */
    override fun onNotifyCDNLog(log: JSONObject?) {
        mHostLogger.d {
            "DataLoaderDelegate-> onNotifyCDNLog(), log: $log."
        }
    }
}
