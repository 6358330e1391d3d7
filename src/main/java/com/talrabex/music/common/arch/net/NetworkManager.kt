/*
 * Tracks whether the device has a usable network and whether it is Wi-Fi or mobile, and tells
 * registered listeners when that changes. After ensureInitialized, both the system network
 * callbacks and the public getters lead into updateNetwork. updateNetwork reads the active
 * network's capabilities, stores the result in the volatile fields and, when anything differs,
 * pushes an event through a 5-second debounce to notifyNetworkChanged, which calls each listener.
 * mLastUpdateTime is shared by the callbacks, the getters and updateNetwork, and keeps
 * getter-triggered refreshes at least 3000 ms apart. Most methods lock on this object.
 */
package com.talrabex.music.common.arch.net

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.NetworkUtils.NetworkType
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.PermissionUtil
import com.talrabex.music.common.arch.util.ensureNotReachHere
import io.reactivex.Completable
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 类描述: 根据网络的状态，通知观察者
 */
object NetworkManager {

    private const val UPDATE_REASON_INIT = "init"
    /**
     * Minimum gap, in milliseconds, between getter-triggered refreshes, and also the delay before
     * a callback-triggered refresh.
     */
    private const val UPDATE_STATE_INTERVAL = 3 * 1000L

    private val mLogger = HostLogger("NetworkManager", "NetworkManager")
    /**
     * These four fields start as connected with an unknown type until the first update. They are
     * written only inside updateNetwork under the lock, while the getters read them without it,
     * hence volatile.
     */
    @Volatile
    internal var mIsNetworkConnected: Boolean = true
    @Volatile
    internal var mIsMobileConnected: Boolean = true
    @Volatile
    internal var mIsWifiConnected: Boolean = true
    @Volatile
    internal var mConnectedType = NetworkType.UNKNOWN
    /**
     * Time of the last update or scheduled refresh, on the elapsed-realtime clock;
     * scheduleUpdateNetwork compares the current time against it.
     */
    private var mLastUpdateTime = SystemClock.elapsedRealtime()
    private var mConnectivityManager: ConnectivityManager? = null

    private lateinit var mUpdateDisposal: Disposable
    private lateinit var mNotifyDisposal: Disposable
    private var mNotifyEmitter: Emitter<NetworkChangeEvent>? = null
    private var mInit = false
    private val mContext: Context get() = HostContext.getAppInfo().mContext
    /**
     * A listener is added only if no equal one is already present, and removal must pass an equal
     * object, normally the same instance that was added.
     */
    private val mListeners = arrayListOf<(NetworkChangeEvent) -> Unit>()

    @Synchronized
    fun addNetworkChangeListener(listener: (NetworkChangeEvent) -> Unit) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    @Synchronized
    fun removeNetworkChangeListener(listener: (NetworkChangeEvent) -> Unit) {
        mListeners.remove(listener)
    }

    /**
     * Only the first successful call does the setup. The passed context is used just to get the
     * system service, while later reads use the host application context.
     */
    @SuppressLint("MissingPermission")
    fun ensureInitialized(context: Context) {
        if (!mInit) {
            try {
                mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                
                // Without the permission no callback is registered, yet initialization is still
                // marked done, so refreshes then come only from the getters.
                if (PermissionUtil.isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
                    val builder = NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                        
                    if (HostContext.getNetworkConfig().requireValidatedNetworkCapability) {
                        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    }
                    
                    mConnectivityManager?.registerNetworkCallback(builder.build(), mNetCallback)
                } else {
                    ensureNotReachHere("don't hav permission")
                }
                // Reached only when nothing above threw. After an exception mInit stays false, so
                // a later call repeats the whole setup, including creating a new emitter.
                mInit = true
            } catch (e: Exception) {
                ensureNotReachHere(e, "media_network_register_failed")
            }
            // The first update runs with the init reason, which fills the fields without sending
            // an event to listeners.
            initNetworkEventEmitter()
            updateNetwork(UPDATE_REASON_INIT)
        }
    }
    
    /**
     * Returns null when there is no connectivity manager or no active network; updateNetwork then
     * treats the device as disconnected.
     */
    private fun getActiveNetworkCapabilities(): NetworkCapabilities? {
        val cm = mConnectivityManager ?: run {
            mLogger.w { "getActiveNetworkCapabilities(), ConnectivityManager is null" }
            return null
        }
        val activeNetwork = cm.activeNetwork ?: run {
            mLogger.d { "getActiveNetworkCapabilities(), activeNetwork is null" }
            return null
        }
        return cm.getNetworkCapabilities(activeNetwork)
    }

