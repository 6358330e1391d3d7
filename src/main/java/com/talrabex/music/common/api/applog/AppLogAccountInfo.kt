package com.talrabex.music.common.api.applog

import serialization.JsonName

/**
 * isLogin has no JsonName and no default, so it is always required; the other fields map to
 * snake_case JSON keys and keep even their flags as strings.
 */
data class AppLogAccountInfo(
    val isLogin: Boolean,
    @JsonName("cdid")
    val cdid: String? = null,
    @JsonName("tob_did")
    val tobDid: String? = null,
    @JsonName("device_id")
    val deviceId: String? = null,
    @JsonName("idfa")
    val idfa: String? = null,
    @JsonName("ip_addr_id")
    val ipAddrId: String? = null,
    @JsonName("is_upgrade_user")
    val isUpgradeUser: String? = null,
    @JsonName("user_id")
    val userId: String? = null,
    @JsonName("user_is_auth")
    val userIsAuth: String? = null,
    @JsonName("user_is_login")
    val userIsLogin: String? = null,
    @JsonName("user_type")
    val userType: String? = null,
    @JsonName("user_unique_id")
    val userUniqueId: String? = null
)
