package com.talrabex.biz.profile.net

import aa.JsonName
import java.util.HashMap

class NetGetMySettingsResponseData {

    /**
     * Null when absent; each key maps one setting type to its on/off status.
     */
    @JsonName("setting_values")
    var settingValues: HashMap<NetMSettingType, NetMSettingsStatus>? = null
        private set
}
