/*
 * Gathers optional player settings into one immutable object: initial player type, queue
 * initializer, plugin binder, media session, notification, audio focus, playback time and kernel
 * logging. Each Builder setter takes a non-null value and returns the Builder for chaining.
 * build() copies the current fields by position, so a field that was never set stays null. The
 * same Builder can call build() again, and each result reads the fields as they are at that
 * moment.
 */
package com.talrabex.music.open.sdk.api.config

import com.talrabex.player.api.androidservice.MediaSessionConfigData
import com.talrabex.player.api.androidservice.NotificationConfigData
import com.talrabex.player.api.mediaplayer.audiofocus.AudioFocusConfigData
import com.talrabex.player.api.mediaplayer.playbacktime.PlaybackTimeConfig
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder
import com.talrabex.player.api.queue.IQueueInitializer
import com.talrabex.player.impl.config.InitPlayerTypeData

class PlayerConfig private constructor(
    val initPlayerTypeData: InitPlayerTypeData? = null,
    val queueInitializer: IQueueInitializer? = null,
    val playerPluginBinder: IPlayerPluginBinder? = null,
    val mediaSessionConfigData: MediaSessionConfigData? = null,
    val notificationConfigData: NotificationConfigData? = null,
    val audioFocusConfigData: AudioFocusConfigData? = null,
    val playbackTimeConfig: PlaybackTimeConfig? = null,
    val enablePlayerKernelLog: Boolean? = false
) {

    class Builder {
        private var mInitPlayerTypeData: InitPlayerTypeData? = null
        private var mQueueInitializer: IQueueInitializer? = null
        private var mPlayerPluginBinder: IPlayerPluginBinder? = null
        private var mMediaSessionConfigData: MediaSessionConfigData? = null
        private var mNotificationConfigData: NotificationConfigData? = null
        private var mAudioFocusConfigData: AudioFocusConfigData? = null
        private var mPlaybackTimeConfig: PlaybackTimeConfig? = null
        private var mEnablePlayerKernelLog : Boolean? = null

        /**
         * The setters accept only non-null values, so once a field is set it cannot be cleared
         * back to null through this Builder.
         */
        fun setInitPlayerTypeData(data: InitPlayerTypeData) = apply {
            this.mInitPlayerTypeData = data
        }

        fun setQueueInitializer(queueInitializer: IQueueInitializer) = apply {
            this.mQueueInitializer = queueInitializer
        }

        fun setPlayerPluginBinder(binder: IPlayerPluginBinder) = apply {
            this.mPlayerPluginBinder = binder
        }

        fun setMediaSessionConfigData(data: MediaSessionConfigData) = apply {
            this.mMediaSessionConfigData = data
        }

        fun setNotificationConfigData(data: NotificationConfigData) = apply {
            this.mNotificationConfigData = data
        }

        fun setAudioFocusConfigData(data: AudioFocusConfigData) = apply {
            this.mAudioFocusConfigData = data
        }

        fun setPlaybackTimeConfig(data: PlaybackTimeConfig) = apply {
            this.mPlaybackTimeConfig = data
        }

        fun setEnablePlayerKernelLog(enable : Boolean) = apply {
            this.mEnablePlayerKernelLog = enable
        }

        /**
         * Arguments are passed by position, so adding or reordering a constructor parameter needs
         * the same change in this list.
         */
        fun build() = PlayerConfig(
            mInitPlayerTypeData,
            mQueueInitializer,
            mPlayerPluginBinder,
            mMediaSessionConfigData,
            mNotificationConfigData,
            mAudioFocusConfigData,
            mPlaybackTimeConfig,
            mEnablePlayerKernelLog
        )
    }
}
