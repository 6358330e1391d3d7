/*
 * Request for the settings of the listed types within one scope; both arguments are required and
 * non-null.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetMGetSettingsRequest (
    @SerializedName("setting_scope")
    val settingScope: NetSettingScope,
    @SerializedName("setting_type")
    val settingType: List<NetMSettingType>
) : BaseNetRequest()
