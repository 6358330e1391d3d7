/*
 * Lists the related-recommendation scenes with the wire strings the server expects.
 */
package com.talrabex.biz.player.queue.related.net

/**
 * 相关推荐场景
 * */
enum class NetRelatedScene(val value: String) {

    /**
     * 搜索场景
     * */
    SEARCH("search"),

    /**
     * 单曲相关推荐
     * */
    TRACK_RELEVANT("track_relevant");


    companion object {
        /**
         * Matches by wire string; null or unknown input returns null instead of throwing.
         */
        fun of(value: String?): NetRelatedScene? {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }
            return null
        }
    }
}
