/*
 * Holds the common playback parameters for analytics events, extending EventContext with source,
 * queue, risk-check and playback-state fields. The fill methods set values from a queue item and
 * the context it was started from, from a PlaySource, and from risk-check results. update copies
 * every field between instances. writeToParcel and the Parcel constructor move the object across
 * process boundaries and must read fields in exactly the order they are written. Fields marked
 * Transient are skipped by Gson but are still parcelled and copied.
 */
package com.talrabex.music.common.arch.player.queueitem.tea

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import androidx.annotation.CallSuper
import com.talrabex.music.common.arch.util.toInt
import com.talrabex.music.common.idl.entity.risk.NetSharkStatus
import com.talrabex.music.common.idl.player.queueitem.IBaseQueueItem
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.tea.IQueueEventContextFiller
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.QueueItemDataSource
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayAction
import kotlin.jvm.Transient

/**
 * 播放公共参数
 */
open class BasicAVEventContext: EventContext, IQueueEventContextFiller {

    /**
     * Defaults to CLICK_PAGE. It is parcelled as its value, or an empty string when null, and read
     * back through PlayAction.of.
     */
    @SerializedName("play_action_type")
    var playActionType: PlayAction? = PlayAction.CLICK_PAGE
    @Transient
    var playSessionId: String? = ""
    @Transient
    var riskResult: Int? = NetSharkStatus.UNKNOWN.value
    /**
     * Unlike riskResult, this can become null when fillPreRiskInfo gets a null status.
     * writeToParcel then writes UNKNOWN's value, so after a parcel round trip it is never null.
     */
    @Transient
    var preRiskResult: Int? = NetSharkStatus.UNKNOWN.value

    @SerializedName("is_cached")
    var isCached: Int? = 0
    @SerializedName("from_page")
    var fromPage: Page? = null

    @SerializedName("from_group_id")
    var fromGroupId: String? = null

    @SerializedName("from_group_type")
    var fromGroupType: GroupType? = null

    /**
     * Set from whether the queue item's request type is ORIGIN. A null value is parcelled as -1.
     */
    @SerializedName("in_from_group")
    var inFromGroup: Int? = null

    @SerializedName("finish_status")
    var finishStatus: FinishStatus? = null

    @SerializedName("media_type")
    var mediaType: String? = null

    @Transient
    var mcheckLogId: String? = null
    @Transient
    var preMcheckLogId: String? = null

    @SerializedName("media_start_play_mode")
    var mediaStartPlayMode: String? = null

    @SerializedName("is_red_collected")
    var isRedCollected: Int? = null
    /**
     * Null count and index are both parcelled as -1, so a round trip turns null into -1.
     */
    @SerializedName("queue_play_count")
    var queuePlayCount: Int? = null
    @SerializedName("queue_play_index")
    var queuePlayIndex: Int? = null

    @SerializedName("play_reason")
    var playReason: String? = null

    /**
     * A null value is parcelled as 0, the same as isRedCollected and isCached.
     */
    @SerializedName("is_play_background")
    var isPlayBackground: Int? = null
    @SerializedName("pause_reason")
    var pauseReason: String? = null
    @SerializedName("media_tag_name")
    var mediaTagName: String? = null
    @SerializedName("from_request_id")
    var fromRequestId: String? = null

    /**
     * 播放来源
     */
    @SerializedName("data_source")
    var dataSource:String? = null

    /**
     * 缓存进度
     */
    @SerializedName("cached_duration")
    var cachedDuration: Int? = null

    /**
     * No-arg constructor used by newInstance.
     */
    constructor() : super()

    /**
     * Scene, search, channel and the from* fields come from fromEventContext, the context playback
     * was started in. groupId, groupType and requestId describe the queue item itself, and a null
     * request id becomes "". mediaTagName is overwritten with null unless queueItem is an
     * IPlayable with a media tag.
     */
    fun fillAvEventContext (queueItem: IBaseQueueItem, fromEventContext: EventContext) {
        sceneName = fromEventContext.sceneName
        subSceneName = fromEventContext.subSceneName

        fromPage = fromEventContext.page
        fromGroupId = fromEventContext.groupId
        fromGroupType = fromEventContext.groupType
        fromRequestId = fromEventContext.requestId
        searchId = fromEventContext.searchId
        searchSessionId = fromEventContext.searchSessionId

        groupId = queueItem.queueItemId
        groupType = queueItem.groupType
        requestId = queueItem.requestId ?: ""
        inFromGroup = (queueItem.requestType == PlayerRequestType.ORIGIN).toInt()
        searchMethod = fromEventContext.searchMethod
        channel = fromEventContext.channel
        mediaTagName = (queueItem as? IPlayable)?.playerMediaTag?.name
    }

    /**
     * Stores status?.value directly, so a null status leaves preRiskResult null rather than
     * UNKNOWN.
     */
    fun fillPreRiskInfo (preMcheckLogId: String?, status: NetSharkStatus?) {
        this.preRiskResult = status?.value
        this.preMcheckLogId = preMcheckLogId
    }

    /**
     * When source is null, dataSource falls back to OTHER's value.
     */
    override fun fillQueueEventContext(playSource: PlaySource, source: QueueItemDataSource?) {
        queueType = playSource.getQueueType()
        subQueueType = playSource.getSubQueueType()
        dataSource = source?.value ?: QueueItemDataSource.OTHER.value
    }

