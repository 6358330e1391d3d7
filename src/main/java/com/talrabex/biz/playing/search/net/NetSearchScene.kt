/*
 * Lists the search entry scenes, each paired with the string the server uses for it; of turns such
 * a string back into a scene.
 */
package com.talrabex.biz.playing.search.net

/**
 * 搜索入口场景
 */
enum class NetSearchScene(val value: String) {
    /**
     * 主入口
     */
    Main("main"),

    /**
     * 视频列表加载更多
     */
    VideoLoadMore("video_load_more"),

    /**
     * 歌单传场景值
     */
    Playlist("playlist"),

    /**
     * 话题传场景值
     */
    Hashtag("hashtag"),

    /**
     * 听视频 视频tab
     */
    SearchListenVideoTab("search_listen_video_tab"),

    /**
     * 听视频 二级播放页
     */
    SearchListenVideoSubplay("search_listen_video_subplay");

    companion object {
        /**
         * Scans values in declaration order and returns the first exact, case-sensitive match, so
         * "hashtag" gives Hashtag while null or an unknown string gives null.
         */
        fun of(value: String?): NetSearchScene? {
            for (type in NetSearchScene.values()) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }
    }
}
