/*
 * Defines the common payload of playback business events, which Gson serializes under the
 * snake_case keys in @SerializedName. The constructor turns the quality objects into strings and
 * stores the bitrate and group id. Callers then copy per-queue-item state in through
 * fillBizQueueItemEventContext and set the other nullable fields directly before the event is
 * reported. Any field that is never set stays null in the payload.
 */
package com.talrabex.biz.player.tea.biz

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.BasePlayingEvent
import com.talrabex.music.common.idl.tea.GroupSubtype
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.tea.PlayAction
import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext

/**
 * Subclasses pass a fixed event name up to BasePlayingEvent. groupId defaults to null when a
 * subclass leaves it out.
 */
abstract class BasePlayingBizEvent(
    name: String,
    tmpUerSelectedQuality: UserSelectedQuality?,
    tmpPlayQuality: Quality?,
    playBitrate: Int?,
    groupId: String? = null
) : BasePlayingEvent(name) {
    @SerializedName("play_session_id")
    var playSessionId: String? = null

    // 红心歌曲
    @SerializedName("is_red_collected")
    var isRedCollected: Int? = null

    @SerializedName("sub_type")
    var subType: String? = null

    // 播放队列类型
    @SerializedName("sub_queue_type")
    var subQueueType: String? = null

    // 是否是缓存的音频
    @SerializedName("is_cached")
    var isCached: Int? = null

    @SerializedName("media_start_play_mode")
    var mediaStartPlayMode: String? = null

    @SerializedName("media_tag_name")
    var mediaTagName: String? = null

    @SerializedName("user_selected_quality")
    var userSelectedQuality: String? = null

    @SerializedName("play_action_type")
    var playActionType: PlayAction? = null

    // 实际播放的音质
    @SerializedName("play_quality")
    var playQuality: String? = null

    // 歌曲实际的播放码率
    @SerializedName("play_bitrate")
    var playBitrate: Int? = null

    @SerializedName("volume")
    var volume: Float? = null

    // 来源分组的id
    @SerializedName("from_group_id")
    var fromGroupId: String? = null

    // 来源分组的group_type
    @SerializedName("from_group_type")
    var fromGroupType: GroupType? = null

    // 来源分组的group_sub_type
    @SerializedName("from_group_subtype")
    var fromGroupSubtype: GroupSubtype? = null

    // 歌曲是否在来源分组里
    @SerializedName("in_from_group")
    var inFromGroup: Int? = null

    // 搜索query
    @SerializedName("search_query")
    var searchQuery: String? = null

    @SerializedName("feed_session_id")
    var feedSessionId: String? = null

    @SerializedName("request_type")
    var requestType: String? = null

    @SerializedName("reco_session_id")
    var recoSessionId: String? = null

    companion object {
        const val PLAY_ACTION_TYPE = "play_action_type"
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block runs after the
     * property initializers above it and replaces their null defaults. If it were moved above
     * those declarations, each later "= null" would wipe the value it sets.
     */
    init {
        // The this. prefix is needed because the constructor parameter with the same name shadows
        // the property.
        this.playBitrate = playBitrate
        this.groupId = groupId
        // A null quality object gives a null string; for example, a null tmpPlayQuality leaves
        // playQuality null.
        this.userSelectedQuality = tmpUerSelectedQuality?.label
        this.playQuality = tmpPlayQuality?.serverKey
    }

    /**
     * Overwrites nine fields with whatever the context holds, so a value assigned earlier to one
     * of them is lost. Fields the context does not carry, such as volume or the from_group ones,
     * keep their current values, so the order of this call and direct assignments matters.
     */
    fun fillBizQueueItemEventContext(context: BizQueueItemEventContext) {
        playSessionId = context.playSessionId
        isRedCollected = context.isRedCollected
        queuePlayCount = context.queuePlayCount
        queuePlayIndex = context.queuePlayIndex
        mediaStartPlayMode = context.mediaStartPlayMode
        playReason = context.playReason
        pauseReason = context.pauseReason
        mediaTagName = context.mediaTagName
        playActionType = context.playActionType
    }
}
