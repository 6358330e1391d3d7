package com.talrabex.music.common.arch.settings

import json.JsonName
import com.talrabex.music.common.arch.net.BaseNetResponse

class SettingsResponse : BaseNetResponse() {
    @JsonName("data")
    val data: Data = Data()
    class Data {

        @JsonName("settings")
        var settings: Map<String, Any>? = null
            private set

        @JsonName("downstream_status")
        var downstreamStatus: DownstreamStatus? = null
            private set
    }

    class DownstreamStatus {
        @JsonName("ab_loader_status")
        var abLoaderStatus: Boolean? = null
            private set
    }

    /**
     * 结果 data 可能为空
     * 防止 Gson 教育对象导致的空指针
     */
    val settingsData: Map<String, Any>
        get() = data?.settings ?: mapOf()
}
