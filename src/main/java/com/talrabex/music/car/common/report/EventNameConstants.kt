package com.talrabex.music.car.common.report

/**
 * 事件常量
 */
object EventNameConstants {
    /**
     * 页面统计
     */
    const val EVENT_PAGE_STATUS = "page_status"

    /**
     * 商业化入口点击
     */
    const val EVENT_COMMERCIAL_ENTRY_CLICK = "commercial_entry_click"

    /**
     * 商业化入口展现
     */
    const val EVENT_COMMERCIAL_ENTRY_SHOW = "commercial_entry_show"

    /**
     * 浮层点击
     */
    const val EVENT_POP_CONFIRM = "pop_confirm"

    /**
     * 组件点击：
     */
    const val EVENT_GROUP_CLICK = "group_click"

    /**
     * 停留页面
     */
    const val EVENT_STAY_PAGE = "stay_page"

    /**
     * 浮层展现
     */
    const val EVENT_POP_UP_SHOW = "pop_up_show"

    /**
     * 播单关闭
     */
    const val EVENT_ACTION_SHEET_CLOSE = "action_sheet_close"

    /**
     * 播单展现
     */
    const val EVENT_ACTION_SHEET_SHOW = "action_sheet_show"

    /**
     * 面板展现
     */
    const val EVENT_ACTION_PANEL_SHOW = "action_panel_show"

    /**
     * 播放列表内删除
     */
    const val EVENT_DELETE_FROM_PLAYLIST = "delete_from_playlist"

    /**
     * 搜索点击
     */
    const val EVENT_SEARCH_CLICK_SEARCH = "click_search"

    /**
     * 搜索结果
     */
    const val EVENT_SEARCH_RESULT = "search_result"

    /**
     * 搜索结果点击
     */
    const val EVENT_SEARCH_RESULT_CLICK = "search_result_click"

    /**
     * 搜索结果展示
     */
    const val EVENT_SEARCH_RESULT_SHOW = "search_result_show"

    /**
     * 搜索框点击
     */
    const val EVENT_BEGIN_CLICK_SEARCH = "begin_click_search"

    /**
     * 搜索板块展示
     */
    const val EVENT_SEARCH_SECTION_SHOW = "search_section_show"

    /**
     * 热搜词条展示
     */
    const val EVENT_SEARCH_TRENDING_WORDS_SHOW = "trending_words_show"

    /**
     * 热搜词条点击
     */
    const val EVENT_SEARCH_TRENDING_WORDS_CLICK = "trending_words_click"

    /**
     * 消息触达入口展示
     */
    const val EVENT_MESSAGE_REACH_SHOW = "message_reach_show"

    /**
     * 消息触达入口关闭
     */
    const val EVENT_MESSAGE_REACH_CLOSE = "message_reach_close"

    /**
     * 场景模式页面视图切换
     */
    const val EVENT_SCENE_VIEW_SWITCH = "view_switch"

    /**
     * tab切换
     */
    const val EVENT_TAB_SWITCH = "tab_switch"

    /**
     * 视图点击
     */
    const val EVENT_VIEW_CLICK = "view_click"

    /**
     * 视图展现
     */
    const val EVENT_VIEW_SHOW = "view_show"

    /**
     * 客户端上报
     */
    const val EVENT_CLIENT_SHOW = "client_show"

    /**
     * 轻提示展示
     */
    const val EVENT_TOAST_SHOW = "toast_show"
}
