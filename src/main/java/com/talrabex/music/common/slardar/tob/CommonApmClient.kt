/*
 * Routes custom error reports to a crash monitor SDK, and sets up that crash monitor and an APM
 * event monitor on the first init call, but only if APM is enabled in the dependency's config.
 * Until init finishes, reportCustomErr stores each error in a thread-safe list. Once both monitors
 * are set up, isInited becomes true and a background task on the io scheduler drains that list
 * into the crash monitor. Later reports go straight to the monitor. Device and user IDs reach both
 * SDKs through callbacks that read LunaSDKContext and BaseNetRequestParamsSupplier each time they
 * are invoked.
 */
package com.talrabex.music.common.slardar.tob

import android.content.Context
import android.util.ArrayMap
import androidx.annotation.Keep
import com.ralnevan.insight.MonitorCrash
import com.taltalor.sdk.event.ApmDynamicParams
import com.taltalor.sdk.event.ApmEventConfig
import com.taltalor.sdk.event.ApmEventMonitor
import com.talrabex.music.common.api.logger.ICommonApmClient
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.context.LunaSDKContext
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.BaseNetRequestParamsSupplier
import com.talrabex.music.common.arch.util.toInt
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class CommonApmClient : ICommonApmClient {

    /**
     * Holds the arguments of one reportCustomErr call made before init, so the call can be
     * replayed unchanged once the crash monitor exists.
     */
    private class PendingThrowable(
        val message: String,
        val type: String,
        val throwable: Throwable,
        val data: Map<String, String>?,
    )

    /**
     * Becomes true only inside the lock in init, after both monitors are set up; reportCustomErr
     * reads it without locking to choose between queueing and direct reporting.
     */
    private val isInited = AtomicBoolean(false)
    private val volcengineAid = "YOUR_VOLCENGINE_AID"
    private val volcengineToken = LunaSDKContext.VOLCENGINE_TOKEN
    private var mMonitorCrash: MonitorCrash? = null
    /**
     * A getter, so the context is re-read from app info on every access, while the three fields
     * below are captured once when the client is constructed.
     */
    private val mContext get() = HostContext.appInfo.mContext
    private val channel = HostContext.appInfo.channel.channel
    private val versionName = HostContext.appInfo.versionName
    private val versionCode = HostContext.appInfo.versionCode

    private fun initApm(context: Context) {
        // versionCode is turned into a string here, while the crash monitor config below takes it
        // unconverted.
        val apmConfig = ApmEventConfig.builder().aid(volcengineAid)
            .token(volcengineToken).context(mContext)
            .channel(HostContext.appInfo.channel.channel)
            .versionName(HostContext.appInfo.versionName)
            .versionCode(HostContext.appInfo.versionCode.toString())
            .hostAppId(HostContext.appInfo.appId)
            .debugMode(HostContext.appInfo.isDebug)
            .dynamicParams(object: ApmDynamicParams() {
                override fun getDid(): String {
                    return LunaSDKContext.toBDeviceId
                }

                override fun getUserId(): String {
                    return BaseNetRequestParamsSupplier.userId
                }

            })
        ApmEventMonitor.init(apmConfig.build())
    }

    private fun initCrashMonitor(context: Context) {
        val monitorConfig = MonitorCrash.Config.sdk(volcengineAid)
            .token(volcengineToken)
            .versionName("1.1.28")
            .versionCode(versionCode)
            .channel(HostContext.appInfo.channel.channel)
            .dynamicParams(object: MonitorCrash.Config.IDynamicParams {
                override fun getDid(): String {
                    return LunaSDKContext.toBDeviceId
                }

                override fun getUserId(): String {
                    return BaseNetRequestParamsSupplier.userId
                }

            })
            .customData {
                hashMapOf<String, String>().apply {
                    this["app_custom"] = "app_value"
                }
            }
            .pageViewTags(ArrayMap<String, String>().apply {
                this["is_debug"] = false.toInt().toString()
            }).build()
        // The monitor is created and started before init sets the flag and flushes the queue, so
        // queued errors always have a started monitor to go to.
        mMonitorCrash = MonitorCrash.initSDK(context, monitorConfig)
        mMonitorCrash?.start()
    }

    // Errors reported before init; flushed once the crash monitor is started.
    private val pendingThrowables: CopyOnWriteArrayList<PendingThrowable> = CopyOnWriteArrayList()

    private fun reportPendingThrowables() {
        // Runs on the io scheduler, so init returns without waiting for the queued reports to be
        // sent.
        Schedulers.io().scheduleDirect {
            mLogger.i {
                "start report pending throwables"
            }
            // Drained one at a time, so an error queued while the flush runs is reported too.
            while (pendingThrowables.isNotEmpty()) {
                // Taking index 0 each time keeps arrival order: with three queued errors A, B, C,
                // they are reported as A, then B, then C.
                val pending = pendingThrowables.removeAt(0)
                mMonitorCrash?.reportCustomErr(pending.message, pending.type, pending.throwable, pending.data)
            }
            mLogger.i {
                "report pending throwables finish."
            }
        }
    }

    override fun init(depend: ILunaDepend) {
        // A disabled config returns before any state changes, so isInited stays false and every
        // later report keeps queueing.
        if (!depend.getLunaApmConfig().enableApm) {
            mLogger.i {
                "apm is disabled"
            }
            return
        }
        // This lock-free check skips the lock once init has run; the repeated check inside
        // synchronized stops two concurrent callers from both initializing.
        if (isInited.get()) {
            return
        }
        synchronized(this) {
            if (isInited.get()) {
                return@synchronized
            }
            mLogger.i {
                "try init crash monitor"
            }
            initCrashMonitor(mContext)
            mLogger.i {
                "try init apm"
            }
            initApm(mContext)
            mLogger.i {
                "init complete"
            }
            // The flag is set after both SDKs are set up and before the flush starts, so reports
            // from this point skip the queue.
            isInited.set(true)
            mLogger.i {
                "try report pending throwables"
            }
            reportPendingThrowables()
        }
    }

    private val mLogger by lazy {
        HostLogger("LunaSdk", "CommonApmClient")
    }

    override fun reportCustomErr(
        message: String,
        type: String,
        throwable: Throwable,
        map: Map<String, String>?
    ) {
        // If init has not completed, the report is queued for reportPendingThrowables to send
        // later; otherwise it goes straight to the crash monitor.
        if (!isInited.get()) {
            if (!isInited.get()) {
                pendingThrowables.add(PendingThrowable(message, type, throwable, map))
            } else {
                mMonitorCrash?.reportCustomErr(message, type, throwable, map)
            }
        } else {
            mMonitorCrash?.reportCustomErr(message, type, throwable, map)
        }
    }

    override fun reportCustomErr(message: String, type: String, throwable: Throwable) {
        // Delegates to the four-argument overload with no extra data map.
        reportCustomErr(message, type, throwable, null)
    }

    override fun uploadLog() {
    }
}
