/*
 * Parses two string-keyed maps: offers in offerMap, and NetOfferSnapshotIDList values in
 * sceneOfferList. Either map is null when its key is absent.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetSceneOffers {
    @SerializedName("offer_map")
    var offerMap: Map<String, NetOfferV2>? = null
        private set
    @SerializedName("scene_offer_list")
    var sceneOfferList: Map<String, NetOfferSnapshotIDList>? = null
        private set
}
