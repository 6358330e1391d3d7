/*
 * Gathers the settings and collaborators the player needs at startup into one immutable object and
 * passes it to PlayerController.init. These include context and app identity, logging, engine,
 * queue, plugin, quality, media session, notification, audio focus and playback time. Callers
 * chain Builder setters in any order and finish with buildAndInit. Nothing is checked here, so any
 * value left unset reaches PlayerController.init as null. Every buildAndInit call builds a fresh
 * instance from the builder's current fields and calls init again, so reusing one builder repeats
 * initialization.
 */
package com.talrabex.player.api.config.init

import android.content.Context

import com.talrabex.player.api.androidservice.MediaSessionConfigData
import com.talrabex.player.api.androidservice.NotificationConfigData
import com.talrabex.player.api.config.AppInfo
import com.talrabex.player.api.logger.ILogger
import com.talrabex.player.api.logger.ILunaEnsureManager
import com.talrabex.player.api.mediaplayer.audiofocus.AudioFocusConfigData
import com.talrabex.player.api.mediaplayer.effect.IPlayerAudioEffectManager
import com.talrabex.player.api.mediaplayer.playbacktime.PlaybackTimeConfig
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder
import com.talrabex.player.api.quality.IPlayerQualityManager
import com.talrabex.player.api.queue.IQueueInitializer
import com.talrabex.player.api.tea.IPlayerEventLogger
import com.talrabex.player.api.tea.kernalplayer.KernalPlayerEventLoggerConfigData
import com.talrabex.player.api.ttmediaplayer.GlobalEngineConfigs
import com.talrabex.player.impl.config.InitPlayerTypeData
import com.talrabex.player.impl.playercontroller.PlayerController

/**
 * The private constructor leaves Builder as the only way to create an instance from outside, and
 * every property is nullable, so code that reads this config must handle absent values itself.
 */
