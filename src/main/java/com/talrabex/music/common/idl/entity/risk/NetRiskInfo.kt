/*
 * Holds a media item's risk state: a NetMediaStatus, a version string, a NetSharkStatus result and
 * an expiry timestamp. update copies status, result and expiry from a RiskInfo and reports whether
 * the status changed. Parceling carries no field values: writeToParcel writes one int and CREATOR
 * reads it back into a fresh, empty instance.
 */
package com.talrabex.music.common.idl.entity.risk

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.talrabex.music.common.idl.player.queueitem.RiskInfo

class NetRiskInfo() : Parcelable {

    @SerializedName("status")
    var status: NetMediaStatus? = null

    @SerializedName("version")
    var version: String? = null

    @SerializedName("risk_result")
    var riskResult: NetSharkStatus? = null

    @SerializedName("shark_expired_at")
    var sharkExpiredAt: Long? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 清空 Entitlement 权限信息
     */
    fun clearEntitlementInfo() {
        // Only version is reset; status, riskResult and sharkExpiredAt keep their values.
        version = null
    }
    /**
     * version is left as is. Returns true only when status changes, e.g. NORMAL to UNPLAYABLE; a
     * null riskInfo changes nothing and returns false.
     */
    fun update(riskInfo: RiskInfo?): Boolean {
        if (riskInfo == null) {
            return false
        }
        val oldStatus = status
        status = riskInfo.status
        riskResult = riskInfo.riskResult
        sharkExpiredAt = riskInfo.sharkExpiredAt
        return oldStatus != riskInfo.status
    }

    companion object CREATOR : Parcelable.Creator<NetRiskInfo> {
        override fun createFromParcel(parcel: Parcel): NetRiskInfo {
            // Reads the single int written by writeToParcel so the parcel position matches what
            // was written.
            parcel.readInt()
            return NetRiskInfo()
        }

        override fun newArray(size: Int): Array<NetRiskInfo?> {
            return arrayOfNulls(size)
        }
    }
}
