/*
 * Holds the parsed setting_values map from setting type to on/off status; it stays null when the
 * key is absent.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class NetGetMySettingsResponseData {

    @SerializedName("setting_values")
    var settingValues: HashMap<NetMSettingType, NetMSettingsStatus>? = null
        private set
}
