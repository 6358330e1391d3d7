/*
 * Tracks whether the app is in the foreground by watching a lifecycle stream. `init` subscribes on
 * the main thread to `AppLifecycle.foregroundEvent`. Each reported change then goes to
 * `onAppStateChange`, which stores the new state and cancels any running `poller` job. Until the
 * first event arrives, the app counts as in the background.
 */
package com.talrabex.music.car.app.framework.common

import com.talrabex.music.car.adaption.framework.AppLifecycle
import com.talrabex.music.car.service.api.storage.CubeStorageRepo
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.storage.CubeStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AppEvents {
    private const val TAG = "AppEvents"

    private const val FG_DURATION_CACHE_KEY = "fg_time_cache"
    /**
     * One minute in milliseconds: 1 × 60 × 1000 = 60,000.
     */
    private const val FG_DURATION_POLL_INTERVAL = 1 * 60 * 1000L
    private const val FG_DURATION_LIMIT = 2460601000L

    /**
     * Lazy, so the settings storage is only fetched on first access rather than when the object
     * loads.
     */
    private val kv: CubeStorageRepo by lazy {
        CubeStorage.getSettingManager()
    }

    private var poller: Job? = null
    private var appForeground: Boolean = false // default to background

    internal fun onAppStateChange(isForeground: Boolean) {
        // Repeated events with the same value are dropped, so the poller is only cancelled on a
        // real switch between foreground and background.
        if (appForeground == isForeground) return
        appForeground = isForeground
        poller?.cancel()
    }

    fun init() {
        CubeLogger.d(TAG, "init()")
        // LiveData.observeForever has to be called on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            AppLifecycle.foregroundEvent.observeForever {
                AppEvents.onAppStateChange(it)
            }
        }
    }
}
