package com.talrabex.biz.membership.net

import aa.c_2

/**
 * term: offer 快照对象
 */
internal class NetOfferSnapshotIDList {
    /**
     * The list may be null or empty, and its entries are not checked here.
     */
    @c_2("offer_snapshot_ids")
    var offerSnapshotIds: List<String>? = null
        private set
}
