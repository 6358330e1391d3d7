/*
 * Holds an effect as a type string and a config string, and leaves both unparsed.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetEffect {
    @SerializedName("config")
    var config: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set
}
