package com.talrabex.music.car.common.report

/**
 * scene名字常量
 */
object SceneNameConstants {
    /**
     * 推荐首页
     */
    const val TRACK_RECO = "track_reco"

    /**
     * 我的tab页
     */
    const val ME_TAB = "me_tab"


    /**
     * 播放类
     */
    const val PLAYLIST = "playlist"

    /**
     * 最近播放
     */
    const val RECENT_PLAY = "recent_play"

    /**
     * 搜索
     */
    const val SEARCH = "search"

    /**
     * 我的收藏页
     */
    const val LIBRARY = "library"

    /**
     * 关注歌手页
     */
    const val ARTIST_USER = "artist_user"

}
