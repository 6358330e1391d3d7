package com.talrabex.biz.membership

import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.allSingleton

import java.util.UUID

/**
 * Carries the entrance location and action type for one opening of the membership center, along
 * with a purchase id fixed when the session is created.
 */
class MembershipCenterSession(
    var entranceLocation: String? = null,
    var actionType: String? = null
) {
    /**
     * Built as UUID, underscore, then device id. If the applog client is missing, append(null)
     * writes the literal text null, giving for example a UUID followed by _null.
     */
    val purchaseId: String = buildString {
        append(UUID.randomUUID().toString())
        append('_')
        append((allSingleton[ICommonApplogClient::class.java] as? ICommonApplogClient)?.getDeviceId())
    }
}
