/*
 * Wraps a single NetTrack as an audio queue item that the player can queue, play, cache and report
 * on. Most playback decisions are handed to CompositeQueueItemTemplate with this item passed in,
 * including quality, preview state, preload tasks, collect state, volume and server refresh.
 * Track-specific data is read directly from the track with empty-string, zero or null fallbacks,
 * such as vids, the preview window, notification text and lyrics. State is held in the track and
 * in mAudioEventContext, which fillAVEventContext sets. Risk handling works in steps:
 * needRequestShark decides whether a new shark result is needed, and updateSharkResult or
 * updateMCheckRiskInfo then write into track.riskInfo and report to the AV event context.
 */
package com.talrabex.biz.playing.player.queueitem.track

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.talrabex.biz.playing.lyrics.hasLyrics
import com.talrabex.music.common.arch.image.CommonUrlInfoFormat
import com.talrabex.music.common.arch.image.LunaImageSize
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.player.queueitem.CompositeQueueItemTemplate
import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.arch.util.json.toJson
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.entity.track.getAllArtistName
import com.talrabex.music.common.idl.entity.track.getLyricTranslationState
import com.talrabex.music.common.idl.entity.track.getLyricType
import com.talrabex.music.common.idl.entity.track.getTitle
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.unplayable
import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.player.queueitem.BasePlayable
import com.talrabex.music.common.idl.player.queueitem.RiskInfo
import com.talrabex.music.common.idl.player.queueitem.shark.SharkResult
import com.talrabex.music.common.idl.sync.CollectState
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.player.api.mediaplayer.LocalMediaSourceData
import com.talrabex.player.api.mediaplayer.VideoModelMediaSourceData
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.preload.BasePreloadTask
import com.talrabex.player.api.preload.PreloadTaskContext
import com.talrabex.player.api.quality.PlayQuality
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.VolumeInfo
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.TTVideoEngine
import io.reactivex.Single

