/*
 * Registers player services and plugins for one player id on an IServiceCenter through two entry
 * points. bindPluginToPlayer is keyed by player type and offline flag, and
 * bindPluginToPlayingPlayer takes an Android Context. Each entry point chains bind calls with the
 * same bid and wraps conditional bindings in apply, so the chain keeps its receiver whether or not
 * they run. Which plugins are added depends on the arguments and on several settings read at call
 * time. After its own bindings, each entry point passes the same arguments to the profile
 * service's binder and then to the binder carried in PlayerConfig, when those exist.
 */
package com.talrabex.biz.player

import android.content.Context

import com.talrabex.biz.feedmode.preference.AutoChangeDailyMixToDefaultPlugin
import com.talrabex.biz.feedmode.preference.IAutoChangeDailyMixToDefaultPlugin
import com.talrabex.biz.feedmode.preference.IPreferencePlugin
import com.talrabex.biz.feedmode.preference.PreferencePlugin
import com.talrabex.biz.player.account.AccountPlugin
import com.talrabex.biz.player.account.IAccountPlugin
import com.talrabex.biz.player.appaliveconfig.AppAliveConfigService
import com.talrabex.biz.player.check.CheckPlugin
import com.talrabex.biz.player.check.ICheckPlugin
import com.talrabex.biz.player.check.failed.CheckFailedPlugin
import com.talrabex.biz.player.check.failed.ICheckFailedPlugin
import com.talrabex.biz.player.dailymixrefresh.DailyMixDiskRefreshPlugin
import com.talrabex.biz.player.dailymixrefresh.dailyMixDiskRefreshSettingsConfig
import com.talrabex.biz.player.dailymixrefresh.IDailyMixDiskRefreshPlugin
import com.talrabex.biz.player.disk.PlayerMultiDirConfigService
import com.talrabex.biz.player.engineconfigs.EngineConfigsService
import com.talrabex.biz.player.entitlement.AudioEffectAndQualityEntitlementPlugin
import com.talrabex.biz.player.entitlement.AutoSkipPlugin
import com.talrabex.biz.player.entitlement.IAudioEffectAndQualityEntitlementPlugin
import com.talrabex.biz.player.entitlement.IAutoSkipPlugin
import com.talrabex.biz.player.immersive.IImmersivePlugin
import com.talrabex.biz.player.immersive.ImmersivePlugin
import com.talrabex.biz.player.mediaplayer.audiofocus.DefaultAudioFocusControllerConfigService
import com.talrabex.biz.player.mediaplayer.cache.PlayStartMediaCacheOptConfigService
import com.talrabex.biz.player.mediaplayer.effect.check.AudioEffectCheckPlugin
import com.talrabex.biz.player.mediaplayer.playbacktime.PlaybackTimeConfigService
import com.talrabex.biz.player.mediaplayer.prerender.PrerenderConfigService
import com.talrabex.biz.player.mediaplayer.quality.check.IUserSelectedQualityCheckPlugin
import com.talrabex.biz.player.mediaplayer.quality.check.UserSelectedQualityCheckPlugin
import com.talrabex.biz.player.mediaplayer.quality.config.QualityConfig
import com.talrabex.biz.player.mediaplayer.sleeptime.SleepTimeControllerService
import com.talrabex.biz.player.network.INetworkPlugin
import com.talrabex.biz.player.network.NetworkPlugin
import com.talrabex.biz.player.notification.IUpdateNotificationPlugin
import com.talrabex.biz.player.notification.NotificationConfigService
import com.talrabex.biz.player.notification.UpdateNotificationPlugin
import com.talrabex.biz.player.personalrec.IPersonalRecommendationPlugin
import com.talrabex.biz.player.personalrec.PersonalRecommendationPlugin
import com.talrabex.biz.player.preload.PreloadConfigService
import com.talrabex.biz.player.queue.adapter.PlayableQueueAdapterFactoryConfig
import com.talrabex.biz.player.queue.cache.CacheQueueLoaderFactoryConfigService
import com.talrabex.biz.player.queue.cache.dailymix.DailyMixCacheKvPlugin
import com.talrabex.biz.player.queue.cache.dailymix.IDailyMixCacheKvPlugin
import com.talrabex.biz.player.queue.cache.db.plugin.CachedQueuePlugin
import com.talrabex.biz.player.queue.cache.db.plugin.ICachedQueuePlugin
import com.talrabex.biz.player.queue.load.QueueLoadParamsConfigService
import com.talrabex.biz.player.queue.load.QueueLoaderFactoryConfigService
import com.talrabex.biz.player.queue.loopmode.QueueLoopModeProvider
import com.talrabex.biz.player.queue.recdeduplicate.IRecommendDeduplicatePlugin
import com.talrabex.biz.player.queue.recdeduplicate.RecommendDeduplicatePlugin
import com.talrabex.biz.player.queue.recrealgroups.IRecommendRealGroupsPlugin
import com.talrabex.biz.player.queue.recrealgroups.PlayRealGroupCountConfig
import com.talrabex.biz.player.queue.recrealgroups.RecommendRealGroupsPlugin
import com.talrabex.biz.player.recosession.IRecoSessionPlugin
import com.talrabex.biz.player.recosession.RecoSessionPlugin
import com.talrabex.biz.player.recosession.config.settings.recoSessionSettingsConfig
import com.talrabex.biz.player.remotecontrol.RemoteControlConfigService
import com.talrabex.biz.player.shark.ISharkPlugin
import com.talrabex.biz.player.shark.SharkPlugin
import com.talrabex.biz.player.tea.effect.ISelectEffectResultEventLogger
import com.talrabex.biz.player.tea.effect.SelectEffectResultEventLogger
import com.talrabex.biz.player.tea.playmode.IPlayModeEventLogger
import com.talrabex.biz.player.tea.playmode.PlayModeEventLogger
import com.talrabex.biz.player.tea.quality.ISelectQualityResultEventLogger
import com.talrabex.biz.player.tea.quality.SelectQualityResultEventLogger
import com.talrabex.biz.player.volume.IVolumePlugin
import com.talrabex.biz.player.volume.VolumePlugin
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.check.IAudioEffectCheckPlugin
import com.talrabex.biz.profile.profileService
import com.talrabex.music.open.sdk.api.config.PlayerConfig
import com.talrabex.player.api.config.IAppAliveConfigService
import com.talrabex.player.api.mediaplayer.audiofocus.IDefaultAudioFocusControllerConfigService
import com.talrabex.player.api.mediaplayer.config.IEngineConfigsService
import com.talrabex.player.api.mediaplayer.config.IPlayStartMediaCacheOptConfigService
import com.talrabex.player.api.mediaplayer.config.IPlayerMultiDirConfigService
import com.talrabex.player.api.mediaplayer.playbacktime.IPlaybackTimeConfigService
import com.talrabex.player.api.mediaplayer.sleeptime.ISleepTimeControllerService
import com.talrabex.player.api.notification.IDefaultNotificationConfigService
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder
import com.talrabex.player.api.preload.IPreloadConfigService
import com.talrabex.player.api.prerender.IPrerenderConfigService
import com.talrabex.player.api.queue.adapter.IPlayableQueueAdapterFactoryConfig
import com.talrabex.player.api.queue.load.ICachedQueueLoaderFactoryConfig
import com.talrabex.player.api.queue.load.IQueueLoadParamsConfig
import com.talrabex.player.api.queue.load.IQueueLoaderFactoryConfig
import com.talrabex.player.api.queue.loopmode.IQueueLoopModeProvider
import com.talrabex.player.api.remotecontrol.IRemoteControlConfigService
import com.talrabex.player.api.servicecenter.IServiceCenter

