/*
 * Gson-mapped, parcelable track built from ten nullable sections of server JSON. Identity rests
 * only on the id in baseInfo, which equals, hashCode and toString all read. update copies each
 * section reference from another track, and clone is built on it, so a clone shares its section
 * objects with the source.
 */
package com.talrabex.music.common.idl.entity.track

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.talrabex.music.common.idl.entity.commerce.NetCommerceInfo
import com.talrabex.music.common.idl.entity.player.NetPlayerInfo
import com.talrabex.music.common.idl.entity.risk.NetRiskInfo
import com.talrabex.music.common.idl.entity.state.NetUserMediaState
import com.talrabex.music.common.idl.entity.stats.NetItemStats
import kotlinx.parcelize.Parcelize

@Parcelize
class NetTrack : Parcelable {

    @SerializedName("base_info")
    var baseInfo: NetBaseInfo? = null

    @SerializedName("related_info")
    var relatedInfo: NetRelatedInfo? = null

    @SerializedName("player_info")
    var playerInfo: NetPlayerInfo? = null

    @SerializedName("media_stats")
    var mediaStats: NetItemStats? = null

    @SerializedName("risk_info")
    var riskInfo: NetRiskInfo? = null

    @SerializedName("display_info")
    var displayInfo: NetDisplayInfo? = null

    @SerializedName("commerce_info")
    var commerceInfo: NetCommerceInfo? = null

    @SerializedName("media_state")
    var mediaState: NetUserMediaState? = null

    @SerializedName("action_context")
    var actionContext: NetActionContext? = null

    @SerializedName("extra_info")
    var extraInfo: NetExtraInfo? = null //透传信息

    /**
     * Equal when both are the same instance or share a baseInfo id; two tracks whose ids are null,
     * including ones without baseInfo, also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        var isEqual = false
        if (other is NetTrack) {
            if (this === other) isEqual = true
            else if (baseInfo?.id == other.baseInfo?.id) isEqual = true
        }
        return isEqual
    }

    /**
     * Hashes the same id that equals compares, giving 0 for a null id, so tracks that compare
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        return baseInfo?.id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Track: id: ${baseInfo?.id}, name: ${baseInfo?.name}"
    }

    fun clone(): NetTrack {
        return NetTrack().update(this)
    }

    /**
     * Delegates to the risk and display sections, skipping whichever one is null.
     */
    fun clearEntitlementInfo() {
        riskInfo?.clearEntitlementInfo()
        displayInfo?.clearEntitlementInfo()
    }

    /**
     * Overwrites all ten fields with the other track's references, nulls included; a null argument
     * leaves this track unchanged, and this is returned for chaining.
     */
    fun update(otherTrack: NetTrack?): NetTrack {
        if (otherTrack == null) return this
        baseInfo = otherTrack.baseInfo
        relatedInfo = otherTrack.relatedInfo
        playerInfo = otherTrack.playerInfo
        mediaStats = otherTrack.mediaStats
        riskInfo = otherTrack.riskInfo
        displayInfo = otherTrack.displayInfo
        commerceInfo = otherTrack.commerceInfo
        mediaState = otherTrack.mediaState
        actionContext = otherTrack.actionContext
        extraInfo = otherTrack.extraInfo
        return this
    }

    override fun describeContents(): Int {
        return 0
    }
}
