package com.talrabex.music.common.api.applog

import com.google.gson.annotations.SerializedName

/**
 * isLogin has no SerializedName and no default, so it is always required; the other fields map to
 * snake_case JSON keys and keep even their flags as strings.
 */
data class AppLogAccountInfo(
    val isLogin: Boolean,
    @SerializedName("cdid")
    val cdid: String? = null,
    @SerializedName("tob_did")
    val tobDid: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("idfa")
    val idfa: String? = null,
    @SerializedName("ip_addr_id")
    val ipAddrId: String? = null,
    @SerializedName("is_upgrade_user")
    val isUpgradeUser: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("user_is_auth")
    val userIsAuth: String? = null,
    @SerializedName("user_is_login")
    val userIsLogin: String? = null,
    @SerializedName("user_type")
    val userType: String? = null,
    @SerializedName("user_unique_id")
    val userUniqueId: String? = null
)
