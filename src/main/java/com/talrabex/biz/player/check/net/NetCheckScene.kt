/*
 * Maps integer scene codes to enum constants; of returns null for null or unmatched codes.
 */
package com.talrabex.biz.player.check.net

enum class NetCheckScene(val value: Int) {
    PLAY(1),
    DOWNLOAD(2);

    companion object {
        fun of(value: Int?): NetCheckScene? =
            values().find { value?.let { i -> it.value == i } ?: false }
    }
}
