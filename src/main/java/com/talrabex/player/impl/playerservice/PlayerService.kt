/*
 * Android service that hosts the player: it counts binds, may create a default media session from
 * a bind intent, and routes start commands to media-button handling and a notification controller.
 * Work that needs the bid is queued in pendingActions until handleServiceConnected sets it, then
 * runs in queue order under the same lock. The foreground start and stop wrappers record flags and
 * report errors instead of throwing.
 */
package com.talrabex.player.impl.playerservice

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.RequiresApi
import androidx.media.session.MediaButtonReceiver
import com.talrabex.player.api.config.optimizeStopForeground
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.logger.exception.reportOnlyEnsureManager
import com.talrabex.player.impl.notification.update.IUpdateNotificationControllerService
import com.talrabex.player.impl.remotecontrol.RemoteControlAdapterImpl
import com.talrabex.player.servicecenter.impl.ServiceCenter

class PlayerService : Service(), IInnerPlayerService {
    /**
     * Actions waiting for the bid; always guarded by synchronizing on this list itself.
     */
    private val pendingActions: MutableList<() -> Unit> = ArrayList()
    private var bid: String? = null
    private var sessionAdapter: RemoteControlAdapterImpl? = null
    /**
     * Goes up on bind and rebind and down on unbind; it is only logged.
     */
    private var boundCount: Int = 0
    private val mLogger: HostLogger = HostLogger("playerService", "PlayerService")

    /**
     * Lazy, so it is built on first use in onCreate, before super.onCreate runs.
     */
    private val fakeNotificationDelegate: LaunchFakeNotificationDelegate by lazy {
        LaunchFakeNotificationDelegate(
            this
        )
    }

    @Volatile
    override var hasStartForeground: Boolean = false // 是否有调用过startForeground提升至前台服务

    @Volatile
    override var hasStopForeground: Boolean = false

    @Volatile
    var isDestroyed = false
        private set

    /**
     * The same binder is returned on every bind and keeps a reference to this service.
     */
    private val binder = PlayerServiceLocalBinder(this)

    override fun onBind(intent: Intent?): IBinder {
        boundCount++
        ensureSessionFromIntent(intent)
        mLogger.i { "PlayerService-> onBind(), mBoundCount: $boundCount" }
        return binder
    }

     override fun onCreate() {
        fakeNotificationDelegate.onCreate()
        super.onCreate()
    }

    override fun onDestroy() {
        mLogger.i { "PlayerService-> onDestroy()" }
        isDestroyed = true
        super.onDestroy()
    }

    override fun onRebind(intent: Intent?) {
        boundCount++
        ensureSessionFromIntent(intent)
        mLogger.i { "PlayerService-> onRebind(), mBoundCount: $boundCount" }
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start command, even with a null intent, ahead of the early return below.
        fakeNotificationDelegate.ensureStartForeground()
        // Deferred until the bid is known; it does nothing if no session adapter exists.
        doAfterBidSet {
            getMediaSessionCompat()?.let {
                MediaButtonReceiver.handleIntent(it, intent)
            }
        }

        super.onStartCommand(intent, flags, startId)
        // A null intent stops here, so only the media-button action queued above sees it.
        if (intent == null) {
            return START_NOT_STICKY
        }

        // The notification controller is looked up by bid, so this also waits for
        // handleServiceConnected.
        doAfterBidSet {
            bid?.let {
                (ServiceCenter.get(it, IUpdateNotificationControllerService::class.java))
                    ?.handleNotificationCommand(intent)
            }
        }
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        mLogger.i { "PlayerService-> onTaskRemoved()" }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        boundCount--
        mLogger.i { "PlayerService-> onUnbind(), mBoundCount: $boundCount" }
        // Returning true makes later binds arrive through onRebind, which increments boundCount
        // again.
        return true
    }

    //为了将API底层的方法暴露给上层, 故做一次override
    override fun overrideStartForeground(id: Int, notification: Notification) {
        try {
            // Set before the call, so it stays true even if startForeground throws.
            hasStartForeground = true
            startForeground(id, notification)
        } catch (ex: Throwable) {
            ensureNotReachHere(ex, "PlayerService -> overrideStartForeground id: $id, notification: $notification")
        }
    }

    //为了将API底层的方法暴露给上层, 故做一次override
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun overrideStartForeground(id: Int, notification: Notification, foregroundType: Int) {
        try {
            hasStartForeground = true
            startForeground(id, notification, foregroundType)
        } catch (ex: Throwable) {
            ensureNotReachHere(ex, "PlayerService -> overrideStartForeground id: $id, notification: $notification, foregroundServiceType: $foregroundType")
        }
    }

    //为了将API底层的方法暴露给上层, 故做一次override
    override fun overrideStopForeground(removeNotification: Boolean) {
        try {
            // Set even when the bid check below returns without calling stopForeground.
            hasStopForeground = true
            bid?.let {
                // When this returns true for the bid, the service stays in the foreground and the
                // call is only reported.
                if (optimizeStopForeground(it)) {
                    reportOnlyEnsureManager.ensureNotReachHere(Throwable("stop foreground"))
                    return
                }
            }
            stopForeground(removeNotification)
        } catch (ex: Throwable) {
            ensureNotReachHere(ex, "PlayerService -> overrideStopForeground removeNotification: $removeNotification")
        }
    }

    companion object {
        const val EXTRA_ENABLE_DEFAULT_MEDIA_SESSION =
            "com.talrabex.player.extra.ENABLE_DEFAULT_MEDIA_SESSION"
    }

    /**
     * The bid check and the queue insert share the lock used in handleServiceConnected, so an
     * action is either run now or drained later, never lost; it runs while the lock is held.
     */
    private fun doAfterBidSet(action: () -> Unit) {
        synchronized(pendingActions) {
            if (bid != null) {
                action.invoke()
            } else {
                pendingActions.add(action)
            }
        }
    }

    private fun ensureSessionFromIntent(intent: Intent?) {
        // Only the first intent carrying the extra creates an adapter; later intents are ignored.
        if (sessionAdapter != null) {
            return
        }
        if (intent?.getBooleanExtra(EXTRA_ENABLE_DEFAULT_MEDIA_SESSION, false) == true) {
            (sessionAdapter ?: RemoteControlAdapterImpl(this).apply { sessionAdapter = this }).getSession()
        }
    }

    private fun getMediaSessionCompat(): MediaSessionCompat? {
        return sessionAdapter?.getSession()
    }

    override fun handleServiceConnected(bid: String) {
        // Registers the adapter only if a bind intent has already created it by now.
        sessionAdapter?.let {
            ServiceCenter.bind(bid, IRemoteControlAdapter::class.java, it)
        }
        // Setting the bid and draining happen under one lock, so each queued action runs once, in
        // order; a second call replaces the bid and finds the list empty.
        synchronized(pendingActions) {
            this.bid = bid
            pendingActions.forEach {
                it.invoke()
            }
            pendingActions.clear()
        }
    }
}
