/*
 * Keeps one default media player per bid in a map, plus a single prerender player slot shared
 * across bids, and builds every player with the same engine and player configuration. A prerender
 * player is reused for an equal playable or replaced otherwise. It can later be promoted to a
 * bid's default through setPreRenderMediaPlayerToDefault; if it is discarded instead, it is
 * destroyed and the discard reason is sent to the registered build listeners. Collaborate players
 * are built under a freshly generated bid and wrapped with the source bid's queue, thread executor
 * and player type. onUnRegister tears down the prerender player first, then unregisters and
 * forgets every default player.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.mediaplayer.InternalMediaPlayerListener
import com.talrabex.player.api.mediaplayer.config.getEngineConfigsService
import com.talrabex.player.api.mediaplayer.config.getPlayerMultiDirConfigService
import com.talrabex.player.api.mediaplayer.superresolution.getSuperResolutionConfigService
import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.service.IPlayerControllerService
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.prerender.PreRenderDiscardReason
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.prerender.getPrerenderConfigService
import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.api.servicecenter.IServiceCenter
import com.talrabex.player.api.ttmediaplayer.EngineConfig
import com.talrabex.player.api.ttmediaplayer.EngineConfigs
import com.talrabex.player.impl.clip.CollaboratePlayer
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.ttmediaplayer.PlayerConfig
import com.talrabex.player.impl.util.ContextUtil
import com.talrabex.player.servicecenter.context.SessionManager
import com.talrabex.player.servicecenter.impl.ServiceCenter

class MediaPlayerProvider : BaseService(), IMediaPlayerProvider {
    private val mLogger: HostLogger = HostLogger(
        tag = "playerMusicPlay",
        hostName = "MediaPlayerProvider"
    )

    // 用于通过bid获取到mediaPlayer
    private val mMediaPlayerList: MutableMap<String, IMediaPlayer?> = mutableMapOf()

    // 为prerender 预留的mediaPlayer
    private var mPreRenderMediaPlayer: IMediaPlayer? = null

    /**
     * 监听预渲染MediaPlayer销毁
     */
    private val listeners = mutableListOf<MediaPlayerBuildListener>()

    /**
     * Engine options are assembled as three fixed defaults followed by whatever the engine config
     * service supplies, and the combined list is checked for conflicts before use.
     */
    private fun buildEngineConfigs(): EngineConfigs {
        val engineOptions = mutableListOf<EngineConfig>()
        mLogger.i { "buildEngineConfigs(), enable video model refresh" }
        // 默认引擎选项
        engineOptions.add(EngineConfig(450, intValue = 1))
        engineOptions.add(EngineConfig(471, intValue = 1))
        engineOptions.add(EngineConfig(12, intValue = 0))
        // Service options are appended after the defaults; a null service or a null list adds
        // nothing.
        getEngineConfigsService()?.getEngineOptions()?.let {
            engineOptions.addAll(it)
        }
        val engineConfigs =EngineConfigs(engineOptions)
        // A failure from ensureNotConflict is caught here and passed to ensureNotReachHere;
        // runCatching itself does not rethrow it.
        kotlin.runCatching {
            engineConfigs.ensureNotConflict()
        }.onFailure {
            ensureNotReachHere(it)
        }
        return engineConfigs
    }

    /**
     * 同步设置预渲染MediaPlayer到默认MediaPlayer
     */
    override fun setPreRenderMediaPlayerToDefault(bid: String) {
        // This is read into a local so the null check smart-casts. With no prerender player,
        // nothing changes and the bid keeps its current default player.
        val preRenderMediaPlayer = mPreRenderMediaPlayer
        if (preRenderMediaPlayer == null) {
            mLogger.i { "setPreRenderMediaPlayerToDefault(), reason=null_media_player" }
            return
        }
        // The old default for this bid, if any, is destroyed before being replaced, so at most one
        // player per bid stays alive.
        val deprecatedNonPreRenderMediaPlayer = mMediaPlayerList[bid]
        deprecatedNonPreRenderMediaPlayer?.destroy(DestroyReason("set_pre_render_media_player_to_default"))
        mMediaPlayerList[bid] = preRenderMediaPlayer
        // The slot is cleared so the promoted player is not destroyed later by
        // destroyPreRenderMediaPlayer or onUnRegister as a prerender player.
        mPreRenderMediaPlayer = null
        mLogger.i {
            "setPreRenderMediaPlayerToDefault(), bid=$bid, current_media_player=${preRenderMediaPlayer.hashCode()}, deprecated_media_player=${deprecatedNonPreRenderMediaPlayer?.hashCode()}"
        }
    }

    override fun addListener(listener: MediaPlayerBuildListener) {
        // Duplicates are ignored, so each listener is notified at most once per destroyed player.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeListener(listener: MediaPlayerBuildListener) {
        listeners.remove(listener)
    }

    private fun buildPlayerConfig(): PlayerConfig {
        val engineConfigs = buildEngineConfigs()
        return PlayerConfig(
            enableHTTPDNSFirst = false,
            dnsServerHost = null,
            ttvNetClient = null,
            engineConfigs = engineConfigs,
            mdlMultiDirConfigData = getPlayerMultiDirConfigService()?.getMdlMultiDirConfigData()
        )
    }

    /**
     * Each call creates a new player with a fresh PlayerConfig and registers it under the given
     * bid. Prerender support comes only from the bid's enable flag and defaults to false when
     * there is no config service.
     */
    private fun buildMediaPlayer(bid: String): IMediaPlayer {
        val preRenderConfigService = getPrerenderConfigService(bid)
        val superResolutionConfigService = getSuperResolutionConfigService()
        val mediaPlayer =
            MediaPlayer(
                mContext = ContextUtil.context,
                mLogTag = "playerMusicPlay",
                mPlayerConfig = buildPlayerConfig(),
                supportPreRender = preRenderConfigService?.isEnablePrerender() ?: false,
                mSuperResolutionConfig = superResolutionConfigService?.superResolutionConfig

            )
        mediaPlayer.onRegister(bid = bid)
        return mediaPlayer
    }

    /**
     * 获取默认的MediaPlayer
     * 对于prerender 预渲染 的切歌，预渲染mediaPlayer会把这里的mediaPlayer更新
     */
    override fun getDefaultMediaPlayer(bid: String): IMediaPlayer? {
        return mMediaPlayerList[bid]
    }

    override fun getOrBuildDefaultMediaPlayer(bid: String): IMediaPlayer? {
        // getOrPut builds only when the bid has no entry. Because the map's values are nullable, a
        // key stored with a null value is also treated as absent and rebuilt.
        return mMediaPlayerList.getOrPut(bid) {
            val mediaPlayer = buildMediaPlayer(bid = bid)

            mLogger.i { "getOrBuildDefaultMediaPlayer(), bid=$bid, media_player=${mediaPlayer.hashCode()}" }
            mediaPlayer
        }
    }

    override fun getOrBuildPreRenderMediaPlayer(
        bid: String,
        playable: IPlayable,
        trigger: PreRenderTrigger
    ): IMediaPlayer {
        // The player is reused only when the current prerender player already holds an equal
        // playable. Otherwise the old one is destroyed with a ChangePreRender reason carrying the
        // trigger, and a new one is built for bid.
        val deprecatedPreRenderMediaPlayer = mPreRenderMediaPlayer
        if (deprecatedPreRenderMediaPlayer != null && deprecatedPreRenderMediaPlayer.getPlayable() == playable) {
            return deprecatedPreRenderMediaPlayer
        }

        // This is captured before destroyPreRenderMediaPlayer clears the field, so the log can
        // still name the replaced player; 0 means there was none.
        val deprecatedPreRenderMediaPlayerId = deprecatedPreRenderMediaPlayer?.hashCode() ?: 0
        destroyPreRenderMediaPlayer(PreRenderDiscardReason.ChangePreRender(trigger))
        val mediaPlayer: IMediaPlayer = buildMediaPlayer(bid = bid)
        mPreRenderMediaPlayer = mediaPlayer
        mLogger.i { "getOrBuildPreRenderMediaPlayer(), deprecated_media_player=$deprecatedPreRenderMediaPlayerId, new_media_player=${mediaPlayer.hashCode()}" }
        return mediaPlayer
    }

    /**
     * This is called after destroy, so listeners receive a player that has already been destroyed,
     * together with the reason.
     */
    private fun notifyPreRenderMediaPlayerDestroyed(
        mediaPlayer: IMediaPlayer,
        preRenderDiscardReason: PreRenderDiscardReason
    ) {
        listeners.forEach {
            it.onPreRenderMediaPlayerDestroyed(
                mediaPlayer = mediaPlayer,
                discardReason = preRenderDiscardReason
            )
        }
    }

    override fun destroyDefaultMediaPlayer(bid: String) {
        val nonPreRenderMediaPlayer = mMediaPlayerList[bid]
        if (nonPreRenderMediaPlayer != null) {
            nonPreRenderMediaPlayer.destroy(DestroyReason("destroy_default_media_player"))
            mLogger.i { "destroyDefaultMediaPlayer(), bid=$bid, media_player=${nonPreRenderMediaPlayer.hashCode()}" }
        }
        // The entry is removed even when its value is null or missing, so a later
        // getOrBuildDefaultMediaPlayer creates a fresh player.
        mMediaPlayerList.remove(bid)
    }

    /**
     * 释放预渲染的mediaPlayer
     */
    override fun destroyPreRenderMediaPlayer(discardReason: PreRenderDiscardReason) {
        val preRenderMediaPlayer = mPreRenderMediaPlayer
        if (preRenderMediaPlayer != null) {
            preRenderMediaPlayer.destroy(DestroyReason(discardReason.value))
            notifyPreRenderMediaPlayerDestroyed(
                mediaPlayer = preRenderMediaPlayer,
                preRenderDiscardReason = discardReason
            )
            mLogger.i { "destroyPreRenderMediaPlayer(), media_player=${preRenderMediaPlayer.hashCode()}, reason=$discardReason" }
        }
        // The field is set to null in every case, so a second call neither destroys nor notifies
        // again.
        mPreRenderMediaPlayer = null
    }

    override fun getAllMediaPlayers(): List<IMediaPlayer?> {
        // Returns a new list of every default player followed by the prerender slot. The slot is
        // appended even when it is null, so the list always has one more element than the map.
        return mMediaPlayerList.values.toMutableList().apply {
            add(mPreRenderMediaPlayer)
        }
    }

    /**
     * 获取Collaborate MediaPlayer
     */
    override fun getCollaborateMediaPlayer(
        bid: String,
        playable: IPlayable,
        internalMediaPlayerListener: InternalMediaPlayerListener,
        serviceCenterFactory: ((sourceServiceCenter: IServiceCenter, playerBid: String) -> IServiceCenter)?
    ): IMediaPlayer {
        // The collaborate player gets its own generated bid, so it is built and registered apart
        // from the source bid and never enters mMediaPlayerList or the prerender slot.
        val collaborateBid = SessionManager.UID_GENERATOR.invoke()

        val host = ServiceCenter
        // Services are looked up under the source bid. Any of them may be null, and a missing
        // controller service leaves playerType null.
        val playerControllerService = host.get(bid, IPlayerControllerService::class.java)
        val playQueueController = host.get(bid, IPlayQueueController::class.java)
        val threadExecutor = host.get(bid, IPlayerThreadExecutor::class.java)
        val playerType: PlayerType? = playerControllerService?.getPlayerType()
        val collaborateMediaPlayer =
            buildMediaPlayer(bid = collaborateBid)
        // 监听底层mediaplayer实例的回调
        collaborateMediaPlayer.addInternalMediaPlayerListener(
            internalMediaPlayerListener
        )
        mLogger.i {
            "getCollaborateMediaPlayer(), bid=$bid, collaborate_bid=$collaborateBid, media_player=${collaborateMediaPlayer.hashCode()}, playable=$playable"
        }
        // serviceCenterFactory is passed through unchanged as mServiceBinder, null included; the
        // playable argument is only logged here.
        return CollaboratePlayer(
            bid = collaborateBid,
            mMediaPlayer = collaborateMediaPlayer,
            mQueueController = playQueueController,
            playerThreadExecutor = threadExecutor,
            playerType = playerType,
            mServiceBinder = serviceCenterFactory
        )
    }

    override fun getPreRenderMediaPlayer(): IMediaPlayer? = mPreRenderMediaPlayer

    /**
     * The prerender player is destroyed first, which also notifies listeners with the Unregister
     * reason. Default players are then only unregistered, not destroyed, before the map is
     * cleared.
     */
    override fun onUnRegister() {
        super.onUnRegister()
        destroyPreRenderMediaPlayer(discardReason = PreRenderDiscardReason.Unregister)
        mMediaPlayerList.forEach { iMediaPlayer ->
            iMediaPlayer.value!!.onUnRegister()
        }
        mMediaPlayerList.clear()
    }
}
