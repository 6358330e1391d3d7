package com.talrabex.biz.membership.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * Both parameters default to null, so either may be omitted.
 */
internal class NetGetOffersTokensRequest(
    @c_2("offer_snapshot_id")
    val offerSnapshotId: String? = null,
    @c_2("report_param")
    val reportParam: String? = null,
) : BaseNetRequest()
