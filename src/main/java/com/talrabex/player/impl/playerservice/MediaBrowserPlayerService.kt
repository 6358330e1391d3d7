/*
 * Runs a media browser service that hosts the player's media session, gives its token to
 * connecting browsers and passes notification and media-button intents to the session and to a
 * notification controller. Creation and binding both call ensureSession, which copies the token
 * from the lazily built RemoteControlAdapterImpl once it exists. Work that needs the player id
 * mBid is queued in mPendingActions until handleServiceConnected supplies the id, binds the
 * adapter into ServiceCenter and drains the queue under the same lock. Foreground start and stop
 * requests go through the override methods, which set flags and report failures instead of
 * throwing.
 */
package com.talrabex.player.impl.playerservice

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver

import com.talrabex.player.api.config.optimizeStopForeground
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.logger.exception.reportOnlyEnsureManager
import com.talrabex.player.impl.notification.update.IUpdateNotificationControllerService
import com.talrabex.player.impl.remotecontrol.RemoteControlAdapterImpl
import com.talrabex.player.impl.secure.PlayerSecureManager
import com.talrabex.player.impl.util.isNotTrue
import com.talrabex.player.impl.util.ContextUtil
import com.talrabex.player.servicecenter.impl.ServiceCenter

import io.reactivex.schedulers.Schedulers

@Keep
class MediaBrowserPlayerService : MediaBrowserServiceCompat(), IInnerPlayerService {

    companion object {
        const val TAG = "PlayerService"
        const val EXTRA_KEY_COMMAND_FROM_NOTIFICATION = "command_from_notification"
        const val EXTRA_KEY_ID_FROM_NOTIFICATION = "id_from_notification"

        /**
         * Integer command codes for notification intents; senders and handlers must agree on these
         * values, so changing one breaks intents built with the old number.
         */
        const val COMMAND_DO_NOTHING = 0
        const val COMMAND_PREV_TRACK = 1
        const val COMMAND_NEXT_TRACK = 2
        const val COMMAND_PLAY_OR_PAUSE = 3
        const val COMMAND_COLLECT_OR_UN = 5
        const val COMMAND_CLEAR_NOTIFICATION = 6
        const val COMMAND_CLICK_NOTIFICATION = 7
        const val COMMAND_FLOATING_LYRICS = 8
        const val COMMAND_RESUME_PLAYBACK = 9

        @SuppressLint("WrongConstant")
        fun preload() {
            // Looks up the media session system service on an IO thread and discards the result;
            // only the effect of the lookup is kept.
            Schedulers.io().scheduleDirect {
                ContextUtil.context.getSystemService(Context.MEDIA_SESSION_SERVICE)
            }
        }
    }

    val isDestroyed: Boolean
        get() = mIsDestroyed

    /**
     * Set before startForeground is called, so it reads true even when that call throws; volatile
     * because it may be read from other threads.
     */
    @Volatile
    override var hasStartForeground: Boolean = false

    @Volatile
    override var hasStopForeground: Boolean = false

    /**
     * Stays null until handleServiceConnected; while null, doAfterBidSet queues work instead of
     * running it.
     */
    private var mBid: String? = null

    /**
     * Incremented by onBind and onRebind and decremented by onUnbind; it is only logged.
     */
    private var mBoundCount = 0

    @Volatile
    private var mIsDestroyed = false

    private val mHostLogger = HostLogger("playerService", "PlayerService")

    /**
     * Built on first access, which onCreate or onBind triggers through ensureSession.
     */
    private val mSessionAdapter: RemoteControlAdapterImpl by lazy {
        RemoteControlAdapterImpl(this@MediaBrowserPlayerService)
    }

    /**
     * Guarded by its own monitor, which also guards the write of mBid.
     */
    private val mPendingActions = ArrayList<() -> Unit>()

    private val fakeNotificationDelegate by lazy { LaunchFakeNotificationDelegate(this) }

    override fun onBind(intent: Intent?): IBinder? {
        mBoundCount++
        mHostLogger.i { "PlayerService-> onBind(), mBoundCount: $mBoundCount" }

        ensureSession()
        // Browser clients using SERVICE_INTERFACE get the superclass binder, or mBinder if that is
        // null; every other action gets mBinder.
        return if (intent?.action == MediaBrowserServiceCompat.SERVICE_INTERFACE) {
            super.onBind(intent) ?: mBinder
        } else mBinder
    }

    override fun onCreate() {
        // The delegate runs before super.onCreate.
        fakeNotificationDelegate.onCreate()
        super.onCreate()
        mHostLogger.i { "onCreate" }
        ensureSession()
    }

