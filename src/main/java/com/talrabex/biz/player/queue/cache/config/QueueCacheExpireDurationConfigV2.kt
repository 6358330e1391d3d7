/*
 * Holds the integer setting for the cache expiry window in days, which defaults to 365, and the
 * check that decides whether a cached queue has expired. isCachedQueueExpired takes the current
 * time from the server clock. It either compares the time elapsed since the earliest request
 * against the window or compares the calendar day of the last update with today.
 */
package com.talrabex.biz.player.queue.cache.config

import android.app.AlarmManager
import com.talrabex.biz.player.queue.cache.ExpireStrategy
import com.talrabex.music.common.arch.config.base.IntConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer

import java.text.SimpleDateFormat
import java.util.Locale

object QueueCacheExpireDurationConfigV2 : IntConfig(
    "queue_load_opt_queue_abandon_limit_day",
    365,
    true,
    SettingsConfigManager
) {
    override fun candidates() = listOf(
        Option("3 天", 3),
        Option("7 天", 7),
    )

    /**
     * Converts days to milliseconds, so a value of 7 gives 604,800,000.
     */
    private val expireDurationMillis
        get() = (value() * AlarmManager.INTERVAL_DAY).toLong()

    private fun toDay(timeStamp: Long): String {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. Day
        // boundaries follow the device's default time zone.
        val format = SimpleDateFormat("yyyy_MM_dd", Locale.US)
        return format.format(timeStamp)
    }

    // 判断缓存队列是否过期
    fun isCachedQueueExpired(
        cachedQueueUpdateTimeStamp: Long,
        cachedQueueEarliestRequestTimeStamp: Long,
        expireStrategy: ExpireStrategy
    ): Boolean {

        if (expireStrategy == ExpireStrategy.NOT_EXPIRE) {
            return false
        }

        val nowUTC = ServerTimeSynchronizer.serverUTCMillis
        val currentDay = toDay(nowUTC)

        // 缓存队列的更新日期
        val dbCachedQueueUpdateDay = toDay(cachedQueueUpdateTimeStamp)
        // 过期时间
        val expireDuration = expireDurationMillis
        // 以缓存队列最早请求时间为过期起算时间
        val dailyMixExpireTimeThreshold = if (cachedQueueEarliestRequestTimeStamp > 0L) {
            ServerTimeSynchronizer.serverUTCMillis - cachedQueueEarliestRequestTimeStamp
        } else {
            // With no earliest request time, the elapsed time is 0, which never exceeds a positive
            // window, so the duration strategy then reports the queue as fresh.
            0L
        }

        // A window of zero or less, or any strategy other than the duration one, falls back to the
        // same-day comparison.
        val isExpired = if (expireStrategy == ExpireStrategy.EXCEED_EXPIRE_DURATION_2 && expireDuration > 0L) {
            dailyMixExpireTimeThreshold > expireDuration

        } else {
            currentDay != dbCachedQueueUpdateDay
        }
        if (isExpired == true) {
            return true
        }
        return false
    }
}