class PlayerInitConfig private constructor(
    val context: Context?,
    val appInfo: AppInfo?,
    val enablePlayerKernelLog: Boolean?,
    val logger: ILogger?,
    val globalEngineConfigs: GlobalEngineConfigs?,
    val initPlayerTypeData: InitPlayerTypeData?,
    val queueInitializer : IQueueInitializer?,
    val playerPluginBinder: IPlayerPluginBinder?,
    val qualityManager : IPlayerQualityManager?,
    val audioEffectManager : IPlayerAudioEffectManager?,
    val ensureManager: ILunaEnsureManager?,
    val eventLogger : IPlayerEventLogger?,
    val mediaSessionConfigData: MediaSessionConfigData?,
    val notificationConfigData: NotificationConfigData?,
    val audioFocusConfigData: AudioFocusConfigData?,
    val playbackTimeConfig: PlaybackTimeConfig?,
    val isDebug : Boolean?,
    val kernalPlayerEventLoggerConfigData: KernalPlayerEventLoggerConfigData?
) {

    /**
     * A mutable accumulator: each setter overwrites one field and returns this same Builder so
     * calls can chain, and a later call to the same setter replaces the earlier value.
     */
    class Builder {

        /**
         * Every field starts null, and a field whose setter is never called stays null in the
         * built config.
         */
        private var mContext: Context? = null
        private var mAppInfo: AppInfo? = null
        private var mEnablePlayerKernelLog: Boolean? = null
        private var mLogger: ILogger? = null
        private var mGlobalEngineConfigs: GlobalEngineConfigs? = null
        private var mInitPlayerTypeData: InitPlayerTypeData? = null
        private var mQueueInitializer : IQueueInitializer? = null
        private var mPlayerPluginBinder: IPlayerPluginBinder? = null
        private var mQualityManager : IPlayerQualityManager? = null
        private var mAudioEffectManager : IPlayerAudioEffectManager? = null
        private var mEnsureManager: ILunaEnsureManager? = null
        private var mPlayerEventLogger : IPlayerEventLogger? = null
        private var mMediaSessionConfigData: MediaSessionConfigData? = null
        private var mNotificationConfigData: NotificationConfigData? = null
        private var mAudioFocusConfigData: AudioFocusConfigData? = null
        private var mPlaybackTimeConfig: PlaybackTimeConfig? = null
        private var mIsDebug : Boolean? = null
        private var mKernalPlayerEventLoggerConfigData: KernalPlayerEventLoggerConfigData? = null

        /**
         * Returns Unit rather than the config, so the only holder of the built instance is
         * whatever PlayerController.init does with it.
         */
        fun buildAndInit() {
            // Arguments are positional and must follow the constructor's parameter order;
            // mEnablePlayerKernelLog and mIsDebug are both Boolean?, so swapping them would still
            // compile.
            PlayerInitConfig(
                mContext, mAppInfo, mEnablePlayerKernelLog, mLogger,
                mGlobalEngineConfigs, mInitPlayerTypeData, mQueueInitializer ,mPlayerPluginBinder, mQualityManager, mAudioEffectManager,
                mEnsureManager,
                mPlayerEventLogger,
                mMediaSessionConfigData,
                mNotificationConfigData,
                mAudioFocusConfigData,
                mPlaybackTimeConfig,
                mIsDebug,
                mKernalPlayerEventLoggerConfigData
            ).let { PlayerController.init(it) }
        }

        /**
         * Passing null clears any context that was set earlier.
         */
        fun setContext(context: Context?): Builder {
            mContext = context
            return this
        }

        fun setAppInfo(appInfo: AppInfo?): Builder {
            mAppInfo = appInfo
            return this
        }

        /**
         * Kept as Boolean?, so leaving it unset gives null in the config, which is distinct from
         * an explicit false.
         */
        fun setEnablePlayerKernelLog(enablePlayerKernelLog: Boolean?): Builder {
            mEnablePlayerKernelLog = enablePlayerKernelLog
            return this
        }

        fun setLogger(logger: ILogger?): Builder {
            mLogger = logger
            return this
        }

        fun setGlobalEngineConfigs(globalEngineConfigs: GlobalEngineConfigs?): Builder {
            mGlobalEngineConfigs = globalEngineConfigs
            return this
        }

        fun setInitPlayerTypeData(initPlayerTypeData: InitPlayerTypeData?): Builder {
            mInitPlayerTypeData = initPlayerTypeData
            return this
        }

        fun setQueueInitializer(queueInitializer: IQueueInitializer?): Builder {
            this.mQueueInitializer = queueInitializer
            return this
        }


        fun setPlayerPluginBinder(playerPluginBinder: IPlayerPluginBinder?):Builder{
            mPlayerPluginBinder = playerPluginBinder
            return this
        }

        /**
         * Unlike the setters above, this one and the next three take non-null arguments, so once
         * set, these fields cannot be put back to null through the builder.
         */
        fun setQualityManager(qualityManager: IPlayerQualityManager):Builder{
            mQualityManager = qualityManager
            return this
        }

        fun setAudioEffectManager( audioEffectManager: IPlayerAudioEffectManager ):Builder{
            mAudioEffectManager = audioEffectManager
            return this
        }

        fun setEnsureManager(ensureManager: ILunaEnsureManager):Builder{
            mEnsureManager = ensureManager
            return this
        }

        fun setPlayerEventLogger (eventLogger: IPlayerEventLogger ):Builder{
            mPlayerEventLogger = eventLogger
            return this
        }

        fun setMediaSessionConfigData(mediaSessionConfigData: MediaSessionConfigData?): Builder {
            this.mMediaSessionConfigData = mediaSessionConfigData
            return this
        }

        /**
         * Fills the notificationConfigData property of the built config.
         */
        fun setNotificationControllerData(notificationConfigData: NotificationConfigData?): Builder {
            this.mNotificationConfigData = notificationConfigData
            return this
        }

        fun setAudioFocusConfigData(audioFocusConfigData: AudioFocusConfigData?): Builder {
            this.mAudioFocusConfigData = audioFocusConfigData
            return this
        }

        fun setPlaybackTimeConfig(playbackTimeConfig: PlaybackTimeConfig?): Builder {
            this.mPlaybackTimeConfig = playbackTimeConfig
            return this
        }

        /**
         * Takes a non-null Boolean, so isDebug ends up null only when this setter is never called.
         */
        fun setIsDebug (isDebug: Boolean): Builder{
            this.mIsDebug  =isDebug
            return this
        }

        /**
         * The parameter shares its type's name, and inside the body that name resolves to the
         * parameter value.
         */
        fun setKernalPlayerEventLoggerConfigData (KernalPlayerEventLoggerConfigData: KernalPlayerEventLoggerConfigData?): Builder{
            this.mKernalPlayerEventLoggerConfigData = KernalPlayerEventLoggerConfigData
            return this
        }
    }
}
