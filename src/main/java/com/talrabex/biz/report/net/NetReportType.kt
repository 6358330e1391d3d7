/*
 * Content types that can be reported, each paired with the string the JSON adapter reads and
 * writes.
 */
package com.talrabex.biz.report.net

enum class NetReportType(val value: String) {
    TRACK("track"),
    PLAYLIST("playlist"),
    USER("user"),
    UGC_CLIP("ugc_clip");

    companion object {

        /**
         * Exact, case-sensitive match over every constant: "ugc_clip" gives UGC_CLIP, while
         * "UGC_CLIP" or an unknown string gives null.
         */
        fun of(value: String): NetReportType? {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
