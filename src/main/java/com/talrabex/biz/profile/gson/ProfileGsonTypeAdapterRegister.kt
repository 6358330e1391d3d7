/*
 * Registers custom Gson type adapters with the shared JSONUtil for eight profile-related types.
 * These are settings, visibility, recent-played, report, client-token trigger and drive-limit
 * values. Afterwards, converting these types through JSONUtil goes through their adapters. One
 * class implements IGsonTypeAdapterRegister, and its single method holds every registration.
 */
package com.talrabex.biz.profile.gson

import com.talrabex.biz.profile.net.NetClientTokenTriggerType
import com.talrabex.biz.profile.net.NetClientTokenTriggerTypeAdapter
import com.talrabex.biz.profile.net.NetMSettingType
import com.talrabex.biz.profile.net.NetMSettingsStatus
import com.talrabex.biz.profile.net.NetMSettingsStatusAdapter
import com.talrabex.biz.profile.net.NetProfileHideLevel
import com.talrabex.biz.profile.net.NetProfileHideLevelAdapter
import com.talrabex.biz.profile.net.NetRecentPlayedSceneAdapter
import com.talrabex.biz.profile.net.NetSettingScope
import com.talrabex.biz.profile.net.NetSettingScopeAdapter
import com.talrabex.biz.profile.net.NetSettingTypeAdapter
import com.talrabex.biz.profile.tea.DriveLimitType
import com.talrabex.biz.profile.tea.DriveLimitTypeAdapter
import com.talrabex.biz.report.net.NetReportType
import com.talrabex.biz.report.net.NetReportTypeAdapter
import com.talrabex.music.common.arch.util.json.IGsonTypeAdapterRegister
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.idl.profile.NetRecentPlayedScene

class ProfileGsonTypeAdapterRegister : IGsonTypeAdapterRegister {
    override fun registerGsonTypeAdapters() {
        JSONUtil.registerTypeAdapter(
                NetProfileHideLevel::class.java,
                NetProfileHideLevelAdapter()
        )
        // The report type comes from the report package but is registered here with the profile
        // adapters.
        JSONUtil.registerTypeAdapter(
            NetReportType::class.java,
            NetReportTypeAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetSettingScope::class.java,
            NetSettingScopeAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetRecentPlayedScene::class.java,
            NetRecentPlayedSceneAdapter()
        )
        // NetMSettingType is paired with NetSettingTypeAdapter. Keep this pairing if either type
        // is renamed.
        JSONUtil.registerTypeAdapter(
            NetMSettingType::class.java,
            NetSettingTypeAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetMSettingsStatus::class.java,
            NetMSettingsStatusAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetClientTokenTriggerType::class.java,
            NetClientTokenTriggerTypeAdapter()
        )
        // DriveLimitType comes from the tea package, not net, and is also converted through
        // JSONUtil.
        JSONUtil.registerTypeAdapter(
            DriveLimitType::class.java,
            DriveLimitTypeAdapter()
        )
    }
}
