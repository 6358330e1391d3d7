/*
 * Outcome of a collect action, each constant paired with the string used on the wire.
 */
package com.talrabex.music.biz.common.impl.collect.tea

enum class Status(val value: String) {
    SUCCESS("success"),
    FAIL("fail");

    companion object {
        /**
         * Linear, case-sensitive lookup, so null or a string such as "Success" gives null.
         */
        fun of(value: String?): Status? {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }

}
