/*
 * Enumerates the plug display styles, each keyed by the integer code read from JSON.
 */
package com.talrabex.music.common.idl.entity.card.cover.anchor

enum class NetAnchorPlugStyle (val value: Int) {

    GUIDE_PLUG(0),

    PLUG_LIST(1),

    PLUG_LIST_WITH_GUIDE_ICON(2)
    ;


    companion object {
        /**
         * Returns null for a null or unknown code, such as 5.
         */
        fun of(value: Int?): NetAnchorPlugStyle? {
            return NetAnchorPlugStyle.values().find {
                it.value == value
            }
        }
    }
}
