/*
 * Remote setting "luna_net_config", loaded through the high-priority config manager. Each getter
 * calls value() on every read, so a refreshed config applies to later reads. A Data() instance is
 * the fallback when nothing is delivered.
 */
package com.talrabex.music.common.arch.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.config.base.ObjectConfig
import com.talrabex.music.common.arch.config.manager.HighPrioritySettingConfigManager

object LunaNetConfig : ObjectConfig<LunaNetConfig.Data>(key = "luna_net_config", defaultValue = LunaNetConfig.Data(), configManager = HighPrioritySettingConfigManager) {

    private val DEFAULT = Data()

    val retryTimes: Int
        get() {
            return value().retryTimes
        }

    val retryInterval: Long
        get() {
            return value().retryInterval
        }

    val callTimeout: Long
        get() {
            return value().callTimeout
        }

    val keepIdleConnectionCount: Int
        get() {
            return value().keepIdleConnectionCount
        }

    val keepConnectionAliveDuration: Long
        get() {
            return value().keepConnectionAliveDuration
        }

    val feedQueryTimeout: Long
        get() {
            return value().feedQueryTimeout
        }

    /**
     * Gson-mapped fields whose initial values are the defaults. OkhttpClientFactory uses
     * callTimeout and keepConnectionAliveDuration as milliseconds, and keepIdleConnectionCount as
     * the pool's idle limit.
     */
    class Data {

        @SerializedName("retry_times")
        var retryTimes: Int = 2

        @SerializedName("retry_interval")
        var retryInterval: Long = 100

        @SerializedName("call_timeout")
        var callTimeout: Long = 5000

        @SerializedName("keep_idle_connection_count")
        var keepIdleConnectionCount: Int = 5

        @SerializedName("keep_connection_alive_duration")
        var keepConnectionAliveDuration: Long = 5000

        @SerializedName("feed_query_timeout")
        var feedQueryTimeout: Long = 15000
    }
}
