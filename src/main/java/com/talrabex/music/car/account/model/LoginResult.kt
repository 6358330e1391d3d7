/*
 * Immutable outcome of a login attempt; error fields stay null on success.
 */
package com.talrabex.music.car.account.model

data class LoginResult(
    val success: Boolean,
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
