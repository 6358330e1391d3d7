/*
 * Remote config under the key "token_expire_config", managed by HighPrioritySettingConfigManager,
 * with TokenExpireConfigData as the default. Every accessor calls value() on each read, so newly
 * delivered config takes effect at the next read. The rest of the module reads refresh timing,
 * lock timeouts, expiry error codes and idle-polling rules from here.
 */
package com.talrabex.biz.profile.config

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.config.base.ObjectConfig
import com.talrabex.music.common.arch.config.manager.HighPrioritySettingConfigManager

/**
 * Token过期配置
 */
object TokenExpireConfig :
    ObjectConfig<TokenExpireConfig.TokenExpireConfigData>(
        "token_expire_config",
        TokenExpireConfigData(),
        configManager = HighPrioritySettingConfigManager,
    ) {

    /**
     * Each field carries an initializer, so a key missing from the delivered JSON keeps the
     * default shown here when Gson builds the object through the no-arg constructor.
     */
    class TokenExpireConfigData {
        /**
         * 空闲状态下是否禁用轮询
         */
        @SerializedName(value = "is_disable_idle_polling")
        val isDisableIdlePolling: Boolean = false

        /**
         * 距离AccessToken过期多长时间内开始准备刷新Token
         */
        @SerializedName(value = "access_token_ready_expire_time")
        val accessTokenReadyExpireTime: Long = 3 * 60_000

        /**
         * Token刷新间隔
         */
        @SerializedName(value = "token_refresh_interval")
        val tokenRefreshInterval: Long = 15 * 60_000

        /**
         * Token写锁膨胀时间
         */
        @SerializedName(value = "token_write_lock_time")
        val tokenWriteLockTimeout: Long = 2000L

        /**
         * Token读锁膨胀时间
         */
        @SerializedName(value = "token_read_lock_time")
        val tokenReadLockTimeout: Long = 2000L

        /**
         * 判定Token过期的错误码
         */
        @SerializedName(value = "token_expired_error_code")
        val expiredErrorCodeList: List<Int> = listOf(28001008)

        /**
         * 判定AccessToken过期的错误码
         */
        @SerializedName(value = "access_token_expired_error_code")
        val accessTokenExpiredErrorCodeList: List<Int> = listOf(28001003, 28001008)

        /**
         * 是否开启轮询
         */
        @SerializedName(value = "is_polling_enabled")
        val isPollingEnabled: Boolean = true

        /**
         * 空闲判定阈值（毫秒），超过该时间未进行播放操作，则视为用户处于非活跃播放状态
         */
        @SerializedName(value = "idle_time_threshold_ms")
        val idleTimeThresholdMs: Long = 30 * 60 * 1_000L
    }

    /**
     * Token过期
     */
    fun isTokenExpired(code: Int?): Boolean {
        // This is a plain list membership test. A null code matches no default entry, so it
        // returns false.
        return value().expiredErrorCodeList.contains(code)
    }

    /**
     * 用户令牌过期
     */
    fun isAccessTokenExpired(code: Int?): Boolean {
        // Code 28001008 appears in both default lists, so it makes both isTokenExpired and
        // isAccessTokenExpired true.
        return value().accessTokenExpiredErrorCodeList.contains(code)
    }

    /**
     * 距离用户令牌过期多长时间内开始准备刷新Token
     */
    val accessTokenReadyExpireTime
        get() = value().accessTokenReadyExpireTime

    /**
     * Token刷新间隔
     */
    val tokenRefreshInterval
        get() = value().tokenRefreshInterval

    /**
     * Token写锁膨胀时间
     */
    val tokenWriteLockTimeout
        get() = value().tokenWriteLockTimeout

    /**
     * Token读锁膨胀时间
     */
    val tokenReadLockTimeout
        get() = value().tokenReadLockTimeout

    /**
     * Defaults to true when the config leaves it unset.
     */
    val isPollingEnabled
        get() = value().isPollingEnabled

    /**
     * 判断用户是否处于空闲状态（超过阈值未播放，则视为空闲状态）
     * @param lastPlayTimeMs 用户最后一次播放的时间戳（毫秒）
     */
    fun isCurrentlyIdle(lastPlayTimeMs: Long): Boolean {
        // A zero or negative timestamp means no play has been recorded, so the user counts as
        // idle.
        if (lastPlayTimeMs <= 0) {
            return true
        }
        // With the default threshold of 1,800,000 ms, a play 1,799,999 ms ago is not idle, while
        // one exactly 1,800,000 ms ago is idle. A timestamp in the future gives a negative
        // difference, which is not idle.
        val now = System.currentTimeMillis()
        // 在阈值时间内有播放过，视为非空闲状态
        return (now - lastPlayTimeMs) >= value().idleTimeThresholdMs
    }

    /**
     * Defaults to false, so idle polling stays allowed unless the config turns this on.
     */
    val isIdlePollingDisabled get() = value().isDisableIdlePolling
}
