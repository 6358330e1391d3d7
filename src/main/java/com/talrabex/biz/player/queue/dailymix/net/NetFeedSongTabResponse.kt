package com.talrabex.biz.player.queue.dailymix.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * data defaults to null and has no public setter; check it before use.
 */
class NetFeedSongTabResponse : BaseNetResponse() {
    @c_2("data")
    var data: NetFeedSongTabRespData? = null
        private set
}
