/*
 * Request for an offer token. It sends an offer snapshot id and a report parameter string, and
 * both default to null.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetGetOffersTokensRequest(
    @SerializedName("offer_snapshot_id")
    val offerSnapshotId: String? = null,
    @SerializedName("report_param")
    val reportParam: String? = null,
) : BaseNetRequest()
