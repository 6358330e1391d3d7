/*
 * Converts a Boolean into an InterceptResult whose error code is null.
 */
@file:JvmName("InterceptResultKt")

package com.talrabex.player.api.mediaplayer

fun Boolean.toInterceptResult(): InterceptResult = InterceptResult(this)