/**
 * mPlayerConfig is the host's PlayerConfig. It supplies an optional extra plugin binder, the media
 * session data for remote control, and the notification data that decides whether the default
 * notification services are bound.
 */
class OpenSdkPlayerPluginBinder(private val mPlayerConfig: PlayerConfig) : IPlayerPluginBinder {
    /**
     * Makes 23 bindings of its own unconditionally and up to 8 more conditionally, since the
     * online-only entitlement plugin and the offline-only CachedQueuePlugin exclude each other.
     * Example: a MAIN player that is online, with reco sessions off, a real group count of 0, disk
     * refresh off and immersive off, gets the 23 plus PreferencePlugin,
     * AutoChangeDailyMixToDefaultPlugin, DailyMixCacheKvPlugin and the entitlement plugin, 27 in
     * all. A non-MAIN offline player with the same settings gets the 23 plus CachedQueuePlugin, 24
     * in all.
     */
    override fun bindPluginToPlayer(
        serviceCenter: IServiceCenter,
        bid: String,
        playerType: PlayerType,
        offline: Boolean
    ) {
        // Every bind uses the caller's bid, so all these instances are registered for that one
        // player. Each call to this method constructs new instances instead of reusing earlier
        // ones.
        serviceCenter
            .bind(bid, IEngineConfigsService::class.java, EngineConfigsService())
            .bind(bid, IPlayerMultiDirConfigService::class.java, PlayerMultiDirConfigService())
            .bind(bid, ICachedQueueLoaderFactoryConfig::class.java, CacheQueueLoaderFactoryConfigService())
            .bind(bid, IQueueLoopModeProvider::class.java, QueueLoopModeProvider())
            .bind(bid,IPlayStartMediaCacheOptConfigService::class.java,PlayStartMediaCacheOptConfigService())
            .bind(bid,IPlaybackTimeConfigService::class.java,PlaybackTimeConfigService())
            .bind(bid,IPrerenderConfigService::class.java,PrerenderConfigService())
            .bind(bid,IQueueLoadParamsConfig::class.java,QueueLoadParamsConfigService())
            .bind(bid,IQueueLoaderFactoryConfig::class.java, QueueLoaderFactoryConfigService())
            .bind(bid,IRecommendDeduplicatePlugin::class.java,RecommendDeduplicatePlugin())
            .bind(bid,IPreloadConfigService::class.java,PreloadConfigService())
            .bind(bid,ICheckPlugin::class.java, CheckPlugin())
            .bind(bid,ICheckFailedPlugin::class.java,CheckFailedPlugin())
            .bind(bid,IAudioEffectCheckPlugin::class.java,AudioEffectCheckPlugin())
            .bind(bid,IUserSelectedQualityCheckPlugin::class.java,UserSelectedQualityCheckPlugin())
            .bind(bid, IAccountPlugin::class.java,AccountPlugin())
            .bind(bid, IPersonalRecommendationPlugin::class.java, PersonalRecommendationPlugin())
            .bind(bid, ISharkPlugin::class.java, SharkPlugin())
            .bind(bid, IAutoSkipPlugin::class.java, AutoSkipPlugin())
            // The players share one sleep timer, which is bound on each player's bid and reads
            // its config there.
            .bind(bid, ISleepTimeControllerService::class.java, SleepTimeControllerService())
            .apply {
                // PreferencePlugin, AutoChangeDailyMixToDefaultPlugin and DailyMixCacheKvPlugin
                // are bound only when playerType equals DefaultPlayerType.MAIN, each checked in
                // its own apply block. Any other type skips all three, and the inner bind's return
                // value is dropped because apply returns its receiver.
                if (playerType == DefaultPlayerType.MAIN) {
                    bind(bid, IPreferencePlugin::class.java,PreferencePlugin())
                }
            }
            .apply {
                if (playerType == DefaultPlayerType.MAIN) {
                    bind(bid, IAutoChangeDailyMixToDefaultPlugin::class.java, AutoChangeDailyMixToDefaultPlugin())
                }
            }
            .apply {
                if (playerType == DefaultPlayerType.MAIN) {
                    bind(bid, IDailyMixCacheKvPlugin::class.java, DailyMixCacheKvPlugin())
                }
            }
            .bind(bid, IPlayModeEventLogger::class.java, PlayModeEventLogger())
            .apply {
                // The entitlement plugin is bound only when online, while offline players get
                // CachedQueuePlugin just below, so each call binds exactly one of the two.
                // bindPluginToPlayingPlayer binds the entitlement plugin without this check.
                if (!offline) {
                    bind(bid, IAudioEffectAndQualityEntitlementPlugin::class.java, AudioEffectAndQualityEntitlementPlugin())
                }
            }
            .bind(bid,INetworkPlugin::class.java, NetworkPlugin())
            .apply {
                if (offline) {
                    bind(bid, ICachedQueuePlugin::class.java, CachedQueuePlugin())
                }
            }
            .apply {
                // The setting is checked when this method runs, and RecoSessionPlugin is bound
                // only if it reports enabled at that moment.
                if (recoSessionSettingsConfig.isEnable()) {
                    bind(bid, IRecoSessionPlugin::class.java, RecoSessionPlugin())
                }
            }
            .apply {
                // Only a positive count binds RecommendRealGroupsPlugin. A count of 3 binds it,
                // while 0 or a negative value leaves it out.
                val playRealGroupCount = PlayRealGroupCountConfig.count()
                if (playRealGroupCount > 0) {
                    bind(bid, IRecommendRealGroupsPlugin::class.java, RecommendRealGroupsPlugin())
                }
            }
            .bind(bid, IPlayableQueueAdapterFactoryConfig::class.java, PlayableQueueAdapterFactoryConfig())
            .apply {
                // dailyMixDiskRefreshSettingsConfig is read as a Boolean.
                // DailyMixDiskRefreshPlugin needs it true and a MAIN player, so a MAIN player with
                // it false, or any other player type, gets no disk refresh plugin.
                if (dailyMixDiskRefreshSettingsConfig && playerType == DefaultPlayerType.MAIN) {
                    bind(bid, IDailyMixDiskRefreshPlugin::class.java, DailyMixDiskRefreshPlugin())
                }
            }.let {
                // Unlike the apply blocks, let passes on the block's result. That is the value
                // bind returns when ImmersivePlugin is added, or the unchanged receiver otherwise,
                // and the calls below continue on it. ImmersivePlugin needs QualityConfig's
                // enableImmersive() to be true and a MAIN player.
                if (QualityConfig.value().enableImmersive() && playerType == DefaultPlayerType.MAIN) {
                    it.bind(bid, IImmersivePlugin::class.java, ImmersivePlugin())
                } else {
                    it
                }
            }.apply {
                // The profile service's binder runs only when profileService and its binder are
                // both non-null. It gets the same serviceCenter, bid, playerType and offline
                // values after every default binding above has been made, and it is passed
                // serviceCenter itself rather than the chain's receiver.
                profileService?.getPlayerPluginBinder()
                    ?.bindPluginToPlayer(serviceCenter, bid, playerType, offline)
            }
            .apply {
                // The host's binder from PlayerConfig runs last, after the profile binder, and is
                // skipped when PlayerConfig carries none.
                mPlayerConfig.playerPluginBinder
                    ?.bindPluginToPlayer(serviceCenter, bid, playerType, offline)
            }
    }

