/*
 * Exposes membership settings read from one settings object: whether the campaign activity
 * entrance is on, how many times the toast dialog may show, and how the membership center polls
 * for service messages. Each getter reads value() again and returns one field of the nested
 * Config. Config() is the default value, so the field initializers below act as the defaults.
 */
package com.talrabex.biz.membership.config

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.config.base.ObjectConfig
import com.talrabex.music.common.arch.config.manager.HighPrioritySettingConfigManager
import com.talrabex.music.common.idl.ILunaKeep

/**
 * 会员相关的settings配置
 */
object MemberShipSettingsConfig : ObjectConfig<MemberShipSettingsConfig.Config>(
    key = "membership_settings_config",
    defaultValue = Config(),
    configManager = HighPrioritySettingConfigManager
) {
    fun isActivityEntranceAvailable(): Boolean {
        return value().campaignActivityConfig.isActivityEntranceAvailable
    }

    /**
     * Upper bound on toast dialog showings; the default is 99.
     */
    fun toastDialogShowLimit(): Int {
        return value().campaignActivityConfig.toastDialogShowLimit
    }


    /**
     * 服务消息超过多久没有变化则停止轮询
     */
    fun getPollingTimeoutSecond(): Long {
        return value().memberShipCenterConfig.pollingTimeoutSecond
    }

    /**
     * 拉取服务下行消息间隔
     */
    fun getPollingIntervalSecond(): Long {
        return value().memberShipCenterConfig.pollingIntervalSecond
    }


    /**
     * 退出中心后停止轮询
     */

    fun stopPollingWhenExitCenter(): Boolean {
        return value().memberShipCenterConfig.stopPollingWhenExitCenter
    }


    /**
     * By default the entrance is available and the dialog limit is 99.
     */
    class CampaignActivityConfig : ILunaKeep {
        @SerializedName("is_activity_entrance_available")
        val isActivityEntranceAvailable = true   // 活动入口可用

        @SerializedName("dialog_show_limit")
        val toastDialogShowLimit = 99  //弹窗显示次数指示
    }

    /**
     * By default polling runs every 5 seconds, stops after 900 seconds (15 minutes) without
     * change, and keeps going after the user leaves the center.
     */
    class MemberShipCenterConfig : ILunaKeep {
        @SerializedName("stop_polling_when_exit_center")
        var stopPollingWhenExitCenter = false  // 退出中心后停止轮询
            /**
             * Outside code cannot assign it; the value comes only from the parsed settings or the
             * default.
             */
            private set

        @SerializedName("polling_interval_second")
        val pollingIntervalSecond = 5L // 每5s轮询一次服务消息

        @SerializedName("polling_timeout_second")
        val pollingTimeoutSecond = 900L // 超过15分钟则停止轮询

    }

    class Config {
        @SerializedName("member_ship_center_config")
        val memberShipCenterConfig = MemberShipCenterConfig()

        @SerializedName("campaign_activity_config")   // 内营活动相关
        val campaignActivityConfig = CampaignActivityConfig()
    }
}
