/*
 * Page names used in reports. Several equal the SceneNameConstants strings; for example, HOME_PAGE
 * and TRACK_RECO both hold "track_reco".
 */
package com.talrabex.music.car.common.report

/**
 * page名字常量
 */
object PageNameConstants {
    /**
     * 推荐首页
     */
    const val HOME_PAGE = "track_reco"

    /**
     * 搜索页面
     */
    const val SEARCH_PAGE = "search"

    /**
     * 我的tab页面
     */
    const val ME_PAGE = "me_tab"

    const val MY_PLAY_LIST_PAGE = "library"

    const val ARTIST_USER_PAGE = "artist_user"

    /**
     * 最近播放页面
     */
    const val RECENT_PLAY_PAGE = "recent_play"

    /**
     * 播单播放页面
     */
    const val PLAY_LIST_PAGE = "playlist"

    /**
     * The same string starts CommercialConst's immersive-channel entrance location value.
     */
    const val SCENE_MODE_PAGE = "prefer_adjust_panel"

    const val SUB_PLAYER_PAGE = "sub_play_page"

    /**
     * 设置页面
     */
    const val SETTINGS_PAGE = "settings"
}
