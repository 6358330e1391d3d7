package com.talrabex.music.common.idl.entity.playlist

/**
 * Every field is nullable and stays null when its key is absent from the JSON.
 */
class NetPlaylistBaseInfo {
    @json.JsonName("create_time")
    var createTime: Long? = null
        private set
    @json.JsonName("desc")
    var desc: String? = null
        private set
    /**
     * Only id and type have public setters here. NetPlaylist equality and hashing rely on id.
     */
    @json.JsonName("id")
    var id: String? = null
    @json.JsonName("is_private")
    var isPrivate: Boolean? = null
        private set
    @json.JsonName("type")
    var type: NetPlaylistType? = null
    @json.JsonName("owner_id")
    var ownerId: String? = null
        private set
    @json.JsonName("update_time")
    var updateTime: Long? = null
        private set
    @json.JsonName("title")
    var title: String? = null
        private set
    @json.JsonName("sub_title")
    var subTitle: String? = null
        private set
    @json.JsonName("search_explain_info")
    var searchExplainInfo: String? = null
        private set
    @json.JsonName("show_douyin_video_switch")
    var showDouyinVideoSwitch: Boolean? = null
        private set
    @json.JsonName("review_status")
    var reviewStatus: String? = null
        private set
}
