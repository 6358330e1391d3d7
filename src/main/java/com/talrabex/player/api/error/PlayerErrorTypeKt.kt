/*
 * Converts a non-null string to a PlayerErrorType through of.
 */
@file:JvmName("PlayerErrorTypeKt")

package com.talrabex.player.api.error

fun String.toPlayerErrorType(): PlayerErrorType = PlayerErrorType.of(this)
