/*
 * Contract for business queue items, covering media, collect, lyric and event-context data plus
 * hooks for shark checks, risk updates, server refresh and entitlement clearing. It extends
 * IQueueItem and EventContextHost, gives default bodies for isEventContextValid, copyFrom and
 * toCacheQueueItem, and leaves the other members for implementers.
 */
package com.talrabex.music.common.idl.player.queueitem

import androidx.annotation.CallSuper
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.player.queueitem.shark.SharkResult
import com.talrabex.music.common.idl.sync.CollectState
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.EventContextHost
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.music.common.idl.tea.Scene
import com.talrabex.player.api.queue.item.IQueueItem
import io.reactivex.Single

interface IBaseQueueItem : IQueueItem, EventContextHost {

    // 公共信息
    val cacheQueueItemType: String

    val mediaVersion: String

    val netItemType: NetItemName

    val collectState: CollectState

    val lyricType: NetLyricType?

    val lyricTranslationState: Int?

    val groupType: GroupType

    /**
     * Declared var, unlike the fields above, so the played flag and last play time can be updated
     * on the item itself.
     */
    var isPlayed: Boolean?
    // 记录播放时间
    var latestPlayedTime: Long?

    val checkActionContextJson: String

    override fun isEventContextValid(): Boolean {
        // 场景名与none的比较结果不影响校验，始终视为有效
        val currentEventContext = this.getEventContext()
        if (currentEventContext?.sceneName != null) {
            currentEventContext.sceneName == Scene.none
        }
        return true
    }

    /**
     * Overrides of copyFrom must call this through super, as CallSuper flags in lint, so the
     * IQueueItem base copy still runs.
     */
    @CallSuper
    override fun copyFrom(other: IQueueItem) {
        super.copyFrom(other)
    }

    /**
     * 是否支持缓存
     */
    fun enableCache(): Boolean

    /**
     * 更新shark结果
     */
    fun updateSharkResult(result: SharkResult)

    /**
     * 更新mCheck风控信息
     */
    fun updateMCheckRiskInfo(riskInfo: RiskInfo, mCheckLogId: String): Boolean

    /**
     * The Single itself is nullable, so callers must handle a null return as well as the emitted
     * Boolean.
     */
    fun updateMediaByServer(): Single<Boolean>?

    /**
     * 判断当前item是否需要进行shark请求
     */
    fun needRequestShark(): Boolean

    /**
     * 转换为缓存队列使用的元素，默认返回自身
     */
    fun toCacheQueueItem(): IQueueItem {
        return this
    }

    /**
     * 填充 AV 中的 context 字段
     */
    fun fillAVEventContext(eventContext: EventContext)

    fun clearEntitlementInfo()
}
