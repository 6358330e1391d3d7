package com.talrabex.biz.profile.net

import aa.JsonName
import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * Unlike the set request, scope and types here are non-null.
 */
class NetMGetSettingsRequest (
    @JsonName("setting_scope")
    val settingScope: NetSettingScope,
    @JsonName("setting_type")
    val settingType: List<NetMSettingType>
) : BaseNetRequest()
