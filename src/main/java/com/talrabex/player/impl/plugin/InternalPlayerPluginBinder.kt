/*
 * Registers per-player services in the service center under the given bid. For a new player it
 * binds four event loggers, then lets the host binder from the init config add its own services,
 * then binds the preload and play-mode services. For a playing player it runs the host binder
 * first, then binds the Android service and the notification controller, built from the config's
 * media-session and notification data. Each call creates fresh service instances.
 */
package com.talrabex.player.impl.plugin

import android.content.Context
import com.talrabex.player.api.androidservice.IPlayerAndroidService
import com.talrabex.player.api.config.init.PlayerInitConfig
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder
import com.talrabex.player.api.playmode.IPlayModeService
import com.talrabex.player.api.preload.IPreloadService
import com.talrabex.player.api.servicecenter.IServiceCenter
import com.talrabex.player.impl.notification.update.IUpdateNotificationControllerService
import com.talrabex.player.impl.notification.update.UpdateNotificationControllerService
import com.talrabex.player.impl.playerservice.PlayerAndroidService
import com.talrabex.player.impl.playmode.PlayModeService
import com.talrabex.player.impl.preload.PreloadService
import com.talrabex.player.impl.tea.base.AVEventLogger
import com.talrabex.player.impl.tea.base.IAVEventLogger
import com.talrabex.player.impl.tea.performance.av.AVPerformanceEventLogger
import com.talrabex.player.impl.tea.performance.av.IAVPerformanceEventLogger
import com.talrabex.player.impl.tea.performance.prerender.IPreRenderEventLogger
import com.talrabex.player.impl.tea.performance.prerender.PreRenderEventLogger
import com.talrabex.player.impl.tea.performance.queue.IQueuePerformanceEventLogger
import com.talrabex.player.impl.tea.performance.queue.QueuePerformanceEventLogger

/**
 * The init config may be null; then host binding is skipped and null config data is passed to the
 * Android and notification services.
 */
internal class InternalPlayerPluginBinder(private val mPlayerInitConfig: PlayerInitConfig?) : IPlayerPluginBinder {
    override fun bindPluginToPlayer(
        serviceCenter: IServiceCenter,
        bid: String,
        playerType: PlayerType,
        shadow: Boolean
    ) {
        // Each bind returns the service center, so the calls chain; only the performance logger
        // receives the player type.
        serviceCenter.bind(bid, IAVEventLogger::class.java, AVEventLogger())
            .bind(bid, IAVPerformanceEventLogger::class.java, AVPerformanceEventLogger(playerType))
            .bind(bid, IQueuePerformanceEventLogger::class.java, QueuePerformanceEventLogger())
            .bind(bid, IPreRenderEventLogger::class.java, PreRenderEventLogger())
        // The host binder gets the same arguments, including shadow, which this method does not
        // otherwise read.
        mPlayerInitConfig?.run {
            playerPluginBinder?.bindPluginToPlayer(serviceCenter, bid, playerType, shadow)
        }
        serviceCenter.bind(bid, IPreloadService::class.java, PreloadService())
            .bind(bid, IPlayModeService::class.java, PlayModeService())
    }

    override fun bindPluginToPlayingPlayer(serviceCenter: IServiceCenter, bid: String, context: Context) {
        mPlayerInitConfig?.run {
            playerPluginBinder?.bindPluginToPlayingPlayer(serviceCenter, bid, context)
        }
        // These two are bound after the host binder has run, with one instance of each per bid.
        serviceCenter.bind(
            id = bid,
            serviceClass = IPlayerAndroidService::class.java,
            service = PlayerAndroidService(mPlayerInitConfig?.mediaSessionConfigData)
        ).bind(
            id = bid,
            serviceClass = IUpdateNotificationControllerService::class.java,
            service = UpdateNotificationControllerService(mPlayerInitConfig?.notificationConfigData)
        )
    }
}
