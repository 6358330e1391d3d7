/*
 * Enumerates drive limit kinds, each paired with the string written in JSON.
 */
package com.talrabex.biz.profile.tea

enum class DriveLimitType(val value: String) {
    LOGIN_QR("login_qr");

    companion object {
        /**
         * Scans every constant and returns the first whose value equals the input, so "login_qr"
         * gives LOGIN_QR and anything else gives null.
         */
        fun of(value: String): DriveLimitType? {
            DriveLimitType.values().forEach {
                if (it.value == value) {
                    return it
                }
            }

            return null
        }
    }
}
