/*
 * Lets any value, null included, be wrapped with receiver syntax, as in x.valueWrapper().
 */
@file:JvmName("ValueWrapperKt")

package com.talrabex.player.api.entity

fun <T> T.valueWrapper(): ValueWrapper<T> = ValueWrapper(this)
