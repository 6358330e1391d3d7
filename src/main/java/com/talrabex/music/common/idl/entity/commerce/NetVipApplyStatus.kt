package com.talrabex.music.common.idl.entity.commerce

import serialization.JsonName

/**
 * The server sends the strings "0" to "9"; each maps to the constant below it.
 */
enum class NetVipApplyStatus {
    @JsonName("0")
    Empty,

    @JsonName("1")
    NoActivity,

    @JsonName("2")
    TomorrowToUnlock,  /* 明日可领取 */

    @JsonName("3")
    OvermorrowToUnlock,  /* 后日可领取 */

    @JsonName("4")
    ToUnlock,  /* 可领取 */

    @JsonName("5")
    ToRedeem,  /* 可兑换 */

    @JsonName("6")
    TodayToRedeem,  /* 今日可兑换 */

    @JsonName("7")
    Redeemed,  /* 已兑换 */

    @JsonName("8")
    TodayRedeemed,  /* 今日已兑换 */

    @JsonName("9")
    TomorrowToRedeem,   /* 明日可兑换 */
}
