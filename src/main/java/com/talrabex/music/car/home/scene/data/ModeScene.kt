/*
 * Turns a feed item into a play scene. Report fields and the sub-type come from the item, and
 * missing values become empty strings. Equality and hash go through reportInfo, which compares
 * only groupId. Two scenes with the same item id are therefore equal even when their request ids
 * differ.
 */
package com.talrabex.music.car.home.scene.data

import com.talrabex.music.car.home.scene.ext.obtainPlaySource
import com.talrabex.music.common.idl.entity.feed.NetFeedItem
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.souce.PlaySource

class ModeScene(private val item: NetFeedItem, requestId: String) : IPlayScene {

    /**
     * view and groupType both take the item's type value.
     */
    override val reportInfo = SceneReportInfo(
        view = item.type?.value ?: "",
        groupId = item.id ?: "",
        groupType = item.type?.value ?: "",
        requestId = requestId
    )

    override val subType = item.entity?.feedMode?.sceneMode?.subQueueType ?: ""

    override fun equals(other: Any?): Boolean {
        if (other === null) return false
        return other is ModeScene && this.reportInfo == other.reportInfo
    }

    override fun hashCode() = reportInfo.hashCode()

    override fun obtainPlaySource(eventContext: EventContext): PlaySource {
        return item.obtainPlaySource(eventContext)
    }

    override fun toString(): String {
        return reportInfo.toString()
    }
}
