/*
 * Maps integer pay channel codes to constants, and of() searches them linearly. For example, of(4)
 * gives Wxpay, while of(13) and of(null) give null.
 */
package com.talrabex.biz.membership.net

enum class NetPayChannel(val value: Int) {
    System(1),
    Apple(2),
    Alipay(3),
    Wxpay(4),
    BytePay(5),
    BalancePay(6),
    BindPay(7),
    LunaBalance(8),
    DouyinStore(9),
    DouyinCreditPay(10),
    RedeemCode(11),
    MerchantBalance(12);

    companion object {
        fun of(value: Int?) = values().find { value != null && it.value == value }
    }
}
