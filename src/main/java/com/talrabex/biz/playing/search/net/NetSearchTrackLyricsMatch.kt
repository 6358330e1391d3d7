/*
 * Carries a lyric snippet and the start and end indices of its highlighted match as Gson reads
 * them; any of the three may be null.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class NetSearchTrackLyricsMatch {
    /**
     * 列表页: 歌词高亮起始索引
     */
    @SerializedName("match_start_index")
    var matchStartIndex: Long? = null
        private set

    /**
     * 列表页: 歌词高亮结束索引
     */
    @SerializedName("match_end_index")
    var matchEndIndex: Long? = null
        private set

    /**
     * 列表页: 歌词高亮内容
     */
    @SerializedName("snippet")
    var snippet: String? = null
        private set
}
