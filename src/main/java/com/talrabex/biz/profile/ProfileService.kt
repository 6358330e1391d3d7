/*
 * Looks up the service in allSingleton and gives null if it is missing or of another type. Java
 * callers see these as IProfileServiceKt members.
 */
@file:JvmName("IProfileServiceKt")

package com.talrabex.biz.profile

import com.talrabex.music.common.api.base.allSingleton

fun getProfileService(): IProfileService? {
    return allSingleton[IProfileService::class.java] as? IProfileService
}

val profileService: IProfileService?
    @JvmName("profileServiceOrNull") get() = getProfileService()
