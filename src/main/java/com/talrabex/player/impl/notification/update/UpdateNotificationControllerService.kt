/*
 * Shows and hides the playback notification. Until handleServiceConnected picks a provider, update
 * and remove requests wait in a queue guarded by the instance lock, and the queue replays them in
 * order once setup is done. An update subscribes to the provider's notification stream on the
 * player scheduler. Each result either starts the Android service in the foreground or posts
 * through NotificationManager, and then the remote control is refreshed. Removal stops the
 * foreground state, tells the provider, and cancels any load still running.
 */
package com.talrabex.player.impl.notification.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.GuardedBy
import com.talrabex.player.api.androidservice.IPlayerAndroidService
import com.talrabex.player.api.androidservice.NotificationConfigData
import com.talrabex.player.api.config.optimizeStartForeground
import com.talrabex.player.api.entity.ValueWrapper
import com.talrabex.player.api.notification.INotificationProvider
import com.talrabex.player.api.playercontroller.scheduler
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.notification.provider.DefaultNotificationProvider
import com.talrabex.player.impl.util.ContextUtil
import io.reactivex.disposables.Disposable

internal class UpdateNotificationControllerService(
    private val mConfigData: NotificationConfigData?
) : BasePlayerControllerService(), IUpdateNotificationControllerService {
    private val mHostLogger = HostLogger("UpdateNotificationControllerService", "UpdateNotificationControllerService")

    /**
     * Guarded by the instance lock together with mPendingActions, so the check in doAfterInit and
     * the flush in handleServiceConnected cannot interleave.
     */
    @GuardedBy("this")
    private var mIsInit = false
    @GuardedBy("this")
    private val mPendingActions = ArrayList<() -> Unit>()
    private var mNotificationManager: NotificationManager? = null
    private var mNotificationProvider: INotificationProvider? = null
    private var mLoadNotificationDisposal: Disposable? = null

    /**
     * Builds the manager once and caches it. On API 26+ it also registers a silent, low-importance
     * channel that is visible on the lock screen, because notifications on those versions must
     * belong to a channel.
     */
    private fun createNotificationManager(): NotificationManager {
        mNotificationManager?.let { return it }

        val manager =
            ContextUtil.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel("PLAY_SERVICE", "PLAY_SERVICE_CHANNEL", NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setSound(null, null)
            notificationChannel.enableVibration(false)
            notificationChannel.vibrationPattern = null
            notificationChannel.description = "PLAY_SERVICE"
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            manager.createNotificationChannel(notificationChannel)
        }
        mNotificationManager = manager
        return manager
    }

    /**
     * Runs the action at once after setup, or queues it until handleServiceConnected runs. Both
     * paths hold the same lock, so no request is lost between the flag check and the flush.
     */
    @Synchronized
    private fun doAfterInit(action: () -> Unit) {
        if (mIsInit) {
            action()
        } else {
            mPendingActions.add(action)
        }
    }

    /**
     * A null notification means there is nothing to show, so the notification is removed instead.
     * A playing player, or a missing controller, goes to a foreground start. When paused,
     * optimizeStartForeground(bid) chooses between a foreground start and a plain notify.
     */
    private fun handleNotificationLoadSuccess(playable: IQueueItem?, value: ValueWrapper<Notification?>) {
        mHostLogger.d { "NotificationController-> handleNotificationLoadSuccess(), playable: $playable, notification is null: ${value.value == null}" }
        val notification = value.value
        if (notification == null) {
            removeNotification()
            onNotificationUpdate()
            return
        }

        val controller = this.playerController
        if (controller == null || controller.isPlaying()) {
            startService(notification)
        } else {
            if (optimizeStartForeground(bid)) {
                startService(notification)
            } else {
                updateNotification(notification)
            }
        }
        onNotificationUpdate()
    }

    /**
     * Clears the shared shown flag and disposes the load still running, so a late result cannot
     * deliver a notification after removal.
     */
    private fun internalRemoveNotification() {
        mHostLogger.i { "NotificationController-> cancel()" }
        getService(IPlayerAndroidService::class.java)?.overrideStopForeground(true)
        hasShowedNotification = false
        mNotificationProvider?.onRemoveNotification()
        mLoadNotificationDisposal?.dispose()
    }

    /**
     * Disposes the previous subscription first, so only the newest request delivers a result. If
     * the provider or the stream is missing, the stored disposable becomes null.
     */
    private fun internalUpdateNotification() {
        hasShowedNotification = true
        mLoadNotificationDisposal?.dispose()
        mLoadNotificationDisposal =
            mNotificationProvider?.getNotification(playerController?.currentQueueItem)?.observeOn(playerController?.scheduler)
                ?.subscribe(
                    { value ->
                        val playable = this.playerController?.currentQueueItem
                        handleNotificationLoadSuccess(playable, value)
                    },
                    {
                        mHostLogger.e(it) { "NotificationController-> pushNotification(), failed" }
                    }
                )
    }

    private fun onNotificationUpdate() {
        getService(IRemoteControlAdapter::class.java)?.updateRemoteControl()
    }

    @Suppress("DEPRECATION")
    private fun startService(notification: Notification?) {
        if (notification == null) {
            return
        }
        createNotificationManager()
        // API 29+ passes the media-playback foreground service type; older versions use the
        // overload without a type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getService(IPlayerAndroidService::class.java)?.overrideStartForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            getService(IPlayerAndroidService::class.java)?.overrideStartForeground(NOTIFICATION_ID, notification)
        }
    }

    override fun getNotificationBitmap(): Bitmap? {
        return mNotificationProvider?.getCoverBitmap()
    }

    override fun handleNotificationCommand(intent: Intent) {
        mNotificationProvider?.handleNotificationCommand(intent)
    }

    /**
     * Uses the configured custom provider if there is one, otherwise the default one. Queued
     * actions run while the lock is held. An update is then requested at once, so a notification
     * is shown even if none was queued.
     */
    override fun handleServiceConnected() {
        mNotificationProvider = mConfigData?.customNotificationProvider ?: DefaultNotificationProvider(bid, playerController)
        synchronized(this) {
            mIsInit = true
            mPendingActions.forEach {
                it()
            }
            mPendingActions.clear()
        }
        updateNotification()
    }

    /**
     * Releases the provider and cancels any pending load after the base class unregisters.
     */
    override fun onUnRegister() {
        super.onUnRegister()
        mNotificationProvider?.onDestroy()
        mLoadNotificationDisposal?.dispose()
    }

    override fun removeNotification() {
        doAfterInit {
            internalRemoveNotification()
        }
    }

    override fun updateNotification() {
        doAfterInit {
            internalUpdateNotification()
        }
    }

    /**
     * Posts without going into the foreground. Exceptions and OutOfMemoryError are reported
     * through ensureNotReachHere instead of being thrown to the caller.
     */
    private fun updateNotification(notification: Notification) {
        try {
            createNotificationManager().notify(NOTIFICATION_ID, notification)
            mHostLogger.i { "NotificationController-> updateNotification()" }
        } catch (e: Exception) {
            ensureNotReachHere(e, "updateNotification")
        } catch (e: OutOfMemoryError) {
            ensureNotReachHere(e, "updateNotification")
        }
    }

    companion object {
        private const val TAG = "playerNotification"

        @Volatile
        var isInLive = false

        /**
         * Foreground start and plain notify use the same id, so each one replaces the notification
         * the other posted.
         */
        private const val NOTIFICATION_ID = 0x6c756e61

        /**
         * Shared through the companion object across instances. It is set true when an update
         * starts and false on removal.
         */
        @Volatile
        var hasShowedNotification = false
    }
}