    /**
     * A null status is stored as UNKNOWN's value, so riskResult stays non-null here.
     */
    fun fillRiskInfo (mcheckLogId: String?, status: NetSharkStatus?) {
        riskResult = (status ?: NetSharkStatus.UNKNOWN).value
        this.mcheckLogId = mcheckLogId
    }

    /**
     * Clears only the current risk result. The pre-risk fields set by fillPreRiskInfo are kept.
     */
    fun resetRiskInfo () {
        mcheckLogId = null
        riskResult = NetSharkStatus.UNKNOWN.value
    }

    /**
     * The base fields are always copied first. The fields below are copied only when eventContext
     * is a BasicAVEventContext; otherwise the method returns after the base copy. A new field has
     * to be added here, in writeToParcel and in the Parcel constructor.
     */
    override fun update(eventContext: EventContext) {
        super.update(eventContext)
        val from = eventContext as? BasicAVEventContext ?: return
        fromPage = from.fromPage
        fromGroupId = from.fromGroupId
        fromGroupType = from.fromGroupType
        playActionType = from.playActionType
        playSessionId = from.playSessionId
        inFromGroup = from.inFromGroup
        finishStatus = from.finishStatus
        mediaType = from.mediaType
        mcheckLogId = from.mcheckLogId
        riskResult = from.riskResult
        preMcheckLogId = from.preMcheckLogId
        preRiskResult = from.preRiskResult
        mediaStartPlayMode = from.mediaStartPlayMode
        isRedCollected = from.isRedCollected
        queuePlayCount = from.queuePlayCount
        queuePlayIndex = from.queuePlayIndex
        playReason = from.playReason
        isPlayBackground = from.isPlayBackground
        pauseReason = from.pauseReason
        mediaTagName = from.mediaTagName
        fromRequestId = from.fromRequestId
        isCached = from.isCached

        dataSource = from.dataSource
        cachedDuration = from.cachedDuration
    }

    override fun newInstance(): EventContext {
        return BasicAVEventContext()
    }

    /**
     * Subclasses must call this so the base state is written first. The fields follow in a fixed
     * order that the Parcel constructor reads back one to one.
     */
    @CallSuper
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(fromPage?.name)
        parcel.writeString(fromGroupId)
        parcel.writeString(fromGroupType?.value)
        parcel.writeString(playActionType?.value ?: "")
        parcel.writeString(playSessionId)
        // Nullable ints are written with fallback values: -1 for inFromGroup and the queue
        // counters, 0 for flags and cachedDuration, and UNKNOWN for risk results.
        parcel.writeInt(inFromGroup ?: -1)
        parcel.writeString(finishStatus?.label ?: "")
        parcel.writeString(mediaType)
        parcel.writeString(mcheckLogId)
        parcel.writeInt(riskResult ?: NetSharkStatus.UNKNOWN.value)
        parcel.writeString(preMcheckLogId)
        parcel.writeInt(preRiskResult ?: NetSharkStatus.UNKNOWN.value)
        parcel.writeString(mediaStartPlayMode)
        parcel.writeInt(isRedCollected ?: 0)
        parcel.writeInt (queuePlayCount ?: -1)
        parcel.writeInt (queuePlayIndex ?: -1)
        parcel.writeString (playReason)
        parcel.writeInt (isPlayBackground ?: 0)
        parcel.writeString (pauseReason)
        parcel.writeString (mediaTagName)
        parcel.writeString (fromRequestId)
        parcel.writeInt(isCached ?: 0)

        parcel.writeString(dataSource)
        parcel.writeInt(cachedDuration ?: 0)
    }

    /**
     * Reads in the same order as writeToParcel. Null strings for fromPage and fromGroupType come
     * back as Page("") and GroupType(""), and null fromGroupId and playSessionId come back as "".
     * All int fields are non-null after reading.
     */
    constructor (parcel: Parcel): super(parcel) {
        fromPage = Page(parcel.readString() ?: "")
        fromGroupId = parcel.readString() ?: ""
        fromGroupType = GroupType(parcel.readString() ?: "")
        playActionType = PlayAction.of (parcel.readString() ?: "")
        playSessionId = parcel.readString() ?: ""
        inFromGroup = parcel.readInt()
        finishStatus = FinishStatus.from (parcel.readString() ?: "")
        mediaType = parcel.readString()
        mcheckLogId = parcel.readString()
        riskResult = parcel.readInt()
        preMcheckLogId = parcel.readString()
        preRiskResult = parcel.readInt()
        mediaStartPlayMode = parcel.readString()
        isRedCollected = parcel.readInt()
        queuePlayCount = parcel.readInt()
        queuePlayIndex = parcel.readInt()
        playReason = parcel.readString()
        isPlayBackground = parcel.readInt()
        pauseReason = parcel.readString()
        mediaTagName = parcel.readString()
        fromRequestId = parcel.readString()
        isCached = parcel.readInt()
        dataSource = parcel.readString()
        cachedDuration = parcel.readInt()
    }

    /**
     * Shows only scene, group type and group id, not the playback fields.
     */
    override fun toString (): String {
        return "scene: $sceneName, group_type: $groupType, group_id: $groupId"
    }
}