    /**
     * Binds audio focus, remote control, sleep timer, the two result event loggers, entitlement,
     * app alive config and volume every time. The default notification pair is added only when no
     * custom provider is set. ISleepTimeControllerService gets a new SleepTimeControllerService
     * here, separate from the one constructed in bindPluginToPlayer. RemoteControlConfigService
     * receives null for both arguments when mPlayerConfig has no mediaSessionConfigData. context
     * is not used by these bindings and is only forwarded to the two extra binders at the end.
     */
    override fun bindPluginToPlayingPlayer(serviceCenter: IServiceCenter, bid: String, context: Context) {
        serviceCenter
            .bind(bid, IDefaultAudioFocusControllerConfigService::class.java, DefaultAudioFocusControllerConfigService())
            .bind(
                bid,
                IRemoteControlConfigService::class.java,
                RemoteControlConfigService(
                    mPlayerConfig.mediaSessionConfigData?.remoteControlFactories,
                    mPlayerConfig.mediaSessionConfigData?.mediaSessionPlaybackTimeUpdateConfig
                )
            )
            .bind(bid, ISleepTimeControllerService::class.java, SleepTimeControllerService())
            .apply {
                // Because of the ?. operator, a missing notificationConfigData counts as no custom
                // provider. In that case, and when the provider itself is null, the default
                // NotificationConfigService and UpdateNotificationPlugin are bound; a set provider
                // skips both. The two binds are separate statements on the receiver, not chained.
                if (mPlayerConfig.notificationConfigData?.customNotificationProvider == null) {
                    bind(bid,IDefaultNotificationConfigService::class.java,NotificationConfigService())
                    bind(bid,IUpdateNotificationPlugin::class.java,UpdateNotificationPlugin())
                }
            }
            .bind(bid,ISelectQualityResultEventLogger::class.java,SelectQualityResultEventLogger())
            .bind(bid,ISelectEffectResultEventLogger::class.java,SelectEffectResultEventLogger())
            .bind(bid,IAudioEffectAndQualityEntitlementPlugin::class.java,AudioEffectAndQualityEntitlementPlugin())
            .bind(bid,IAppAliveConfigService::class.java,AppAliveConfigService())
            .bind(bid,IVolumePlugin::class.java,VolumePlugin())
            .apply {
                // Same order as in bindPluginToPlayer: the profile service's binder first, if
                // present, then the host's binder from PlayerConfig. Each gets the serviceCenter,
                // bid and context.
                profileService?.getPlayerPluginBinder()
                    ?.bindPluginToPlayingPlayer(serviceCenter, bid, context)
            }
            .apply {
                mPlayerConfig.playerPluginBinder
                    ?.bindPluginToPlayingPlayer(serviceCenter, bid, context)
            }
    }
}
