/*
 * Gson-filled profile of an artist: names, aliases, intro, avatar, nationality, birth and career
 * details, and track and album counts. Every property has a private setter except id, which
 * outside code can also assign; NetArtist compares and hashes artists by this id. Counts are boxed
 * Int? so an absent count stays null instead of reading as zero.
 */
package com.talrabex.music.common.idl.entity.artist

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

/**
 * 歌手基础信息
 */
class NetArtistBaseInfo {

    /**
     * 唯一id
     */
    @SerializedName("id")
    var id: String? = null

    /**
     * 歌手名
     */
    @SerializedName("name")
    var name: String? = null
        private set

    /**
     * 完整展示名
     */
    @SerializedName("full_display_name")
    var fullDisplayName: String? = null
        private set

    /**
     * 简短展示名
     */
    @SerializedName("simple_display_name")
    var simpleDisplayName: String? = null
        private set

    /**
     * 歌手别名
     */
    @SerializedName("alias")
    var alias: List<String>? = null
        private set

    /**
     * 简介
     */
    @SerializedName("intro")
    var intro: String? = null
        private set

    /**
     * Avatar in the shared NetUrlInfo form, null when the response has no url_avatar.
     */
    @SerializedName("url_avatar")
    var urlAvatar: NetUrlInfo? = null
        private set

    /**
     * 国籍
     */
    @SerializedName("nationality")
    var nationality: String? = null
        private set

    /**
     * 艺人出生标签
     */
    @SerializedName("born")
    var born: NetArtistBorn? = null
        private set

    /**
     * 艺人生涯
     */
    @SerializedName("career")
    var career: NetArtistCareer? = null
        private set

    /**
     * 歌手名别名
     */
    @SerializedName("name_translation")
    var nameTranslation: String? = null
        private set

    /**
     * 艺人作品数
     */
    @SerializedName("count_tracks")
    var countTracks: Int? = null
        private set

    /**
     * 艺人专辑数
     */
    @SerializedName("count_albums")
    var countAlbums: Int? = null
        private set

    /**
     * Kept as the raw string from search_explain_info, null when the key is absent.
     */
    @SerializedName("search_explain_info")
    var searchExplainInfo: String? = null
        private set
}
