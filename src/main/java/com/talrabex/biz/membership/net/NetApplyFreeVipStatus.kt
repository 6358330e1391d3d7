/*
 * Pairs each claim result code with a user-facing message. The codes are 0, 1, 2 and 13, so of(5)
 * returns null, and of takes a non-null Int.
 */
package com.talrabex.biz.membership.net

enum class NetApplyFreeVipStatus (val value: Int, val msg: String) {
    Succeed(0, "已领取奖励～"),
    DeviceReachLimit(1, "你已有其它账号领过会员了～"),
    HasApplied(2, "今日已经领取过了～"),
    OutOfActivity(13, "不在活动时间内");

    companion object {
        fun of(value: Int): NetApplyFreeVipStatus? {
            for (e in values()) {
                if (e.value == value) {
                    return e
                }
            }
            return null
        }
    }

    override fun toString(): String {
        return "NetApplyFreeVipStatus(value=$value, msg='$msg')"
    }
}
