/*
 * Authorization outcomes: Positive cases carry no data, while Negative cases carry an optional
 * code, message and cause. CancelAuthorization leaves all three null.
 */
package com.talrabex.biz.profile

sealed class AuthorizeStatus {
    sealed class Positive : AuthorizeStatus() {
        object Authorized : Positive()
        object AutoRefreshAuthorized : Positive()
    }

    sealed class Negative(
        val code: Int?,
        val msg: String?,
        val error: Throwable?
    ) : AuthorizeStatus() {
        class Unauthorized(
            code: Int?,
            msg: String?,
            error: Throwable?
        ) : Negative(code, msg, error)

        object CancelAuthorization : Negative(null, null, null)
    }
}
