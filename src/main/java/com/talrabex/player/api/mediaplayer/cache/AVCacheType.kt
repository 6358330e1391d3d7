/*
 * Lists where played media comes from, each constant carrying the string that stands for it in
 * JSON.
 */
package com.talrabex.player.api.mediaplayer.cache

/************************************************************
 * <p/>
 * the enum definition of AVCacheType.
 *
 **********************************************************/
enum class AVCacheType(val value: String) {
    UNKNOWN("unknown"),
    ONLINE("online"),
    LOCAL("local"),
    CACHE("cache");


    companion object {
        /**
         * Matches the string exactly, so null or an unknown string gives null rather than UNKNOWN.
         */
        fun of(value: String?): AVCacheType? = values().firstOrNull { it.value == value }
    }
}
