package com.talrabex.music.biz.common.api.collect.tea

/**
 * 收藏埋点名字
 * **/
object CollectEventName {

    /**
     * 收藏事件
     * */
    const val GROUP_COLLECT = "group_collect"

    /**
     * 取消收藏事件
     * */
    const val GROUP_CANCEL_COLLECT = "group_cancel_collect"
}
