/*
 * Keeps recent play behavior for each playableId in a bounded least-recently-used cache and
 * mirrors it to a persisted config, so that it survives restarts. setNewUserBehavior creates
 * entries, updateUserBehavior merges them field by field, and remove or clear drops them. Each of
 * these changes runs under a lock on the cache and then rewrites the persisted map.
 * getRecentPlayInfoForRequest reads a snapshot and picks how many entries to report from settings
 * and the current network speed. It returns the most recently used entries first.
 * setNewUserBehavior and updateUserBehavior do nothing while settings report the feature disabled.
 */
package com.talrabex.biz.player.recosession.config.local

import android.util.LruCache

import com.google.gson.reflect.TypeToken
import com.talrabex.biz.player.recosession.RecoSessionLogger
import com.talrabex.biz.player.recosession.config.settings.ReportTrackCountItem
import com.talrabex.biz.player.recosession.config.settings.SpeedRange
import com.talrabex.biz.player.recosession.config.settings.recoSessionSettingsConfig
import com.talrabex.music.common.arch.config.base.DefaultConfigManager
import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.util.isNotTrue
import com.talrabex.music.common.idl.entity.feed.extra.NetMediaPlayInfo
import com.talrabex.player.api.util.NetworkSpeedManager

object RecoSessionUserBehaviorConfig {

    private val mLogger = RecoSessionLogger("RecoSessionUserBehaviorConfig")

    /**
     * Persisted copy of the cache, keyed by playableId and replaced as a whole map each time
     * cacheValue runs.
     */
    val recoSessionUserBehaviorCacheConfig = ObjectConfigDelegate<Map<String, NetMediaPlayInfo>>(
        "reco_session_user_behavior_cache",
        emptyMap(),
        true,
        DefaultConfigManager,
        object : TypeToken<Map<String, NetMediaPlayInfo>>() {},
    )

    /**
     * Reads and writes of this property go through the config delegate above, so assigning it
     * persists the map.
     */
    private var recoSessionUserBehaviorCache: Map<String, NetMediaPlayInfo> by recoSessionUserBehaviorCacheConfig

    /**
     * Capacity is read once, when this object is first used. It is kept at least 1, since
     * LruCache throws if it is zero or negative.
     */
    private val mUserBehavior = LruCache<String, NetMediaPlayInfo>(recoSessionSettingsConfig.getRequestMaxCount().coerceAtLeast(1))

    /**
     * Runs once, on first access to the object. If the persisted map holds more entries than the
     * capacity, LruCache evicts the earliest ones put while copying.
     */
    init {
        // restore the in-memory cache from the persisted config
        if (mUserBehavior.size() == 0) {
            recoSessionUserBehaviorCache.forEach { (key, value) ->
                mUserBehavior.put(key, value)
            }
        }
    }

    /**
     * Callers hold the lock on mUserBehavior and call this after every change, so the persisted
     * map matches memory.
     */
    private fun cacheValue() {
        val snapshot = mUserBehavior.snapshot()
        recoSessionUserBehaviorCache = snapshot
    }

    /**
     * 获取当前网速
     *
     * @return 网速 KB
     */
    private fun getCurrentNetworkSpeedKB(): Double {
        return NetworkSpeedManager.getSpeed(NetworkSpeedManager.SpeedUnit.KB)
    }

    private fun logUpdateParams(params: RecoSessionUserBehaviorParams) {
        mLogger.d {
            """updateUserBehavior:
           |recoSessionId=${params.recoSessionId}
           |playableId=${params.playableId}
           |requestId=${params.requestId}
           |sceneName=${params.sceneName}
           |queueType=${params.queueType}
           |startTimestamp=${params.startTimestamp}
           |foregroundPlayTimeAll=${params.foregroundPlayTimeAll}
           |backgroundPlayTimeAll=${params.backgroundPlayTimeAll}
           |actionMask=${params.actionMask?.toString(2)}
           """.trimMargin()
        }
    }

    fun clear() {
        synchronized(mUserBehavior) {
            mUserBehavior.evictAll()
            cacheValue()
        }
    }

    fun getCacheValue(): Map<String, NetMediaPlayInfo> {
        return mUserBehavior.snapshot() ?: recoSessionUserBehaviorCache
    }