    override fun onDestroy() {
        mHostLogger.i { "PlayerService-> onDestroy()" }
        mIsDestroyed = true
        super.onDestroy()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        // Rejects callers whose uid does not own the claimed package: a null list or a list
        // without the name makes isNotTrue return true. For example, packages [a.b] with
        // clientPackageName c.d returns null.
        val packages = packageManager.getPackagesForUid(clientUid)
        if (packages?.contains(clientPackageName).isNotTrue()) {
            mHostLogger.i("onGetRoot, fake clientPackageName, clientPackageName: $clientPackageName, clientUid: $clientUid, packages: $packages")
            return null
        }
        val returnRootId = PlayerSecureManager.getMediaBrowserServiceBrowserRoot(clientPackageName,
                packageName)
        return returnRootId
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // No browsable children; a null result is sent at once.
        result.sendResultSafe(null)
    }

    override fun onRebind(intent: Intent?) {
        mBoundCount++
        mHostLogger.i { "PlayerService-> onRebind(), mBoundCount: $mBoundCount" }
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        fakeNotificationDelegate.ensureStartForeground()
        mediaSessionCompat?.let { MediaButtonReceiver.handleIntent(it, intent) }
        super.onStartCommand(intent, flags, startId)
        // Media buttons are already handled above, so a null intent only skips the notification
        // command.
        if (intent == null) return START_NOT_STICKY
        // Before handleServiceConnected this runs later from the queue; if ServiceCenter has no
        // controller for the id, the command is dropped.
        doAfterBidSet {
            ServiceCenter.get(mBid ?: return@doAfterBidSet, IUpdateNotificationControllerService::class.java)?.handleNotificationCommand(intent)
        }
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        mHostLogger.i { "PlayerService-> onTaskRemoved()" }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        mBoundCount--
        mHostLogger.i { "PlayerService-> onUnbind(), mBoundCount: $mBoundCount" }
        // Returning true makes the system call onRebind on later binds, which keeps mBoundCount
        // balanced.
        return true
    }

    private fun doAfterBidSet(action: () -> Unit) {
        // The check and the enqueue share the lock used when mBid is set, so an action is either
        // run now or queued and drained, never lost in between; actions run while holding the
        // lock.
        synchronized(mPendingActions) {
            if (mBid != null) action.invoke()
            else mPendingActions.add(action)
        }
    }

    override fun handleServiceConnected(bid: String) {
        ServiceCenter.bind(bid, IRemoteControlAdapter::class.java, mSessionAdapter)
        synchronized(mPendingActions) {
            mBid = bid
            // Queued actions run in insertion order on the caller's thread.
            mPendingActions.forEach { it.invoke() }
            mPendingActions.clear()
        }
    }

    private fun ensureSession() {
        // MediaBrowserServiceCompat refuses a second setSessionToken, so it is set only once; if
        // the session is still null the token stays null and a later call retries.
        if (sessionToken == null) {
            sessionToken = mediaSessionCompat?.sessionToken
            mHostLogger.i { "ensureSession $sessionToken" }
        }
    }

    private val mediaSessionCompat: MediaSessionCompat?
        get() = mSessionAdapter.session

    /**
     * sendResult throws when the result was already sent or detached, so the exception is logged
     * instead.
     */
    private fun MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>.sendResultSafe(list: MutableList<MediaBrowserCompat.MediaItem>?) {
        try {
            sendResult(list)
        } catch (e: Exception) {
            mHostLogger.e(e) { "Try sendResult but already sent or detach." }
        }
    }

    private fun MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>.detachSafely() {
        try {
            detach()
        } catch (e: Exception) {
            mHostLogger.e(e) { "Try detach but ${e.message}" }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun overrideStartForeground(id: Int, notification: Notification, foregroundServiceType: Int) {
        try {
            hasStartForeground = true
            startForeground(id, notification, foregroundServiceType)
        } catch (t: Throwable) {
            ensureNotReachHere(t, "PlayerService -> overrideStartForeground id: $id, notification: $notification, foregroundServiceType: $foregroundServiceType")
        }
    }

    override fun overrideStartForeground(id: Int, notification: Notification) {
        try {
            hasStartForeground = true
            startForeground(id, notification)
        } catch (t: Throwable) {
            ensureNotReachHere(t, "PlayerService -> overrideStartForeground id: $id, notification: $notification")
        }
    }

    override fun overrideStopForeground(removeNotification: Boolean) {
        try {
            hasStopForeground = true
            mBid?.let {
                // With a known mBid and optimizeStopForeground true, the stop is skipped and only
                // reported; with a null mBid the service stops foreground normally.
                if (optimizeStopForeground(it)) {
                    reportOnlyEnsureManager.ensureNotReachHere(Throwable("stop foreground"))
                } else {
                    stopForeground(removeNotification)
                }
            } ?: stopForeground(removeNotification)
        } catch (t: Throwable) {
            ensureNotReachHere(t, "PlayerService -> overrideStopForeground removeNotification: $removeNotification")
        }
    }

    /**
     * Handed out by onBind for non-browser binds.
     */
    private val mBinder = LocalBinder(this)
}
