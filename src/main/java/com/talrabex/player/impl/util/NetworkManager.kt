/*
 * Keeps a process-wide cached view of connectivity (any network, Wi-Fi, mobile, connection type)
 * and tells registered listeners when it changes. ensureInitialized must run first: it registers a
 * ConnectivityManager callback, builds the debounced event stream and takes a silent first
 * reading. Callback events and throttled getter calls both lead into updateNetwork. It compares
 * fresh readings with the cached fields, pushes a NetworkChangeEvent into the stream and stores
 * the new values. Listeners receive only the last event of each five-second quiet period.
 */
package com.talrabex.player.impl.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import com.bytedance.common.utility.NetworkUtils
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import io.reactivex.Completable
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object NetworkManager {

    /**
     * Minimum gap in milliseconds between on-demand refreshes; updateNetwork also resets the
     * clock, so any refresh postpones the next one.
     */
    private const val UPDATE_STATE_INTERVAL = 3000L
    private const val UPDATE_REASON_INIT = "init"

    private val mLogger = HostLogger("NetworkManager", "NetworkManager")

    private var mInit: Boolean = false

    /**
     * Cached flags start as connected, so getters answer optimistically before the first reading;
     * updateNetwork writes them under the lock while getters read them without it.
     */
    @Volatile
    private var mIsNetworkConnected: Boolean = true
    @Volatile
    private var mIsMobileConnected: Boolean = true
    @Volatile
    private var mIsWifiConnected: Boolean = true

    @Volatile
    private var mConnectedType: NetworkUtils.NetworkType = NetworkUtils.NetworkType.UNKNOWN

    /**
     * Set when the object is loaded, so getter calls within the first three seconds do not trigger
     * a refresh.
     */
    private var mLastUpdateTime = SystemClock.elapsedRealtime()

    private val mListeners = mutableListOf<(NetworkChangeEvent) -> Unit>()

    private var mUpdateDisposal: Disposable? = null
    private var mNotifyDisposal: Disposable? = null
    /**
     * Assigned from inside Observable.create when the subscription runs, and replaced each time
     * initNetworkEventEmitter rebuilds the stream.
     */
    private var mNotifyEmitter: Emitter<NetworkChangeEvent>? = null

    /**
     * Every callback only re-reads the whole state; the Network argument is ignored, so an event
     * for any matching network triggers a full refresh.
     */
    private val mNetCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            updateNetwork("onCapabilitiesChanged")
        }

        override fun onLost(network: Network) {
            updateNetwork("onLost")
        }

        override fun onUnavailable() {
            updateNetwork("onUnavailable")
        }
    }

    private val mContext: Context
        get() = ContextUtil.context

    @Synchronized
    private fun initNetworkEventEmitter() {
        mNotifyDisposal?.dispose()
        // subscribeOn moves the subscription, and so the emitter assignment, onto an io thread;
        // until it runs, mNotifyEmitter is still null or the previous, disposed one. Debounce
        // forwards an event only after five seconds without a newer one: events at 0 s and 3 s
        // deliver only the second, at 8 s.
        Observable
            .create<NetworkChangeEvent> { mNotifyEmitter = it }
            .debounce(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .apply {
                mNotifyDisposal = subscribe(
                    { networkChangeEvent ->
                        notifyNetworkChanged(networkChangeEvent)
                    },
                    { throwable ->
                        mLogger.e(throwable) {
                            "scheduleUpdateNetwork(), failed"
                        }
                    }
                )
            }
    }

    /**
     * Runs listeners in registration order while holding the object's monitor, so updateNetwork
     * and listener registration wait until every listener returns; a listener that throws stops
     * the remaining ones for that event.
     */
    @Synchronized
    internal fun notifyNetworkChanged(event: NetworkChangeEvent) {
        mLogger.d {
            "notifyNetworkChanged()"
        }
        mListeners.forEach {
            it(event)
        }
    }

    /**
     * Uses the same throttle as scheduleUpdateNetwork, but the refresh runs only after a further
     * 3000 ms timer.
     */
    private fun scheduleNextUpdate(reason: String) {
        val now = SystemClock.elapsedRealtime()
        if (now - mLastUpdateTime < UPDATE_STATE_INTERVAL) {
            return
        }
        mLastUpdateTime = now

        mUpdateDisposal =
            Completable.timer(UPDATE_STATE_INTERVAL, TimeUnit.MILLISECONDS)
                .andThen(Completable.fromAction { updateNetwork(reason) })
                .subscribeOn(Schedulers.io())
                .subscribe({      // onSuccess
                    mLogger.d {
                        "scheduleNextUpdate(), success"
                    }
                }, { throwable ->
                    mLogger.e(throwable) {
                        "scheduleNextUpdate(), failed"
                    }
                })
    }

    @Synchronized
    private fun scheduleNotifyNetworkChanged(
        isNetworkConnected: Boolean,
        lastIsNetworkConnected: Boolean,
        isWifiConnected: Boolean,
        lastIsWifiConnected: Boolean,
        isMobileConnected: Boolean,
        lastIsMobileConnected: Boolean
    ) {
        // Pairs each new value with the cached one it replaces; the connection type is not
        // carried, so a type-only change yields an event whose pairs are equal.
        val event = NetworkChangeEvent(
            isNetworkConnected,
            lastIsNetworkConnected,
            isWifiConnected,
            lastIsWifiConnected,
            isMobileConnected,
            lastIsMobileConnected
        )
        mLogger.d {
            "scheduleNotifyNetworkChanged(), network=${event}"
        }
        mNotifyEmitter?.onNext(event)
    }

    /**
     * Returns at once. Under 3000 ms since the last refresh it does nothing: with a last refresh
     * at 10,000 ms, a call at 12,500 ms is skipped, while one at 13,200 ms starts a refresh on an
     * io thread. The caller therefore still reads the value from before that refresh.
     */
    @Synchronized
    private fun scheduleUpdateNetwork() {
        val now = SystemClock.elapsedRealtime()
        if (now - mLastUpdateTime < UPDATE_STATE_INTERVAL) {
            return
        }
        mLastUpdateTime = now
        mUpdateDisposal =
            Completable
                .fromAction { updateNetwork(reason = "schedule") }
                .subscribeOn(Schedulers.io())
                .subscribe({      // onSuccess
                    mLogger.d {
                        "scheduleUpdateNetwork(), success"
                    }
                }, { throwable ->
                    mLogger.e(throwable) {
                        "scheduleUpdateNetwork(), failed"
                    }
                })
    }

    /**
     * Inline, so the block runs in the caller without a lambda allocation; it logs the block's
     * elapsed nanoseconds, which here cover only the throttle check and the scheduling.
     */
    private inline fun traceMethodTime(methodName: String, block: () -> Unit) {
        val startTime = SystemClock.elapsedRealtimeNanos()
        block()
        val duration = SystemClock.elapsedRealtimeNanos() - startTime
        mLogger.d {
            "$methodName duration: $duration ns"
        }
    }

    @Synchronized
    private fun updateNetwork(reason: String = "") {
        // Stamping the time here makes callback-driven refreshes also hold off getter refreshes
        // for 3000 ms.
        mLastUpdateTime = SystemClock.elapsedRealtime()

        var isNetworkConnected = false
        var isWifiConnected = false
        var isMobileConnected = false
        try {
            // Without the permission the state cannot be queried, so a connected mobile network is
            // assumed; if the query throws, all three flags stay false.
            if (PermissionUtil.isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
                isNetworkConnected = NetworkUtils.isNetworkAvailable(mContext)
                isWifiConnected = NetworkUtils.isWifi(mContext)
                // Any connection that is not Wi-Fi counts as mobile.
                isMobileConnected = (isNetworkConnected && !isWifiConnected)
            } else {
                isNetworkConnected = true
                isWifiConnected = false
                isMobileConnected = true
            }
        } catch (e: Exception) {
            mLogger.e(e) {
                "onNetworkChanged(), exception"
            }
        }
        // Read outside the try block, so exceptions from this call are not caught here.
        var connectedType = NetworkUtils.getNetworkType(mContext)

        mLogger.i {
            "reason: $reason , wifi:($mIsWifiConnected, $isWifiConnected), " +
                    "network:($mIsNetworkConnected, $isNetworkConnected), mobile:($mIsMobileConnected, $isMobileConnected)"
        }
        // A change of connection type alone is enough to update the cache and raise an event.
        if ((mIsWifiConnected != isWifiConnected ||
                    mIsNetworkConnected != isNetworkConnected ||
                    mIsMobileConnected != isMobileConnected ||
                    connectedType != mConnectedType)
        ) {
            // The first reading from ensureInitialized only fills the cache and does not notify
            // listeners.
            if(reason != UPDATE_REASON_INIT) {
                scheduleNotifyNetworkChanged(
                    isNetworkConnected,
                    mIsNetworkConnected,
                    isWifiConnected,
                    mIsWifiConnected,
                    isMobileConnected,
                    mIsMobileConnected
                )
            }
            // The cache is overwritten only after the event is built, so the event can carry the
            // previous values.
            mIsMobileConnected = isMobileConnected
            mIsWifiConnected = isWifiConnected
            mIsNetworkConnected = isNetworkConnected
            mConnectedType = connectedType
        }
    }

    @Synchronized
    fun addNetworkChangeListener(listener: (NetworkChangeEvent) -> Unit) {
        // Registering the same function object again is ignored; matching uses the lambda's
        // equality, which for most lambdas means the same instance.
        mListeners.takeIf { !it.contains(listener) }?.add(listener)
    }

    /**
     * Like the other getters, returns the cached value and may start a background refresh whose
     * result shows only in later calls.
     */
    fun getConnectedType(): NetworkUtils.NetworkType {
        traceMethodTime("getConnectedType") {
            scheduleUpdateNetwork()
        }
        return mConnectedType
    }

    fun isWifiConnected(): Boolean {
        traceMethodTime("isWifiConnected") {
            scheduleUpdateNetwork()
        }
        return mIsWifiConnected
    }

    fun isNetworkAvailable(): Boolean {
        traceMethodTime("isNetworkAvailable") {
            scheduleUpdateNetwork()
        }
        return mIsNetworkConnected
    }

    fun isMobileConnected(): Boolean {
        traceMethodTime("isMobileConnected") {
            scheduleUpdateNetwork()
        }
        return mIsMobileConnected
    }

    /**
     * Reads through NetworkUtils.getNetworkTypeFast on every call, bypassing the cache and the throttle.
     */
    fun getNetworkTypeFast(context: Context): NetworkUtils.NetworkType {
        return NetworkUtils.getNetworkTypeFast(context)
    }

    @Synchronized
    fun removeNetworkChangeListener(listener: (NetworkChangeEvent) -> Unit) {
        mListeners.remove(listener)
    }

    @SuppressLint("MissingPermission")
    fun ensureInitialized(context: Context) {
        // mInit stays false when registration throws, so a later call retries. Without the
        // permission the failure is reported, mInit still becomes true, and no callback is
        // registered. The stream setup and the first reading run in every case.
        if (!mInit) {
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (PermissionUtil.isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
                    val networkRequest = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                        .build()
                    connectivityManager?.apply {
                        registerNetworkCallback(networkRequest, mNetCallback)
                    }
                } else {
                    ensureNotReachHere("don't hav permission")
                }
                mInit = true
            } catch (e: Exception) {
                ensureNotReachHere(e, "media_network_register_failed")
            }
            // Rebuilding the stream disposes any previous one before the first reading is taken.
            initNetworkEventEmitter()
            updateNetwork(UPDATE_REASON_INIT)
        }
    }
}