    /**
     * 获取接入网络方式
     */
    fun getAccessType(): String {
        // Asks NetworkUtils directly on each call instead of using the cached fields, and triggers
        // no refresh. Any type not listed, such as an unknown or absent network, maps to an empty
        // string.
        return when (getNetworkTypeFast(mContext)) {
            NetworkType.WIFI, NetworkType.WIFI_24GHZ, NetworkType.WIFI_5GHZ -> {
                "wifi"
            }
            NetworkType.MOBILE -> {
                "mobile"
            }
            NetworkType.MOBILE_2G -> {
                "2g"
            }
            NetworkType.MOBILE_3G, NetworkType.MOBILE_3G_H, NetworkType.MOBILE_3G_HP -> {
                "3g"
            }
            NetworkType.MOBILE_4G -> {
                "4g"
            }
            NetworkType.MOBILE_5G -> {
                "5g"
            }
            else -> {
                ""
            }
        }
    }

    fun getConnectedType(): NetworkType {
        // The refresh, if not throttled, runs on an io thread, so this call returns the value
        // cached before it; the fresher value is seen only by later calls.
        traceMethodTime("getConnectedType") { scheduleUpdateNetwork() }
        return mConnectedType
    }

    fun getNetworkTypeFast(context: Context): NetworkType {
        return NetworkUtils.getNetworkTypeFast(context)
    }

    fun isMobileConnected(): Boolean {
        traceMethodTime("isMobileConnected") { scheduleUpdateNetwork() }
        return mIsMobileConnected
    }

    fun isNetworkAvailable(): Boolean {
        traceMethodTime("isNetworkAvailable") { scheduleUpdateNetwork() }
        return mIsNetworkConnected
    }

    fun isWifiConnected(): Boolean {
        traceMethodTime("isWifiConnected") { scheduleUpdateNetwork() }
        return mIsWifiConnected
    }

