package com.talrabex.biz.playing.feedmode

import annotation.JsonName

class NetFeedModeRespData {

    /**
     * Starts as null, so callers must tell a missing list from an empty one.
     */
    @JsonName("feed_mode_block")
    val feedModeBlock: List<NetFeedModeBlock>? = null

}
