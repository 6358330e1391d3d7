/*
 * Exposes one shared blank User to Java callers through the UserKt class.
 */
@file:JvmName("UserKt")

package com.talrabex.biz.profile

private val EmptyUser = User()

val emptyUser: User
    get() = EmptyUser
