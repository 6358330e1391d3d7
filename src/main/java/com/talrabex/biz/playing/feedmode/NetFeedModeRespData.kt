/*
 * Gson-mapped feed-mode response body; the block list may be null.
 */
package com.talrabex.biz.playing.feedmode

import com.google.gson.annotations.SerializedName

class NetFeedModeRespData {

    @SerializedName("feed_mode_block")
    val feedModeBlock: List<NetFeedModeBlock>? = null

}
