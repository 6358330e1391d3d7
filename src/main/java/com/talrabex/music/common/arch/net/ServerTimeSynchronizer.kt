/*
 * Estimates server UTC time by pairing the last server time it learned with the monotonic
 * `elapsedRealtimeNanos` reading taken at that moment, then adding the monotonic time elapsed
 * since. `processResponse` runs as a network interceptor. On first use it loads both anchors once
 * from persistent storage, then replaces them whenever a response carries a positive server
 * second. It persists the anchors only when the server anchor advanced by at least three seconds.
 * Readers use `serverUTCMillis`, which debug builds can switch to local, fixed or shifted mock
 * time.
 */
package com.talrabex.music.common.arch.net

import android.os.SystemClock
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.api.storage.ICommonStorageClient
import com.talrabex.music.common.arch.config.time.TimeMockConfig
import com.talrabex.music.common.arch.config.time.TimeMode
import com.talrabex.music.common.arch.config.time.TimeModeConfig
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.interceptor.ILunaNetInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Request

object ServerTimeSynchronizer : ILunaNetInterceptor {

    private const val TAG = "ServerTimeSynchronizer"

    private const val SP_NAME_SERVER_TIME = "time_sync2"
    private const val KEY_NAME_SERVER_TIME = "server_time"
    private const val KEY_NAME_LOCAL_TIME = "local_time"

    /* package */
    @Suppress("VarProper")
    internal var mLastServerTime: Long = 0

    /* package */
    @Suppress("VarProper")
    internal var mLastLocalTime: Long = 0

    /**
     * Three seconds as 3_000_000_000 ns, the minimum forward jump in server time before anchors
     * are written to storage.
     */
    private val CACHE_TIME = TimeUnit.NANOSECONDS.convert(3, TimeUnit.SECONDS)

    @Volatile
    private var mIsInitialized = false

    private lateinit var mStorage: ICommonStorage

    const val ONE_DAY = 24 * 60 * 60 * 1000 // 一天的时长(ms)

    private val mLogger by lazy {
        HostLogger(TAG, TAG)
    }

    /**
     * 应用的服务器时间，和UTC一样，毫秒为单位
     */
    @get:JvmName("serverUTCMillisValue")
    val serverUTCMillis: Long
        get() = getServerTimeByTimeMode() // 国际标准毫秒

    fun getServerUTCMillis(): Long = serverUTCMillis

    /**
     * 获取服务器时间
     */
    private fun getServerTime(): Long {
        // Seeds the anchors from the device wall clock without persisting them. A later `realInit`
        // overwrites them with stored values.
        if (mLastServerTime == 0L) { // 本地没有服务器缓存时间，用本机时戳初始化
            mLogger.d {
                "mLastServerTime not init"
            }
            mLastServerTime =
                TimeUnit.NANOSECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
            mLastLocalTime = SystemClock.elapsedRealtimeNanos()
        }
        val elapsedNanos = (SystemClock.elapsedRealtimeNanos() - mLastLocalTime)
        // For example, an anchor of 1_700_000_000 s (1.7e18 ns) plus 2.5e9 ns elapsed gives
        // 1_700_000_002_500 ms.
        val currentNanos = mLastServerTime + elapsedNanos

        return TimeUnit.MILLISECONDS.convert(currentNanos, TimeUnit.NANOSECONDS)
    }

    private fun getServerTimeByTimeMode(): Long {
        return if (HostContext.appInfo.isDebug) {
            when (TimeModeConfig.value()) {
                TimeMode.LOCAL_TIME.mode -> System.currentTimeMillis() // 本地时间
                TimeMode.FIXED_TIME.mode -> TimeMockConfig.targetTime  // 固定时间，即调试设定的时间不变
                TimeMode.DYNAMIC_TIME.mode -> { // 动态时间，即调试设定的时间+(当前时间-调试设定的时间)
                    // For example, setTime 1000 and targetTime 5000 at a current time of 1600
                    // yield 5600, so the target advances at wall-clock speed.
                    System.currentTimeMillis() - TimeMockConfig.setTime + TimeMockConfig.targetTime
                }
                else -> getServerTime() // 服务器时间
            }
        } else {
            getServerTime()
        }
    }

    override fun processResponse(request: Request, resp: BaseNetResponse): BaseNetResponse {
        realInit()

        // Null or non-positive values leave the existing anchors untouched.
        resp.serverUTCSecond?.let { newServerTime ->
            if (newServerTime > 0) {
                // Kept so `maybeCache` can measure how far the anchor moved.
                val lastOldServerTime = mLastServerTime
                mLastServerTime =
                    TimeUnit.NANOSECONDS.convert(newServerTime, TimeUnit.SECONDS)
                mLastLocalTime = SystemClock.elapsedRealtimeNanos()

                maybeCache(lastOldServerTime)
            }
        }

        return super.processResponse(request, resp)
    }

    private fun maybeCache(lastOldServerTime: Long) {
        // A backward or small forward change never writes. After a zero anchor is loaded, the
        // first real server time always writes.
        if (mLastServerTime - lastOldServerTime >= CACHE_TIME) {
            mStorage.putLong(KEY_NAME_SERVER_TIME, mLastServerTime)
            mStorage.putLong(KEY_NAME_LOCAL_TIME, mLastLocalTime)
        }
    }

    private fun realInit() {
        if (!mIsInitialized) {
            // Double-checked with the volatile flag, so storage is read once even under concurrent
            // responses.
            synchronized(this) {
                if (mIsInitialized) {
                    return
                }
                (getAllSingleton().get(ICommonStorageClient::class.java) as? ICommonStorageClient)
                    ?.getStorage(SP_NAME_SERVER_TIME, 0)?.let {
                        mStorage = it
                    }

                mLastServerTime = mStorage.getLong(KEY_NAME_SERVER_TIME, 0)
                mLastLocalTime = mStorage.getLong(KEY_NAME_LOCAL_TIME, 0)
                // The elapsed-realtime clock restarts at boot, so a stored local anchor ahead of
                // now predates a reboot and is discarded, forcing a wall-clock reseed.
                if (mLastLocalTime > SystemClock.elapsedRealtimeNanos()) {
                    mLastServerTime = 0
                    mLastLocalTime = 0
                }

                mIsInitialized = true
            }

            // Runs only in the thread that performed initialization, because the others return
            // inside the lock.
            mLogger.i {
                "ServerTimeSynchronizer init, mLastServerTime: $mLastServerTime, " +
                        "mLastLocalTime: $mLastLocalTime"
            }
        }
    }

}
