/*
 * Lists the icon types together with the strings that represent them in JSON.
 */
package com.talrabex.music.common.idl.entity.commerce

enum class NetCommerceIconType(val value: String) {
    VIP("vip"), SVIP("svip");

    companion object {
        /**
         * Searches values() in order; a null or unknown string yields null rather than an
         * exception.
         */
        fun of(value: String?): NetCommerceIconType? {
            return values().find { it.value == value }
        }
    }
}
