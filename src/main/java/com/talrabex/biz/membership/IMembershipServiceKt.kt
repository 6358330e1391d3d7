/*
 * Global accessors for the membership service and its sub-centers. Each call looks the service up
 * again in allSingleton, and nothing is cached. The OrNull JVM names show Java callers that null
 * comes back when the service is missing.
 */
@file:JvmName("IMembershipServiceKt")

package com.talrabex.biz.membership

import com.talrabex.music.common.api.base.allSingleton

fun getMembershipService(): IMembershipService? {
    // The safe cast yields null both when nothing is registered under this class and when the
    // entry has another type.
    return allSingleton[IMembershipService::class.java] as? IMembershipService
}

fun getMembershipCenter(): IMemberShipCenter? {
    return getMembershipService()?.getMembershipCenter()
}

fun getBenefitCenter(): IBenefitCenter? {
    return getMembershipService()?.getBenefitCenter()
}

val membershipService: IMembershipService?
    @JvmName("membershipServiceOrNull") get() = getMembershipService()

val membershipCenter: IMemberShipCenter?
    @JvmName("membershipCenterOrNull") get() = getMembershipCenter()

val benefitCenter: IBenefitCenter?
    @JvmName("benefitCenterOrNull") get() = getBenefitCenter()
