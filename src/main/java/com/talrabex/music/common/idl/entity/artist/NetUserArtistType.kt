/*
 * Enum that maps the integer user_artist_type codes to constants.
 */
package com.talrabex.music.common.idl.entity.artist

/**
 * 0: 非ug用户，1: r创作者，2: ug创作者
 */
enum class NetUserArtistType(val value: Int) {
    /**
     * 普通用户
     */
    USER(0),

    /**
     * 只创作
     */
    ARTIST(1),

    /**
     * 既用户也创作
     */
    USER_ARTIST(2);

    companion object {
        /**
         * Linear search over the constants; a null or unknown code such as 3 yields null.
         */
        fun of(value: Int?): NetUserArtistType? {
            return values().firstOrNull {
                it.value == value
            }
        }
    }
}
