/*
 * Apply statuses that Gson matches by the names "0" to "9"; JsonReader.nextString also accepts a
 * bare number, and Gson's enum adapter yields null for an unmatched value.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName

enum class NetVipApplyStatus {
    @SerializedName("0")
    Empty,

    @SerializedName("1")
    NoActivity,

    @SerializedName("2")
    TomorrowToUnlock,  /* 明日可领取 */

    @SerializedName("3")
    OvermorrowToUnlock,  /* 后日可领取 */

    @SerializedName("4")
    ToUnlock,  /* 可领取 */

    @SerializedName("5")
    ToRedeem,  /* 可兑换 */

    @SerializedName("6")
    TodayToRedeem,  /* 今日可兑换 */

    @SerializedName("7")
    Redeemed,  /* 已兑换 */

    @SerializedName("8")
    TodayRedeemed,  /* 今日已兑换 */

    @SerializedName("9")
    TomorrowToRedeem,   /* 明日可兑换 */
}
