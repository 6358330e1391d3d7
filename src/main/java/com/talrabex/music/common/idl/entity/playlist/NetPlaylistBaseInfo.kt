/*
 * Carries a playlist's core attributes as Gson reads them: identity, owner, privacy, type, create
 * and update times, titles, review status and a display switch. Every field is nullable and stays
 * null when its key is missing from the JSON.
 */
package com.talrabex.music.common.idl.entity.playlist

class NetPlaylistBaseInfo {
    @com.google.gson.annotations.SerializedName("create_time")
    var createTime: Long? = null
        private set
    @com.google.gson.annotations.SerializedName("desc")
    var desc: String? = null
        private set
    /**
     * Publicly settable, and the sole value NetPlaylist.equals and hashCode compare, so changing
     * it changes which playlists match.
     */
    @com.google.gson.annotations.SerializedName("id")
    var id: String? = null
    @com.google.gson.annotations.SerializedName("is_private")
    var isPrivate: Boolean? = null
        private set
    @com.google.gson.annotations.SerializedName("type")
    var type: NetPlaylistType? = null
    @com.google.gson.annotations.SerializedName("owner_id")
    var ownerId: String? = null
        private set
    @com.google.gson.annotations.SerializedName("update_time")
    var updateTime: Long? = null
        private set
    @com.google.gson.annotations.SerializedName("title")
    var title: String? = null
        private set
    @com.google.gson.annotations.SerializedName("sub_title")
    var subTitle: String? = null
        private set
    @com.google.gson.annotations.SerializedName("search_explain_info")
    var searchExplainInfo: String? = null
        private set
    @com.google.gson.annotations.SerializedName("show_douyin_video_switch")
    var showDouyinVideoSwitch: Boolean? = null
        private set
    @com.google.gson.annotations.SerializedName("review_status")
    var reviewStatus: String? = null
        private set
}
