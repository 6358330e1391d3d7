/*
 * Keeps the last VIP apply response and the time it was recorded, in a config entry stored under
 * "activity_apply_vip" through DefaultConfigManager. update, isTodayApplySuccess and clean each
 * read the current value, and update and clean change its fields and then assign it back to value.
 */
package com.talrabex.biz.membership.config

import com.talrabex.biz.membership.net.NetApplyVipData
import com.talrabex.music.common.arch.config.base.DefaultConfigManager
import com.talrabex.music.common.arch.config.base.ObjConfig
import com.talrabex.music.common.arch.util.DateUtil
import com.google.gson.annotations.SerializedName

object ActivityApplyVipConfig :
    ObjConfig<ActivityApplyVipConfig.ActivityApplyVipData>(
        "activity_apply_vip",
        ActivityApplyVipData::class.java,
        configManager = DefaultConfigManager
    ) {
    override fun toString(): String {
        val value = value
        return "ActivityApplyVipData(latestRequestTime=${value.latestRequestTime}, latestApplyResult=${value.latestApplyResult})"
    }

    /**
     * 数据变更时用于刷新
     */
    fun update(data: NetApplyVipData?) {
        val value = value
        // A null response leaves both fields as they were, but the value is still assigned back
        // below.
        data?.let {
            value.latestRequestTime = System.currentTimeMillis()
            value.latestApplyResult = it
        }
        this.value = value
    }

    /**
     * 检查当天是否申请过
     */
    fun isTodayApplySuccess(): Boolean {
        val value = value
        // Both must hold: the request time falls within today, with a null time passed as 0, and
        // applyStatus is non-null, whatever its value.
        return if ((DateUtil.inToday(value.latestRequestTime ?: 0) && value.latestApplyResult?.applyStatus != null)) {
            true
        } else {
            false
        }
    }

    fun clean() {
        (value).apply {
            latestRequestTime = null
            latestApplyResult = null
        }.let {
            value = it
        }
    }

    class ActivityApplyVipData {
        @SerializedName("latest_request_time")
        var latestRequestTime: Long? = null

        @SerializedName("latest_apply_result")
        var latestApplyResult: NetApplyVipData? = null
    }
}