@Keep
class TrackPlayable(
    @SerializedName("track")
    val track: NetTrack
) : BasePlayable() {

    /**
     * Stays null until fillAVEventContext runs, and getEventContext returns it as is.
     */
    @SerializedName("event_context")
    protected var mAudioEventContext: AudioEventContext? = null

    override fun canAddToPlayQueue(): Boolean {
        // Only tracks flagged unplayable are kept out of the queue; whether a given quality can
        // play is checked separately in canPlay.
        return !track.unplayable()
    }

    override fun canBeFirstQueueItem(playSource: PlaySource): Boolean {
        return true
    }

    override fun canPlay(quality: Quality): Boolean = CompositeQueueItemTemplate.canPlay(this, quality)

    override fun canSeek(): Boolean = true

    override fun clearAllVideoModelInfo() {
        track.playerInfo?.clearAllVideoModelInfo()
    }

    override fun clearEntitlementInfo() {
        track.clearEntitlementInfo()
    }

    /**
     * The track is cloned, then copyFrom brings over base-class state, then the event context
     * reference is assigned, so the copy and the original share one AudioEventContext object until
     * either calls fillAVEventContext.
     */
    override fun copy(): IQueueItem = TrackPlayable(track.clone()).also { target ->
        target.copyFrom(this)
        target.mAudioEventContext = this.mAudioEventContext
    }

    override fun enableCache(): Boolean = true

    override fun enableDash(): Boolean = false

    override fun enableNotificationLyricIcon(): Boolean = false

    /**
     * Equality goes only by the wrapped track, matching hashCode, so two items around equal tracks
     * are equal even when their event contexts or base state differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is TrackPlayable) false else {
            track == other.track
        }
    }

    override fun fillAVEventContext(fromEventContext: EventContext) {
        // Each call builds a new AudioEventContext and replaces the old reference instead of
        // changing the existing object.
        mAudioEventContext = AudioEventContext().apply {
            fillAvEventContext(this@TrackPlayable, fromEventContext)
        }
    }

    override val allVid: List<String>
        get() {
        // The full vid comes before the preview vid; a missing one is dropped, so the list holds
        // zero, one or two entries.
        val fullVid = track.playerInfo?.full?.videoModelInfo?.vid

        val previewVid = track.playerInfo?.preview?.videoModelInfo?.vid
        return listOf(fullVid, previewVid).filterNotNull()
    }

    override val artistIds: List<String>?
        get() {
        // Null when the track has no related info or artist list; null artists and artists without
        // an id are skipped.
        return track.relatedInfo?.artists?.mapNotNull {
            it?.id
        }
    }

    override fun getAsyncVideoModelMediaSourceData(playModeType: PlayModeType): Single<VideoModelMediaSourceData>? {
        return CompositeQueueItemTemplate.getAsyncVideoModelMediaSourceData(this, playModeType)
    }

    override fun getCacheInfo(quality: Quality, playModeType: PlayModeType): DataLoaderHelper.DataLoaderCacheInfo? {
        // playModeType is not used. The first video entry whose mQuality equals quality.serverKey
        // supplies the file hash for the engine's cache lookup, and the result is null when no
        // entry matches.
        return track.getVideoModelInfo()
            ?.videoModel
            ?.videoInfoList
            ?.firstOrNull {
                it.mQuality == quality.serverKey
            }
            ?.let {
                TTVideoEngine.getCacheInfo(it.mFileHash)
            }
    }

    override val cacheQueueItemType: String get() = getMediaType()

    override fun getCachedSize(playModeType: PlayModeType): Long {
        // The current play quality is resolved with isUsingDashSource, which is always false here.
        // The result is 0 when no quality resolves or no cache info exists for it.
        return getPlayQuality(playModeType, isUsingDashSource(playModeType))?.quality?.let { quality ->
            getCacheInfo(quality, playModeType)?.mCacheSizeFromZero ?: 0L
        } ?: 0L
    }

    override fun getCachedSize(quality: Quality, playModeType: PlayModeType): Long {
        return getCacheInfo(quality, playModeType)?.mCacheSizeFromZero ?: 0L
    }

    override fun getCandidatePlayQuality(playModeType: PlayModeType, isDashSource: Boolean): Quality? {
        return CompositeQueueItemTemplate.getCandidatePlayQuality(
            this,
            playModeType,
            isDashSource
        )
    }

    /**
     * An empty string stands in when the track has no action context.
     */
    override val checkActionContextJson: String get() = track.actionContext?.toJson() ?: ""

    override val collectState: CollectState
        get() {
        return CompositeQueueItemTemplate.getCollectState(this)
    }

    override val engineLogTag: String get() = getMediaType()

    override fun getEventContext(): EventContext? {
        return mAudioEventContext
    }

    override val groupType: GroupType get() = GroupType.TRACK

    override fun getLocalMediaSourceData(): LocalMediaSourceData? {
        return null
    }

    override val lyricTranslationState: Int?
        get() {
        return track.getLyricTranslationState()
    }

    override val lyricType: NetLyricType?
        get() {
        return track.getLyricType()
    }

    override fun getMediaSessionSubTitle(): String {
        return track.relatedInfo?.album?.name ?: ""
    }

    override fun getMediaType(): String {
        // netItemType falls back to TRACK when base info or item type is missing. The same string
        // also serves as cacheQueueItemType and engineLogTag.
        return netItemType.value
    }

    override val mediaVersion: String
        get() {
        return track.riskInfo?.version ?: ""
    }

    override val netItemType: NetItemName
        get() {
        return track.baseInfo?.itemType ?: NetItemName.TRACK
    }

    override fun getNotificationContent(): String {
        return track.getAllArtistName() ?: ""
    }

    override fun getNotificationCoverUrl(): String {
        // The cover is requested in the 480px format, and the result is an empty string when the
        // track has no cover URL.
        return track.displayInfo?.coverUrl?.getFormatUri(
            CommonUrlInfoFormat(LunaImageSize.Px480)
        ) ?: ""
    }

    override fun getPlayDuration(): Int {
        // Duration is in milliseconds, and 0 when base info or duration is missing.
        return track.baseInfo?.durationMs ?: 0
    }

    /**
     * enableAudioMode is ignored, so every track plays in DEFAULT mode.
     */
    override fun getPlayModeType(enableAudioMode: Boolean): PlayModeType = PlayModeType.DEFAULT

    override fun getPlayQuality(playModeType: PlayModeType, isDashSource: Boolean): PlayQuality? {
        return CompositeQueueItemTemplate.getPlayQuality(
            this,
            playModeType,
            isDashSource
        )
    }

    override fun getPlayStartTime(isPlayerPlay: Boolean): Int {
        return CompositeQueueItemTemplate.getPlayStartTime(this, isPlayerPlay)
    }

    override val playType: PlayType get() = PlayType.AUDIO

    override val playerMediaTag: PlayerMediaTag?
        get() {
        return null
    }

    override fun getPreviewDuration(): Int? {
        // The preview getters read the same playerInfo.preview.duration object and all return null
        // when the track has no preview.
        return track.playerInfo?.preview?.duration?.durationMs
    }

    override fun getPreviewEndTime(): Int? {
        return track.playerInfo?.preview?.duration?.endMs
    }

    override fun getPreviewStartTime(): Int? {
        return track.playerInfo?.preview?.duration?.startMs
    }

    override val queueItemId: String
        get() {
        // An empty string is returned when the track has no base info.
        return track.baseInfo?.id ?: ""
    }

    override fun getSyncVideoModelMediaSourceData(playModeType: PlayModeType): VideoModelMediaSourceData? {
        return CompositeQueueItemTemplate.getSyncVideoModelMediaSourceData(this, playModeType)
    }

    override fun getTitle(): CharSequence {
        return track.getTitle()
    }

    override fun getVid(mediaResType: MediaResType): String? {
        // The when covers every MediaResType. A track has no source for VIDEO_CLIP, so that case
        // yields null.
        return when (mediaResType) {
            MediaResType.FULL -> track.playerInfo?.full?.videoModelInfo?.vid
            MediaResType.PREVIEW -> track.playerInfo?.preview?.videoModelInfo?.vid
            MediaResType.VIDEO_CLIP -> null
        }
    }

    override fun getVideoModelInfo(playModeType: PlayModeType): VideoModelInfo? {
        // The same video model info is returned for every play mode.
        return track.getVideoModelInfo()
    }

    override fun getVideoSuperResolutionResult(isDashSource: Boolean): Int {
        return 99
    }

    override fun getVolumeInfo(quality: Quality?): VolumeInfo {
        return CompositeQueueItemTemplate.getVolumeInfo(this, quality)
    }

    override fun hasLyrics(): Boolean = track.hasLyrics()

    override fun hashCode(): Int {
        return track.hashCode()
    }

    override val isCandidatePreview: Boolean
        get() {
        return CompositeQueueItemTemplate.isCandidatePreview(this)
    }

    override fun isCollected(): Boolean {
        // Reading collectState asks CompositeQueueItemTemplate again on each access, so the result
        // reflects the current state.
        return collectState.isCollected
    }

    override val isPreview: Boolean
        get() {
        return CompositeQueueItemTemplate.isPreview(this)
    }

    override val isPreviewResOnly: Boolean
        get() {
        return CompositeQueueItemTemplate.isPreviewResOnly(this)
    }

    /**
     * Because this is always false, getCachedSize and quality lookups always take the non-dash
     * path.
     */
    override fun isUsingDashSource(playModeType: PlayModeType): Boolean = false

    override fun needRecordSessionBehavior(): Boolean {
        // Only a play source that is a BasePlaySource can turn on session recording; any other
        // source, or none, gives false.
        return (mPlaySource as? BasePlaySource)?.needRecordSessionBehavior() ?: false
    }

    override fun needReportPlayEvent(): Boolean = true

    /**
     * `?: return true` leaves the method early, so a missing riskInfo or expiry always asks for a
     * new result. Otherwise the expiry in seconds is compared with server milliseconds divided by
     * 1000. With expiry 1000 and server time 999500 ms, 1000 > 999, so the method returns false.
     * At 1000000 ms, 1000 > 1000 is false, so it returns true.
     */
    override fun needRequestShark(): Boolean {
        // Shark result stays valid while the server time (in seconds) is before its expiry.
        return ((track.riskInfo?.sharkExpiredAt ?: return true) > ServerTimeSynchronizer.getServerUTCMillis() / 1000).not()
    }

    override fun shouldRemoveNotification(): Boolean {
        return false
    }

    override fun toPreloadTask(context: PreloadTaskContext): BasePreloadTask<*>? {
        return CompositeQueueItemTemplate.toPreloadTask(this, context)
    }

    override fun toString(): String {
        return track.toString()
    }

    override fun updateMCheckRiskInfo(riskInfo: RiskInfo, mCheckLogId: String): Boolean {
        // The result is false when the track has no riskInfo, but the event context is filled with
        // the log id and risk result either way.
        val updated = track.riskInfo?.update(riskInfo) ?: false
        getAVEventContext(this)?.fillRiskInfo(mCheckLogId, riskInfo?.riskResult)
        return updated
    }

    override fun updateMediaByServer(): Single<Boolean>? {
        return CompositeQueueItemTemplate.updateMediaByServer(this)
    }

    override fun updateSharkResult(result: SharkResult) {
        // If the track has no riskInfo, both writes are skipped silently, yet the pre-risk info is
        // still reported to the event context.
        track.riskInfo?.riskResult = result.riskResult
        track.riskInfo?.sharkExpiredAt = result.sharkExpiredAt
        getAVEventContext(this)?.fillPreRiskInfo(result.sharkLogId, result.riskResult)
    }
}
