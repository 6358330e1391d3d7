/*
 * Lists promotion kinds by the integer code they carry in JSON, running from 0 to 10 with no gaps.
 */
package com.talrabex.biz.membership.net

enum class NetActivityPromotionType(val value: Int) {
    OfferPromotionTypeNoPromotion(0),
    OfferPromotionTypeNewSubsUserPromotion(1),
    OfferPromotionTypeYearRenewNewUserPromotion(2),
    OfferPromotionTypeFirstRenewMonth(3),
    OfferPromotionTypeFirstRenewYear(4),
    OfferPromotionTypeQuarterRenewNewUserPromotion(5),
    OfferPromotionTypeFirstRenewQuarter(6),
    OfferPromotionTypeYoukuVIP (7),
    OfferPromotionTypeSVIPNewUserPromotion(8),
    OfferPromotionTypeBuyRedeemMonth(9),
    OfferPromotionTypeSVIPNewUserYear(10);

    companion object {

        /**
         * Scans values() linearly and returns null for a null or unmatched code. For example,
         * of(7) gives OfferPromotionTypeYoukuVIP and of(11) gives null.
         */
        fun of(value: Int?): NetActivityPromotionType? {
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
