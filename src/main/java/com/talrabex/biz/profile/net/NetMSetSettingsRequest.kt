package com.talrabex.biz.profile.net

import aa.JsonName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetMSetSettingsRequest(
    @JsonName("setting_scope")
    val settingScope: NetSettingScope? = null,
    @JsonName("setting_values")
    val settingType: Map<NetMSettingType, NetMSettingsStatus>? = null
) : BaseNetRequest()
