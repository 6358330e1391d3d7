/*
 * Keeps app settings as keys in the storage repository returned by
 * CubeStorage.getSettingManager(). Most settings pair a getter with a setter. The getter reads the
 * key with a fixed default and logs what it read, and the setter logs and stores the new value.
 * The shown getters and setters use no shared state but that repository, so they can be called in
 * any order. A key read before anything is stored yields its default. The PPE environment name
 * adds one check derived from its stored string.
 */
package com.talrabex.music.car.common.provider

import com.talrabex.music.car.service.api.storage.CubeStorageRepo
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.storage.CubeStorage

/**
 * App配置管理器
 */
object Preference {

    private const val TAG = "Preference"

    private const val KEY_APP_LOG = "key_app_log"
    private const val KEY_PERSONALIZATION = "key_personalization"
    private const val KEY_DAY_MODE = "key_day_mode"
    private const val KEY_CHILD_MODE_STATE = "douyin_child_mode_state"
    private const val KEY_TRACELESS_READ = "key_traceless_read"
    private const val KEY_TRACELESS_SEARCH = "key_traceless_search"
    private const val KEY_MAIN_PAGE_FULLSCREEN = "key_main_page_fullscreen"
    private const val KEY_FEED_GUIDE = "SodaShortcutFeedGuide"
    private const val VALUE_MAX_SWIPE_GUIDE_COUNT = 3
    private const val KEY_GPS_DEADLINE = "key_gps_deadline"

    //全局配置logcat打印开关，默认关闭
    private const val KEY_ENABLE_PRINT_LOGCAT = "is_print_logcat"

    //doraemon开关
    private const val KEY_ENABLE_DORAEMON = "is_doraemon_enable"

    /**
     * 是否启用Gecko在线配置
     */
    private const val KEY_IS_GECKO_ONLINE = "is_gecko_online"

    /**
     *线上环境的PPE环境名称
     */
    const val PPE_ENV_ONLINE = "online"
    private const val KEY_PPE_ENV_NAME = "ppe_env_name"
    private const val KEY_GPS = "key_gps"
    private const val KEY_LAST_AUDIO_CATEGORY = "immerse_last_audio_category"

    private var hasExeSwipeGuide = false

    /**
     * The repository is fetched on the first getter or setter call, not when the object loads.
     * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
     */
    private val settingsManager: CubeStorageRepo by lazy {
        CubeStorage.getSettingManager()
    }

    fun savePPEEnv(ppeName: String) {
        CubeLogger.d(TAG, "change ppeName: $ppeName")
        settingsManager.storeValue(KEY_PPE_ENV_NAME, ppeName)
    }

    /**
     * A missing or empty stored name falls back to PPE_ENV_ONLINE, so the result is never empty.
     * For example, after savePPEEnv("online") or with nothing ever saved, both paths return
     * "online".
     */
    fun getCurrentPPEName(): String {
        val storedName =
            settingsManager.getValue(KEY_PPE_ENV_NAME, "")
        return if (storedName.isNotEmpty()) {
            storedName
        } else {
            PPE_ENV_ONLINE
        }
    }

    /**
     * This is true only for a stored name other than "online". Saving PPE_ENV_ONLINE therefore
     * disables it just as never saving a name does.
     */
    fun isPPEEnvEnabled(): Boolean {
        return getCurrentPPEName() != PPE_ENV_ONLINE
    }

    /**
     * This reads false until enableAppLog stores a value. The also block only logs the result and
     * returns it unchanged.
     */
    fun isAppLogEnable(): Boolean {
        return settingsManager.getValue(KEY_APP_LOG, false)
            .also {
                CubeLogger.d(TAG, "isAppLogEnable enabled: $it")
            }
    }

    fun enableAppLog(enabled: Boolean) {
        CubeLogger.d(TAG, "change enableAppLog enabled to $enabled")
        settingsManager.storeValue(KEY_APP_LOG, enabled)
    }

    /**
     * This defaults to false until enableMainPageFullscreen stores a value.
     */
    fun isMainPageFullscreen(): Boolean {
        return settingsManager.getValue(KEY_MAIN_PAGE_FULLSCREEN, false)
            .also {
                CubeLogger.d(TAG, "isMainPageFullscreen enabled: $it")
            }
    }

    fun enableMainPageFullscreen(enabled: Boolean) {
        CubeLogger.d(TAG, "change enableMainPageFullscreen enabled to $enabled")
        settingsManager.storeValue(KEY_MAIN_PAGE_FULLSCREEN, enabled)
    }

    /**
     * Unlike the other flags here, personalization reads true until a value is stored.
     */
    fun isPersonalizationEnabled(): Boolean {
        return settingsManager.getValue(KEY_PERSONALIZATION, true).also {
            CubeLogger.d(TAG, "Is personalization enabled: $it")
        }
    }

    fun enablePersonalization(enabled: Boolean) {
        CubeLogger.d(TAG, "change personalization enabled to $enabled")
        settingsManager.storeValue(KEY_PERSONALIZATION, enabled)
    }

    //是否开启日间模式的开关
    fun isDayModeOpened(): Boolean {
        // Day mode reads false, so it counts as off until updateDayModeSwitch(true) is stored.
        return settingsManager.getValue(KEY_DAY_MODE, false).also {
            CubeLogger.d(TAG, "isDayModeOpened: $it")
        }
    }

    //开启或关闭日间模式的开关
    fun updateDayModeSwitch(isOpen: Boolean) {
        CubeLogger.d(TAG, "updateDayModeSwitch isOpen: $isOpen")
        settingsManager.storeValue(KEY_DAY_MODE, isOpen)
    }

    //是否开启logcat打印开关
    fun isPrintLog(): Boolean {
        // Logcat printing stays off until enablePrintLog(true) is stored.
        return settingsManager.getValue(KEY_ENABLE_PRINT_LOGCAT, false).also {
            CubeLogger.d(TAG, "Is enablePrintLog enabled: $it")
        }
    }

    //开启或关闭logcat打印开关
    fun enablePrintLog(isEnabled: Boolean) {
        CubeLogger.d(TAG, "change enablePrintLog enabled to $isEnabled")
        settingsManager.storeValue(KEY_ENABLE_PRINT_LOGCAT, isEnabled)
    }

    /**
     * Traceless reading defaults to false, like traceless search below.
     */
    fun isTracelessReadEnabled(): Boolean {
        return settingsManager.getValue(KEY_TRACELESS_READ, false).also {
            CubeLogger.d(TAG, "Is traceless read enabled: $it")
        }
    }

    fun enableTracelessRead(enabled: Boolean) {
        CubeLogger.d(TAG, "change traceless read enabled to $enabled")
        settingsManager.storeValue(KEY_TRACELESS_READ, enabled)
    }

    fun isTracelessSearchEnabled(): Boolean {
        return settingsManager.getValue(KEY_TRACELESS_SEARCH, false).also {
            CubeLogger.d(TAG, "Is traceless search enabled: $it")
        }
    }

    fun enableTracelessSearch(enabled: Boolean) {
        CubeLogger.d(TAG, "change traceless search enabled to $enabled")
        settingsManager.storeValue(KEY_TRACELESS_SEARCH, enabled)
    }

    /**
     * Unlike the other setters, this one stores the deadline without logging.
     */
    fun updateGpsDeadline(deadline: Long) {
        settingsManager.storeValue(KEY_GPS_DEADLINE, deadline)
    }

    /**
     * This returns 0L until updateGpsDeadline has stored a value.
     */
    fun getGpsDeadline(): Long {
        return settingsManager.getValue(KEY_GPS_DEADLINE, 0L)
    }
}