    /**
     * Every callback logs and schedules a delayed refresh; only onLost also updates at once.
     */
    private val mNetCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mLogger.d { "onAvailable(), network=$network" }
            scheduleNextUpdate("onAvailable")
        }

        override fun onLost(network: Network) {
            mLogger.d { "onLost(), network=$network" }
            // A lost network is applied at once, because the other callbacks only schedule a
            // delayed update.
            updateNetwork("onLost")
            scheduleNextUpdate("onLost")
        }

        override fun onUnavailable() {
            mLogger.d { "onUnavailable()" }
            scheduleNextUpdate("onUnavailable")
        }
        
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            mLogger.d { 
                "onCapabilitiesChanged(), network=$network, " +
                "hasInternet=${networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)}, " +
                "validated=${networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)}, " +
                "wifi=${networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)}, " +
                "cellular=${networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)}"
            }
            scheduleNextUpdate("onCapabilitiesChanged")
        }
    }

    // 网络变化事件经防抖后分发给监听者
    @Synchronized
    private fun initNetworkEventEmitter() {
        // The emitter is stored when the subscription starts, and until then
        // scheduleNotifyNetworkChanged finds it null, so the event is dropped. Debounce forwards
        // an event only after 5 seconds with no newer one, so a burst delivers just its last
        // event. Example: a drop at t=0 followed by a return at t=2 s yields only the second
        // event, at about t=7 s, and its old values describe the state just before t=2 s.
        mNotifyDisposal = Observable
            .create<NetworkChangeEvent> { emitter ->
                mNotifyEmitter = emitter
            }
            .debounce(5L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({
                notifyNetworkChanged(it)
            }, {
                mLogger.e(it) { "scheduleUpdateNetwork(), failed" }
            })
    }

    @Synchronized
    internal fun notifyNetworkChanged(event: NetworkChangeEvent) {
        mLogger.d { "notifyNetworkChanged()" }
        // Listeners run while holding this object's lock, on the notify thread. A copy of the list
        // is iterated, so listeners may add or remove listeners while being called.
        mListeners.toList().forEach {
            try {
                it.invoke(event)
            } catch (e: Exception) {
                mLogger.e(e) { "notifyNetworkChanged(), listener failed" }
            }
        }
    }

    @Synchronized
    private fun scheduleNextUpdate(reason: String) {
        val now = SystemClock.elapsedRealtime()
        // Every callback schedules an update 3000 ms later, so the last callback is always
        // followed by a refresh. The timestamp is claimed now.
        mLastUpdateTime = now
        // The delayed refresh runs on an io thread and passes the callback's reason to
        // updateNetwork, where it is used for logging.
        mUpdateDisposal = Completable.timer(UPDATE_STATE_INTERVAL, TimeUnit.MILLISECONDS)
            .andThen(Completable.fromAction {
                updateNetwork(reason)
            })
            .subscribeOn(Schedulers.io())
            .subscribe({
                mLogger.d { "scheduleNextUpdate(), success" }
            }, {
                mLogger.e(it) { "scheduleNextUpdate(), failed" }
            })
    }

    /**
     * Parameters come in new/old pairs. The caller passes the stored fields before overwriting
     * them, so the old values are the previously stored state.
     */
    @Synchronized
    private fun scheduleNotifyNetworkChanged(
        isNetworkConnected: Boolean,
        oldNetworkConnected: Boolean,
        isWifiConnected: Boolean,
        oldWifiConnected: Boolean,
        isMobileConnected: Boolean,
        oldMobileConnected: Boolean
    ) {
        val event = NetworkChangeEvent(
            isNetworkConnected,
            oldNetworkConnected,
            isWifiConnected,
            oldWifiConnected,
            isMobileConnected,
            oldMobileConnected
        )
        mLogger.d { "scheduleNotifyNetworkChanged(), network=$event" }
        // Hands the event to the debounced stream rather than calling listeners directly.
        mNotifyEmitter?.onNext(event)
    }

    @Synchronized
    private fun scheduleUpdateNetwork() {
        val now = SystemClock.elapsedRealtime()
        // Example: with the last update at t=10000, a call at t=12999 returns here, while one at
        // t=13000 passes, since 3000 is not below the interval.
        if (now - mLastUpdateTime < UPDATE_STATE_INTERVAL) return
        mLastUpdateTime = now
        // The timestamp is set before the update runs, so calls that arrive while it is still
        // pending also return early.
        mUpdateDisposal = Completable.fromAction { updateNetwork("schedule") }
            .subscribeOn(Schedulers.io())
            .subscribe({
                mLogger.d { "scheduleUpdateNetwork(), success" }
            }, {
                mLogger.e(it) { "scheduleUpdateNetwork(), failed" }
            })
    }

    /**
     * In the getters this measures only the time to schedule the refresh, not the refresh itself,
     * which runs on another thread.
     */
    private inline fun traceMethodTime(methodName: String, block: () -> Unit) {
        val start = SystemClock.elapsedRealtimeNanos()
        block.invoke()
        val time = SystemClock.elapsedRealtimeNanos() - start
        mLogger.d { "$methodName duration: ${time} ns" }
    }

    @Synchronized
    private fun updateNetwork(reason: String = "") {
        // Every update restarts the 3000 ms window, so getter refresh requests in the next 3 seconds
        // are dropped without retry. Example: an update at t=10000 makes a getter at t=11500
        // return early.
        mLastUpdateTime = SystemClock.elapsedRealtime()
        // These stay false if the capability check throws, so an exception is recorded as
        // disconnected.
        var isConnected = false
        var isWifi = false
        var isMobile = false
        
        try {
            if (PermissionUtil.isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
                val requireValidated = HostContext.getNetworkConfig().requireValidatedNetworkCapability
                val currentCaps = getActiveNetworkCapabilities()
                
                mLogger.d { 
                    "updateNetwork($reason), activeCapabilities: " +
                    if (currentCaps == null) "null" else
                    "internet=${currentCaps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)}, " +
                    "validated=${currentCaps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)}, " +
                    "requireValidated=$requireValidated, " +
                    "wifi=${currentCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)}, " +
                    "cellular=${currentCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)}, " +
                    "ethernet=${currentCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)}, " +
                    "vpn=${currentCaps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)}"
                }

                // Connected requires the internet capability, plus the validated capability when
                // the config demands it; a null capability set gives false.
                isConnected = (currentCaps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) &&
                        (!requireValidated || currentCaps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true)
                
                isWifi = isConnected && (currentCaps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)
                // Any connected network that is not Wi-Fi counts as mobile, so an ethernet network
                // with internet sets isMobile to true.
                isMobile = isConnected && !isWifi
            } else {
                mLogger.w { "updateNetwork($reason), no ACCESS_NETWORK_STATE permission, assuming connected" }
                // 无权限时，假设网络可用，优先判定为数据网络
                isConnected = true
                isWifi = false
                isMobile = true
            }
        } catch (e: Exception) {
            mLogger.e(e) { "updateNetwork($reason), exception during capability check" }
        }

        // The type comes from NetworkUtils, separately from the capability check. A change in the
        // type alone is enough to notify listeners, even when the three flags stay the same.
        val type = NetworkUtils.getNetworkType(mContext)
        mLogger.i { 
            "updateNetwork($reason), result: " +
            "network:($mIsNetworkConnected -> $isConnected), " +
            "wifi:($mIsWifiConnected -> $isWifi), " +
            "mobile:($mIsMobileConnected -> $isMobile), " +
            "type:($mConnectedType -> $type)"
        }

        if (mIsWifiConnected != isWifi ||
            mIsNetworkConnected != isConnected ||
            mIsMobileConnected != isMobile ||
            type != mConnectedType
        ) {
            mLogger.i { "updateNetwork($reason), state changed! notifying listeners..." }
            // On the init update the fields are still assigned below, but no event is sent.
            if (reason != UPDATE_REASON_INIT) {
                scheduleNotifyNetworkChanged(
                    isConnected,
                    mIsNetworkConnected,
                    isWifi,
                    mIsWifiConnected,
                    isMobile,
                    mIsMobileConnected
                )
            }
            // The fields are assigned only after the event has captured their old values;
            // reversing the order would make the old and new values equal.
            mIsMobileConnected = isMobile
            mIsWifiConnected = isWifi
            mIsNetworkConnected = isConnected
            mConnectedType = type
        } else {
            mLogger.d { "updateNetwork($reason), state unchanged, skip notify" }
        }
    }
}
