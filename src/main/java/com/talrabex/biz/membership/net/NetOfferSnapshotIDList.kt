/*
 * Holds the list of offer snapshot id strings from offer_snapshot_ids, and is null when the key is
 * absent.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

/**
 * term: offer 快照对象
 */
class NetOfferSnapshotIDList {
    @SerializedName("offer_snapshot_ids")
    var offerSnapshotIds: List<String>? = null
        private set
}
