/*
 * Carries the inputs for requesting or refreshing an access code.
 */
package com.talrabex.biz.profile.data

data class AccessTokenParams(
    val authCode: String? = null,
    val oldAccessCode: String? = null,
)
