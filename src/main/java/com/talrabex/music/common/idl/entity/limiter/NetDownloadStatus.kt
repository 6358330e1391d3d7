/*
 * Maps the integer download status codes 0 and 1 to enum constants, and `of` returns null for null
 * or any other code.
 */
package com.talrabex.music.common.idl.entity.limiter

enum class NetDownloadStatus(val value: Int) {
    OK(0),
    UNAVAILABLE(1);

    companion object {
        fun of(value: Int?): NetDownloadStatus? {
            for (status in values()) {
                if (value != null && status.value == value) {
                    return status
                }
            }
            return null
        }
    }
}
