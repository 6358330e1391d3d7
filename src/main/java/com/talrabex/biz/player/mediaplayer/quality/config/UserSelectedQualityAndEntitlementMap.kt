package com.talrabex.biz.player.mediaplayer.quality.config

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * The entitlement limit of one user-selected quality; both fields may be absent.
 */
class UserSelectedQualityAndEntitlementMap(
    @SerializedName("user_selected_quality") val userSelectedQuality: UserSelectedQuality?,
    @SerializedName("data") val data: EntitlementLimitData?
) {
    val entitlementLimit: EntitlementLimitData?
        get() = data
}
