/*
 * Maps integer share status codes 0 and 1 to constants, and `of` returns null for null or unknown
 * codes.
 */
package com.talrabex.music.common.idl.entity.limiter

enum class NetShareStatus(val value: Int) {
    OK(0),
    UNAVAILABLE(1);

    companion object {
        fun of(value: Int?): NetShareStatus? {
            for (status in values()) {
                if (value != null && status.value == value) {
                    return status
                }
            }
            return null
        }
    }
}
