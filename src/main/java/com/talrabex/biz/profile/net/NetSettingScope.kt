/*
 * Setting scope with its integer wire code. of maps a received code back to its constant.
 */
package com.talrabex.biz.profile.net

enum class NetSettingScope(val value: Int) {
    DEVICE_TYPE(1),
    ACCOUNT_TYPE(2);

    companion object {
        /**
         * Returns null for a null code and for any code other than 1 or 2.
         */
        fun of(value: Int?): NetSettingScope? {
            values().forEach {
                if (value != null && it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
