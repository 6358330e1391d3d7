@file:JvmName("IMembershipServiceKt")

package com.talrabex.biz.membership

import com.talrabex.music.common.api.base.SingletonImplExtKt

fun getMembershipService(): IMembershipService? {
    // Returns null if no singleton is registered for this class or the entry is not an
    // IMembershipService.
    return SingletonImplExtKt.getAllSingleton()[IMembershipService::class.java] as? IMembershipService
}

fun getMembershipCenter(): IMemberShipCenter? {
    return getMembershipService()?.getMembershipCenter()
}

fun getBenefitCenter(): IBenefitCenter? {
    return getMembershipService()?.getBenefitCenter()
}
