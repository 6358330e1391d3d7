/*
 * Kinds of token expiry, each with the string value sent in events.
 */
package com.talrabex.biz.profile.tea

enum class ExpiredType(val value: String) {
    NeedRefreshExpired("need_refresh"),
    RevokeExpired("revoke")
}
