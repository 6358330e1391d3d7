/*
 * Models the settings response as Gson reads it: data holds a settings map and a downstream
 * status, and settingsData yields that map, or an empty map when data or settings is null.
 */
package com.talrabex.music.common.arch.settings

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class SettingsResponse : BaseNetResponse() {
    @SerializedName("data")
    val data: Data = Data()
    class Data {

        // Private setters mean only Gson's reflection fills these fields.
        @SerializedName("settings")
        var settings: Map<String, Any>? = null
            private set

        @SerializedName("downstream_status")
        var downstreamStatus: DownstreamStatus? = null
            private set
    }

    class DownstreamStatus {
        /**
         * Stays null when the JSON omits the field, so null must be handled apart from false.
         */
        @SerializedName("ab_loader_status")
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
