package com.talrabex.biz.membership.net

import annotation.JsonName

/**
 * Two separate string-keyed maps. Either is null when its key is absent.
 */
class NetSceneOffers {
    @JsonName("offer_map")
    var offerMap: Map<String, NetOfferV2>? = null
        private set
    @JsonName("scene_offer_list")
    var sceneOfferList: Map<String, NetOfferSnapshotIDList>? = null
        private set
}
