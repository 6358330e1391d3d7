package com.talrabex.biz.playing.search.net

import json.JsonName

class NetSearchTrackLyricsMatch {
    /**
     * 列表页: 歌词高亮起始索引
     */
    @JsonName("match_start_index")
    var matchStartIndex: Long? = null
        /**
         * Indices are nullable Longs; using them as String positions needs a null check and
         * toInt().
         */
        private set

    /**
     * 列表页: 歌词高亮结束索引
     */
    @JsonName("match_end_index")
    var matchEndIndex: Long? = null
        private set

    /**
     * 列表页: 歌词高亮内容
     */
    @JsonName("snippet")
    var snippet: String? = null
        private set
}
