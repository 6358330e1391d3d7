/*
 * Stores the first install time in seconds in settings storage and hands it out in milliseconds.
 * isNewDevice measures the time since install against the server-synchronized clock and compares
 * it with a threshold. The candidates give debug choices of zero or one minute before the current
 * server time.
 */
package com.talrabex.music.common.arch.config

import com.talrabex.music.common.arch.config.base.ConfigLogger
import com.talrabex.music.common.arch.config.base.LongConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.util.secondToMs

/**
 * 设备首次安装的时间，单位: s，未记录时为 0
 */
object FirstInstallTimeConfig : LongConfig(
    key = "first_install_time",
    defaultValue = 0L,
    keepInSession = false,
    configManager = SettingsConfigManager
) {
    private val mLogger = ConfigLogger("FirstInstallTimeConfig")

    override fun candidates(): List<Option<Long>> {
        // Built on every call, so the one-minute option is relative to the server time at the
        // moment of asking.
        return listOf(
            Option("1970/01/01", 0L),
            Option("1分钟前", ServerTimeSynchronizer.getServerUTCMillis() / 1000 - 60)
        )
    }

    val firstInstallTime: Long
        get() {
            return value().secondToMs()
        }

    // 默认阈值为 7 天（毫秒）
    fun isNewDevice(threshold: Long = 604800000L, caller: String): Boolean {
        val firstInstallTime = firstInstallTime
        val now = ServerTimeSynchronizer.getServerUTCMillis()
        // If nothing was recorded, firstInstallTime is 0 and the duration is the whole server time
        // since the epoch, far past any normal threshold, so an unrecorded install counts as not
        // new.
        val userRegisterDuration = now - firstInstallTime
        // Inclusive bound: with the 604800000 ms default, an install 3 days ago gives 259200000 <=
        // 604800000, which is true, and exactly 7 days is still new.
        val isNewUser = userRegisterDuration <= threshold
        mLogger.i {
            "isNewUser(), firstInstallTime: $firstInstallTime, now: $now, userRegisterDuration: $userRegisterDuration, threshold: $threshold, isNewUser: $isNewUser, caller: $caller"
        }

        return isNewUser
    }
}
