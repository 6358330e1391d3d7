/*
 * Holds string values placed into report fields. They cover the key for passing a fragment's
 * parent EventContext, enter_method values naming how a page was reached, an action panel name, a
 * play action type, and entrance_location values for paid entrances.
 */
package com.talrabex.music.car.common.report

/**
 * CommercialConst.EntranceLocation also holds entrance location values, so code that maps a
 * location string back to a constant has to check both objects.
 */
object ValueConstants {
    /**
     * fragment 依赖的 EventContext key
     */
    const val KEY_FRAGMENT_EVENT_CONTEXT = "parent_event_context"

    /**
     * enter_method 入口识别
     */
    /**
     * 商业化入口
     */
    const val ENTER_METHOD_COMMERCIAL_ENTRY = "commercial_entry"

    /**
     * 点击“我的”tab
     */
    const val ENTER_METHOD_CLICK_ME_TAB = "click_me_tab"

    /**
     * 点击举报
     */
    const val ENTER_METHOD_CLICK_REPORT = "click_report"

    /**
     * 点击举报-群聊不喜欢此作品
     */
    const val ENTER_METHOD_CLICK_GROUP_DISLIKE = "click_group_dislike"


    /**
     * 收藏会话
     */
    const val ENTER_METHOD_GROUP_COLLECT_TRACK = "group_collect_track"



    /**
     * action_panel_name
     */
    /**
     * 当前播放列表浮窗
     */
    const val ACTION_PANEL_NAME_PLAYLIST = "player_queue_panel"

    /**
     * 播放行为事件：客户端点位 播放手动行为
     */
    const val PLAY_ACTION_TYPE_MANUAL = "reco_manual_play"

    /**
     * 个人中心账户顶部 VIP 图片入口（用于场景模式、个性化推荐）- 入口渠道
     */
    const val ENTRANCE_LOCATION_SCENE_MODE_SIDEBAR_PAID_ENTRANCE = "scene_mode_sidebar_paid_entrance"

    /**
     * 开通按钮 - 入口渠道
     */
    const val ENTRANCE_LOCATION_FIXED_PAID_ENTRANCE = "personal_fixed_paid_entrance"

    /**
     * 自定义封面区域 - 入口渠道
     */
    const val ENTRANCE_LOCATION_COVER_FIXED_PAID_ENTRANCE = "cover_fixed_paid_entrance"

    /**
     * 播放页  -  hifi_song_title _paid_Icon
     */
    const val ENTRANCE_LOCATION_SONG_TITLE_PAID_ICON = "song_title_paid_icon"

    /**
     * 个人中心  -  hifi_user_nickname_paid_Icon
     */
    const val ENTRANCE_LOCATION_NICKNAME_PAID_ICON = "personal_nickname_paid_icon"




}
