/*
 * Login outcomes, each with the lowercase string used as the event status.
 */
package com.talrabex.biz.profile.tea

enum class LoginStatus(val value: String) {
    SUCCESS("success"),
    CANCEL("cancel"),
    FAIL("fail"),
}
