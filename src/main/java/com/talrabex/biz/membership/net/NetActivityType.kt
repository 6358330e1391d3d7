/*
 * Lists activity kinds by their integer JSON code, 0 to 8. of scans values() and returns null for
 * a null or unmatched code, such as of(9).
 */
package com.talrabex.biz.membership.net

enum class NetActivityType(val value: Int) {
    None(0),
    NewUser(1),
    FirstRenew(2),
    YoukuMonthlyVIP(3),
    BuyRedeemFreeVIP(4),
    DouyinCreditPromotion(5),
    UpgradeToSVIPPromotion(6),
    UpgradeToSVIPNormal(7),
    FollowUpRenew(8);

    companion object {

        fun of(value: Int?): NetActivityType? {
            for (e in values()) {
                if (value != null) {
                    if (e.value == value) {
                        return e
                    }
                }
            }
            return null
        }
    }
}
