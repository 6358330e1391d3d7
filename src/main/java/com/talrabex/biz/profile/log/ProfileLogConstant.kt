/*
 * Holds a log tag constant for account-related profile logging.
 */
package com.talrabex.biz.profile.log

object ProfileLogConstant {
    const val TAG_ACCOUNT = "luna-account"
}
