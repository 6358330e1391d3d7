/*
 * Collects playback performance data for the current queue item of one player subtype into a
 * single AVPerformanceEventContext. A listener that is added in onRegister and removed in
 * onUnRegister drives the flow. A queue-item change builds a fresh context from the playable, and
 * the later start, stop, will-play, will-pause, effect-change and render-start callbacks fill
 * fields on that same object. Render start copies codec, bitrate, quality, cache and size details
 * from the player's AVInfo. Readers get the object through eventContext, which refreshes the queue
 * name and play action type on every read.
 */
package com.talrabex.player.impl.tea.performance.av.context

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.cache.AVCacheType
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.model.AVMediaType
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.CodecFormat
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext
import com.talrabex.player.api.tea.queueitem.performance.IAVPerformanceEventContextDelegate
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.api.ttmediaplayer.encodedUserTag
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.tea.isPreviewForLog
import com.talrabex.player.impl.tea.audio.prepared.IPlayableStateDelegate
import com.talrabex.player.impl.util.toInt
import com.talrabex.player.impl.util.CpuInfoUtils

/**
 * Description: 听歌打点用的MediaContext
 */
class AVPerformanceEventContextDelegate(private val mPlayerSubType: PlayerSubType) :
    BasePlayerControllerService(), IAVPerformanceEventContextDelegate {

    companion object {
        private const val TAG = "AVPerformanceEventContextDelegate"
    }

    private val mHostLogger: HostLogger = HostLogger("playTea", TAG)

    /**
     * Context for the current item. It stays null until a queue-item change supplies a playable,
     * so every listener callback writes to it only when it is non-null.
     */
    private var mEventContext: AVPerformanceEventContext? = null
    /**
     * Counts start events since the last play-source change. It keeps counting across item changes
     * within the same source.
     */
    private var mQueuePlayCount: Int = 0

    private var mCurrentPlayable: IPlayable? = null

    private val mPlayerListener: IPlayerListener = object : IPlayerListener {

        override fun onCurrentQueueItemChanged(playItem: IQueueItem?) {
            // This runs before mCurrentPlayable is reassigned, so mCurrentPlayable still refers to
            // the previous item while the new context is built.
            handleCurrentPlayableChanged(playItem?.asPlayable())
            mCurrentPlayable = playItem?.asPlayable()
        }

        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            when (state) {
                PlaybackState.PLAYBACK_STATE_START -> {
                    mEventContext?.apply {
                        // Post-increment stores the value before adding one: the first start after
                        // a source change records 0, and the second records 1.
                        queuePlayCount = mQueuePlayCount++
                        queuePlayIndex = playerController?.currentIndex ?: 0
                    }
                }
                PlaybackState.PLAYBACK_STATE_STOPPED -> {
                    mEventContext?.apply {
                        // The super-resolution result is read when playback stops, not at render
                        // start, so it reflects the state at the end of playback.
                        val avInfo = playerController?.getAVInfo(mPlayerSubType)
                        isSuperResolution = avInfo?.isSuperResolution.toInt(0)
                        srResult = avInfo?.srResult
                    }
                }
                else -> {}
            }
        }

        override fun onPlaySourceChanged(playSource: PlaySource, changeAction: Boolean) {
            // After this reset, the next start records queuePlayCount 0 for the new source.
            mQueuePlayCount = 0
        }

        override fun onWillPlay(playable: IPlayable, playReason: PlayReason) {
            mEventContext?.apply {
                // Each call overwrites the field, so only the latest play reason for the item is
                // kept.
                this.playReason = playReason.reason
            }
        }

        override fun onWillPause(playable: IPlayable, pauseReason: PauseReason) {
            mEventContext?.apply {
                // Like playReason, only the latest pause value is kept.
                this.pauseReason = pauseReason.overOperation
            }
        }

        override fun onAudioEffectChange(playable: IPlayable?, priorConfig: EffectConfigData?, newConfig: EffectConfigData?) {
            mEventContext?.apply {
                // A null newConfig clears playEffect. Render start later overwrites this field
                // with the controller's current effect key.
                playEffect = newConfig?.key
            }
        }

        override fun onRenderStart(playable: IPlayable) {
            handleRenderStart(playable)
        }
    }

    /**
     * Reading this property changes the shared context, because queueName and playActionType are
     * re-fetched on every access. It returns null when no item context exists.
     */
    override val eventContext: AVPerformanceEventContext? get() {
        mEventContext?.let {
            it.queueName = playerController?.playSource?.getQueueName()
            it.playActionType = getService(IPlayableStateDelegate::class.java)?.getQueueItemEventContext()?.playActionType
        }
        return mEventContext
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // The listener is attached only if playerController is available at registration;
        // otherwise the delegate receives no callbacks.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        // Detaches the same listener instance that onRegister added.
        playerController?.removePlayerListener(mPlayerListener)
        super.onUnRegister()
    }

    /**
     * Scales the player duration by the fraction of the media already cached before play. For
     * example, a cache of 250000 with a mediaSize of 1000000 gives 0.25, and a duration of 200000
     * then yields 50000. The result is in the same units as playerController.duration.
     */
    private fun AVInfo.getCachedDuration(): Int? {
        val cacheSize = cacheSizeBeforePlay
        // A mediaSize of zero or below gives null, which avoids dividing by zero.
        val mediaSizeConverted = mediaSize.takeIf { it > 0 }

        val cachedDuration: Float? = mediaSizeConverted?.let {
            cacheSize.toFloat() / mediaSizeConverted
        }
        // The first let only gates on cachedDuration being non-null. The result is null when there
        // is no controller.
        return cachedDuration?.let { playerController?.duration }?.let { it * cachedDuration }?.toInt()
    }

    /**
     * Picks the audio or video codec id according to mediaType. Any other type, or a null AVInfo,
     * gives null.
     */
    private fun getCodecFormat(avInfo: AVInfo?) =
        when (avInfo?.mediaType) {
            AVMediaType.MEDIA_AUDIO -> avInfo.audioCodecId
            AVMediaType.MEDIA_VIDEO -> avInfo.videoCodecId
            else -> null
        }?.let {
            CodecFormat.of(it)
        }

    /**
     * Maps videoCodecType 2 to 1 and every other value to 0. A missing AVInfo or codec type stays
     * null.
     */
    private fun getHardwareDecode(avInfo: AVInfo?) =
        avInfo?.videoCodecType?.let { videoCodecType ->
            if (videoCodecType == 2) 1 else 0
        }

    /**
     * Uses the same media-type choice as getCodecFormat, applied to the codec profile.
     */
    private fun getCodecProfile(avInfo: AVInfo?) =
        when (avInfo?.mediaType) {
            AVMediaType.MEDIA_AUDIO -> avInfo.audioCodecProfile
            AVMediaType.MEDIA_VIDEO -> avInfo.videoCodecProfile
            else -> null
        }

    private fun handleCurrentPlayableChanged(playItem: IPlayable?) {
        // Replaces the previous item's context with a new object. A null or non-playable item
        // leaves it null, so later callbacks do nothing until the next change.
        mEventContext = playItem?.getAVPerformanceEventContext(mPlayerSubType)
        // The session id is captured once, when the item changes, and is not refreshed by
        // eventContext.
        mEventContext?.playSessionId = getService(IPlayableStateDelegate::class.java)?.getQueueItemEventContext()?.playSessionId
    }

    private fun handleRenderStart(playItem: IPlayable) {
        CpuInfoUtils.markCpuUsage(true)

        // AVInfo and the effect key are read once, and every field below comes from this single
        // snapshot.
        val avInfo = playerController?.getAVInfo(mPlayerSubType)
        val effectKey = playerController?.audioEffect?.key
        mEventContext?.let { mediaContext ->
            mediaContext.codecFormat = getCodecFormat(avInfo)
            mediaContext.isHardwareDecode = getHardwareDecode(avInfo)
            mediaContext.codecProfile = getCodecProfile(avInfo)
            // Converts to thousands with integer division, so a playBitrate of 320000 becomes 320.
            mediaContext.playBitrate = avInfo?.playBitrate?.toInt()?.div(1000)
            mediaContext.videoModelBitrate = avInfo?.usedVideoInfo?.mBitrate?.div(1000)
            mediaContext.userSelectedQuality = avInfo?.userSelectedQuality?.label
            mediaContext.playQuality = avInfo?.playQuality?.serverKey
            mediaContext.targetQuality = avInfo?.targetQuality?.serverKey
            mediaContext.encodedUserTag = avInfo?.usedVideoInfo?.encodedUserTag
            mediaContext.playerInfoStatus = PlayerInfoStatus.of(avInfo?.playerInfoStatus)
            mediaContext.isVidDegradePlay = avInfo?.isVidDegradePlay.toInt(0)
            // Overwrites the mediaDuration set at creation with the controller's duration. Integer
            // division makes 215400 become 215.
            mediaContext.mediaDuration = playerController?.run { duration / 1000 }
            // Missing cache data is recorded as UNKNOWN and 0 rather than null, unlike most other
            // fields.
            mediaContext.cacheType = avInfo?.cacheType ?: AVCacheType.UNKNOWN
            mediaContext.cacheSizeBeforePlay = avInfo?.cacheSizeBeforePlay ?: 0
            mediaContext.mediaSize = avInfo?.mediaSize ?: 0
            mediaContext.preloadQuality = avInfo?.preloadQuality?.serverKey
            mediaContext.preloadQualityDisableType = avInfo?.preloadQualityDisableType
            mediaContext.isPreview = playItem.isPreviewForLog(avInfo?.mediaResType)
            mediaContext.isPreRender = avInfo?.isPreRender.toInt(0)
            mediaContext.width = avInfo?.width
            mediaContext.height = avInfo?.height
            mediaContext.videoFps = avInfo?.videoFps
            mediaContext.videoModelType = avInfo?.mediaResType?.desc
            mediaContext.isDashSource = avInfo?.isDash.toInt(0)
            mediaContext.playerSubType = mPlayerSubType
            mediaContext.mediaTagName = avInfo?.mediaTag?.name
            // Overwrites any value set by onAudioEffectChange with the effect active at render
            // start.
            mediaContext.playEffect = effectKey
            mediaContext.cachedDuration = avInfo?.getCachedDuration()
            // The message is built inside a lambda passed to the logger.
            mHostLogger.i {
                "AVPerformanceEventContextDelegate -> handleRenderStart, codecFormat: ${mediaContext.codecFormat}, " +
                        "isHardwareDecode: ${mediaContext.isHardwareDecode}, " +
                        "codecProfile: ${mediaContext.codecProfile}, playBitrate: ${mediaContext.playBitrate}, " +
                        "videoModelBitrate: ${mediaContext.videoModelBitrate}, " +
                        "userSelectedQuality: ${mediaContext.userSelectedQuality}, " +
                        "playQuality: ${mediaContext.playQuality}, " +
                        "playerInfoStatus: ${mediaContext.playerInfoStatus}, " +
                        "isVidDegradePlay: ${mediaContext.isVidDegradePlay}, " +
                        "cacheType: ${mediaContext.cacheType}, " +
                        "cacheSizeBeforePlay: ${mediaContext.cacheSizeBeforePlay}, " +
                        "mediaSize: ${mediaContext.mediaSize}, " +
                        "preloadQuality: ${mediaContext.preloadQuality}, " +
                        "preloadQualityDisableType: ${mediaContext.preloadQualityDisableType}, " +
                        "isPreview: ${mediaContext.isPreview}, " +
                        "isPreRender: ${mediaContext.isPreRender}, " +
                        "width: ${mediaContext.width}, " +
                        "height: ${mediaContext.height}, " +
                        "videoFps: ${mediaContext.videoFps}, " +
                        "videoModelType: ${mediaContext.videoModelType}, " +
                        "mediaTagName: ${mediaContext.mediaTagName}, " +
                        "playEffect: ${mediaContext.playEffect}" +
                        ",cachedDuration: ${mediaContext.cachedDuration}"
            }
        }
    }


    /**
     * Builds the initial context from the playable's own data. AVInfo-based fields stay unset
     * until render start.
     */
    private fun IPlayable.getAVPerformanceEventContext(playerSubType: PlayerSubType): AVPerformanceEventContext {
        val playSource = playSource
        val playDuration = playDuration
        return AVPerformanceEventContext().apply {
            vid = getVid(MediaResType.FULL)
            clipVid = getVid(MediaResType.VIDEO_CLIP)
            queueId = playSource.rawId
            queueType = playSource.getQueueType()
            queueName = playSource.getQueueName()
            subQueueType = playSource.getSubQueueType()
            // Integer division by 1000, so a playDuration of 180999 becomes 180.
            mediaDuration = playDuration / 1000
            this.playerSubType = playerSubType
            mediaTagName = playerMediaTag?.name
        }
    }
}