    /**
     * 获取 非当前播放item 的最近若干条数据 用于播放新歌请求时上报
     *
     * @param isListenVideo 是否正在听MV 默认false
     * @param excludePlayableId 需要排除的playableId 通常为当前播放item的playableId
     * @return 上报播放信息 NetMediaPlayInfo
     */
    fun getRecentPlayInfoForRequest(
        isListenVideo: Boolean = false,
        excludePlayableId: String? = null,
    ): Map<String, NetMediaPlayInfo> {
        // The count depends on settings and network speed; zero or less means nothing is reported.
        val reportCount = getReportCountForRequest(isListenVideo)
        if (reportCount <= 0) {
            return emptyMap()
        }
        val cacheValue = getCacheValue()
        if (cacheValue.isEmpty()) {
            return emptyMap()
        }
        // snapshot orders entries from least to most recently accessed, so reversing before take
        // keeps the newest ones. For example, with A, B, C and D from oldest to newest, D excluded
        // and a count of 2, the result is C then B. LinkedHashMap keeps that order.
        return cacheValue.entries.asSequence()
            .filter {
                // A null or empty exclusion keeps every entry.
                excludePlayableId.isNullOrEmpty() || it.key != excludePlayableId
            }
            .toList()
            .reversed()
            .take(reportCount)
            .associateByTo(LinkedHashMap(reportCount), { it.key }, { it.value })
    }

    /**
     * 获取MV播放时请求需要上报的播放数据条数
     *
     * @param isListenVideo 是否正在听MV 默认false
     * @return 需要上报的播放数据条数
     */
    fun getReportCountForRequest(isListenVideo: Boolean = false): Int {
        val settingsConfig = recoSessionSettingsConfig
        val requestMaxCount: Int = settingsConfig.getRequestMaxCount()
        if (requestMaxCount <= 0) {
            return 0
        }

        val reportCountConfigs: List<ReportTrackCountItem> = settingsConfig.getCountRulesForRequest()
        // With no speed rules, the full maximum is reported.
        if (reportCountConfigs.isEmpty()) {
            return requestMaxCount
        }

        val currentNetworkSpeedKB = getCurrentNetworkSpeedKB()
        // A negative speed skips the rules and falls back to the maximum.
        if (currentNetworkSpeedKB < 0) {
            return requestMaxCount
        }

        // The first matching rule in list order wins. A range includes min and excludes max, and a
        // negative max means no upper bound. For example, with rules [0,100)→2 and [100,-1)→10, a
        // maximum of 5 and a speed of 150, the result is min(10, 5) = 5; a speed of 50 gives 2.
        for (countConfig: ReportTrackCountItem in reportCountConfigs) {
            val speedRange: SpeedRange = countConfig.speedRange ?: continue
            val minSpeed = speedRange.min
            val maxSpeed = speedRange.max
            if (currentNetworkSpeedKB < minSpeed) {
                continue
            }
            if (maxSpeed < 0 || currentNetworkSpeedKB < maxSpeed) {
                // Clamped to the range 0 to requestMaxCount.
                return countConfig.reportCount.coerceAtMost(requestMaxCount).coerceAtLeast(0)
            }
        }

        // Reached when no rule matched or every rule lacked a speedRange.
        return requestMaxCount
    }

    fun remove(playableId: String) {
        synchronized(mUserBehavior) {
            mUserBehavior.remove(playableId)
            cacheValue()
        }
    }

    fun setNewUserBehavior(playableId: String?) {
        if (recoSessionSettingsConfig.isEnable().isNotTrue()) {
            return
        }
        if (playableId.isNullOrEmpty()) {
            return
        }
        synchronized(mUserBehavior) {
            // Replaces any existing entry with an empty one and marks it most recently used.
            mUserBehavior.put(playableId, NetMediaPlayInfo())
            cacheValue()
        }
    }

    fun updateUserBehavior(params: RecoSessionUserBehaviorParams) {
        if (!recoSessionSettingsConfig.isEnable()) {
            return
        }

        logUpdateParams(params)

        synchronized(mUserBehavior) {
            // get also marks the entry as most recently used; a missing playableId starts from a
            // fresh object.
            val playInfo = mUserBehavior.get(params.playableId) ?: NetMediaPlayInfo()

            // Each field is overwritten only when the param is non-null, so partial updates merge
            // with stored values.
            playInfo.recoSessionId = params.recoSessionId ?: playInfo.recoSessionId
            playInfo.requestId = params.requestId ?: playInfo.requestId
            playInfo.sceneName = params.sceneName ?: playInfo.sceneName
            playInfo.subSceneName = params.subSceneName ?: playInfo.subSceneName
            playInfo.queueType = params.queueType ?: playInfo.queueType
            playInfo.startTimestamp = params.startTimestamp ?: playInfo.startTimestamp
            playInfo.foregroundPlayTimeAll = params.foregroundPlayTimeAll ?: playInfo.foregroundPlayTimeAll
            playInfo.backgroundPlayTimeAll = params.backgroundPlayTimeAll ?: playInfo.backgroundPlayTimeAll

            playInfo.actionMask = params.actionMask ?: playInfo.actionMask

            // Needed to insert a new entry. For an existing entry it stores the same object again.
            mUserBehavior.put(params.playableId, playInfo)
            cacheValue()
        }
    }
}
