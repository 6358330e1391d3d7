/*
 * Enumerates the search type values sent as strings, such as all, track or video; of maps such a
 * string back to its constant.
 */
package com.talrabex.biz.playing.search.net

/**
 * 入参类型
 */
enum class NetSearchType(val value: String) {
    /**
     * 全部
     */
    SearchTypeAll("all"),

    /**
     * 专辑
     */
    SearchTypeAlbum("album"),

    /**
     * 歌手
     */
    SearchTypeArtist("artist"),

    /**
     * 歌曲
     */
    SearchTypeTrack("track"),

    /**
     * 歌单
     */
    SearchTypePlaylist("playlist"),

    /**
     * 相关歌曲
     */
    SearchTypeRelatedTrack("related_track"),

    /**
     * 视频
     */
    SearchTypeVideo("video"),

    /**
     * 用户
     */
    SearchTypeUser("user"),

    /**
     * 2023 年打歌记录
     */
    SearchTypeAnniversary2023("anniversary_2023");

    companion object {
        /**
         * Linear scan with exact equality; null or a differently cased string like "Track" returns
         * null rather than a constant.
         */
        fun of(value: String?): NetSearchType? {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }
    }
}
