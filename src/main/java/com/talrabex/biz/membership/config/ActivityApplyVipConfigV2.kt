/*
 * Keeps, for each activity id, the time and result of the latest VIP apply request, stored as one
 * map value under a fixed key. Writers copy the current map, change one entry and write the whole
 * map back with setValue. Readers look the entry up and fall back to an empty record without
 * storing it. cleanAll replaces the map with an empty one.
 */
package com.talrabex.biz.membership.config

import com.google.gson.reflect.TypeToken
import com.talrabex.biz.membership.net.NetApplyVipData
import com.talrabex.music.common.arch.config.base.DefaultConfigManager
import com.talrabex.music.common.arch.config.base.MapConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.util.DateUtil
import com.google.gson.annotations.SerializedName

/**
 * 本地缓存申领VIP的结果
 */
object ActivityApplyVipConfigV2 : MapConfig<ActivityApplyVipConfigV2.ActivityApplyVipDataV2>(
    key = "activity_apply_vip_v2",
    defaultValue = mapOf(),
    configManager = DefaultConfigManager
) {

    /**
     * One entry per activity id; both fields stay null until update receives a non-null result.
     */
    class ActivityApplyVipDataV2 {
        @SerializedName("latest_request_time")
        var latestRequestTime: Long? = null

        @SerializedName("latest_apply_result")
        var latestApplyResult: NetApplyVipData? = null

        override fun toString(): String {
            return "ActivityApplyVipData(latestRequestTime=$latestRequestTime, latestApplyResult=$latestApplyResult)"
        }
    }

    /**
     * A new anonymous TypeToken subclass keeps the full generic map type, which erased generics
     * would otherwise lose when the stored map is parsed.
     */
    override val typeToken: TypeToken<Map<String, ActivityApplyVipDataV2>>
        get() = object : TypeToken<Map<String, ActivityApplyVipDataV2>>() {}

    override fun candidates(): List<Option<Map<String, ActivityApplyVipDataV2>>> {
        return emptyList()
    }

    /**
     * Returns a new empty record for an unknown id; the record is not put into the map here, so
     * only update stores it.
     */
    private fun ensureData(activityId: String): ActivityApplyVipDataV2 {
        return value()[activityId] ?: ActivityApplyVipDataV2()
    }

    /**
     * A null data still writes the entry back, so an unknown id gets an empty record while a known
     * one keeps its previous time and result.
     */
    fun update(activityId: String, data: NetApplyVipData?) {
        val mutableMap = value().toMutableMap()
        val activityData = ensureData(activityId)
        if (data != null) {
            activityData.latestRequestTime = ServerTimeSynchronizer.getServerUTCMillis()
            activityData.latestApplyResult = data
        }
        mutableMap[activityId] = activityData
        setValue(mutableMap)
    }

    /**
     * True only when the stored request time falls on today per DateUtil.inToday and the stored
     * result has a non-null applyStatus; a missing time is passed as 0.
     */
    fun isTodayApplySuccess(activityId: String): Boolean {
        val activityData = ensureData(activityId)
        return DateUtil.inToday(activityData.latestRequestTime ?: 0) &&
                activityData.latestApplyResult?.applyStatus != null
    }

    override fun toString(): String {
        return "AllValue:${getStorageValue()}"
    }

    fun cleanAll() {
        setValue(mapOf())
    }
}
