/*
 * Named RequestType values that tag where queue data came from: raw, inserted or smart
 * recommendation.
 */
package com.talrabex.music.common.idl.player.queueitem

import com.talrabex.player.api.queue.item.RequestType

object PlayerRequestType {
    /**
     * 最原始的数据，意味着数据直接下来没作任何处理。
     */
    val ORIGIN = RequestType("origin")

    /**
     * 处理，添加了一些数据
     */
    val INSERTED = RequestType("inserted")

    /**
     * 智能推荐场景下的数据
     */
    val RECOMMEND = RequestType("recommend")
}
