/*
 * Request that writes settings within a scope; the property named settingType actually holds the
 * type-to-status map sent as setting_values.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetMSetSettingsRequest(
    @SerializedName("setting_scope")
    val settingScope: NetSettingScope? = null,
    @SerializedName("setting_values")
    val settingType: Map<NetMSettingType, NetMSettingsStatus>? = null
) : BaseNetRequest()
