/*
 * Builds the playback notification for the player identified by mBid and asks for it to be
 * refreshed whenever player state or app visibility changes. Player callbacks, the visibility
 * listener and finished cover loads all funnel into updateNotification, which posts a refresh
 * request to IUpdateNotificationControllerService on the player thread. getNotification either
 * clears the factory and emits an empty result, or builds the notification on the player scheduler
 * after a short delay. Listeners are registered in init and must be unregistered through
 * onDestroy.
 */
package com.talrabex.player.impl.notification.provider

import android.app.Notification
import android.content.Intent
import android.graphics.Bitmap
import com.talrabex.biz.playing.player.notification.strategy.NotificationStrategy
import com.talrabex.player.api.androidservice.IPlayerAndroidService
import com.talrabex.player.api.entity.ValueWrapper
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.notification.INotificationProvider
import com.talrabex.player.api.notification.canShowNotification
import com.talrabex.player.api.notification.isLogin
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.scheduler
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.getPlayerService
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.notification.strategy.NotificationStrategyFactory
import com.talrabex.player.impl.notification.update.IUpdateNotificationControllerService
import com.talrabex.player.impl.playerservice.MediaBrowserPlayerService
import com.talrabex.player.impl.util.ActivityMonitor
import com.talrabex.player.impl.util.ContextUtil
import com.talrabex.player.impl.util.isTrue
import com.talrabex.player.servicecenter.impl.ServiceCenter
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class DefaultNotificationProvider(
    private val mBid: String,
    internal val mPlayerController: IPlayerController?
) : INotificationProvider {

    private val mHostLogger = HostLogger("playerNotification", "NotificationController")

    private val mStrategy: NotificationStrategy by lazy { NotificationStrategyFactory.newNotificationStrategy() }

    /**
     * Created on first use. The service class falls back to MediaBrowserPlayerService when no
     * IPlayerAndroidService is registered for mBid.
     */
    private val mNotificationFactory: PlayingDefaultNotificationFactory by lazy {
        val listener = object : PlayingDefaultNotificationFactory.OnBitmapUpdatedListener {
            override fun onBitmapUpdated(queueItem: IQueueItem) {
                // A cover load can finish off the player thread, so the check against the current
                // item is moved onto it. If the controller or its executor is null, the update is
                // dropped.
                mPlayerController?.executor?.runInPlayerThread { handleBitmapUpdate(queueItem) }
            }
        }
        PlayingDefaultNotificationFactory(
            mBid,
            ContextUtil.context,
            listener,
            mStrategy,
            ServiceCenter.get(mBid, IPlayerAndroidService::class.java)?.getServiceClass()
                ?: MediaBrowserPlayerService::class.java
        )
    }

    private val mNotificationCommandHandler: DefaultNotificationCommandHandler by lazy {
        DefaultNotificationCommandHandler(mBid, mPlayerController)
    }

    /**
     * Every callback requests a refresh. Item and player changes also invalidate the cached cover
     * so that the previous artwork is not shown with new metadata.
     */
    private val mPlayerListener = object : IPlayerListener {

        override fun onCurrentQueueItemChanged(queueItem: IQueueItem?) {
            mNotificationFactory.invalidCoverBitmap()
            updateNotification("onPlayQueueLoadNextFailed")
        }

        override fun onFinalPlaybackStateChanged(
            queueHead: IQueueItem?,
            playbackState: PlaybackState
        ) {
            updateNotification("onFinalPlaybackStateChanged")
        }

        override fun onInterceptChange() {
            updateNotification("onInterceptChange")
        }

        override fun onLoadStateChanged(playable: IPlayable, loadState: LoadingState) {
            updateNotification("onLoadStateChanged")
        }

        override fun onPlayQueueChanged() {
            updateNotification("onPlayQueueChanged")
        }

        override fun onPlayQueueLoadNextFailed(
            isLoadMore: Boolean,
            playSource: PlaySource,
            throwable: Throwable,
            param: QueueLoadStartContext,
            endParam: QueueLoadEndContext
        ) {
            updateNotification("onPlayQueueLoadNextFailed")
        }

        override fun onPlaybackSpeedChanged(
            queueItem: IPlayable?,
            playbackSpeedData: PlaybackSpeedData
        ) {
            updateNotification("onPlaybackSpeedChanged")
        }

        override fun onPlayingPlayerChanged(newPlayerType: PlayerType) {
            mNotificationFactory.invalidCoverBitmap()
            updateNotification("onLoadStateChanged")
        }

        override fun onSeekComplete(
            playable: IPlayable,
            seekSuccess: Boolean,
            seekContext: SeekContext?
        ) {
            updateNotification("onSeekComplete")
        }
    }

    private val mVisibleStateChangeListener =
        object : ActivityMonitor.OnVisibleStateChangeListener {
            override fun onVisibleStateChanged(isVisible: Boolean) {
                // ActivityMonitor calls back outside the player thread, so the refresh is
                // scheduled onto the player thread.
                mPlayerController?.runInPlayerThread {
                    updateNotification("onVisibleStateChanged")
                }
            }
        }

    /**
     * Registering first and then calling maybeInitNotification covers a player that is already
     * playing when this provider is created, since no state-change event would arrive for it.
     */
    init {
        mPlayerController?.addPlayerListener(mPlayerListener)
        ActivityMonitor.addOnVisibleStateChangeListener(mVisibleStateChangeListener)
        maybeInitNotification()
    }

    /**
     * Returns null when the item asks for its notification to be removed. Otherwise it snapshots
     * the controller's current flags, and each flag reads as false when there is no controller.
     */
    private fun getQueueItemNotification(queueItem: IQueueItem): Notification? {
        return if (queueItem.shouldRemoveNotification()) {
            null
        } else {
            val params = PlayingDefaultNotificationFactory.GetNotificationParams(
                queueItem = queueItem,
                playing = mPlayerController?.isPlaying() ?: false,
                canSkipPrevious = mPlayerController?.canSkipPreviousQueueItem() ?: false,
                canSkipNext = mPlayerController?.canSkipNextQueueItem() ?: false,
                canPlayOrPause = mPlayerController?.canPlayAndPause() ?: false,
                isCollected = queueItem.isCollected(),
                isLogin = isLogin(mBid),
                visibility = 1,
                enableLyricIcon = queueItem.enableNotificationLyricIcon()
            )
            mNotificationFactory.getNotificationForPlayable(params)
        }
    }

    internal fun handleBitmapUpdate(queueItem: IQueueItem) {
        // Drops a late bitmap for an item that is no longer current, for example when art for
        // track A finishes loading after the queue moved to track B. With a null controller, the
        // current item is null and the method always returns here.
        if (queueItem != mPlayerController?.currentQueueItem) return
        updateNotification("handleBitmapUpdate")
    }

    private fun maybeInitNotification() {
        // Requests a notification only when isPlaying reports true. A paused or absent player gets
        // no initial notification until an event arrives.
        if (mPlayerController?.isPlaying().isTrue()) {
            updateNotification("maybeInitNotification")
        }
    }

    /**
     * Only logs and schedules the request. The rebuild itself belongs to the update service, and
     * nothing happens if no such service is registered for mBid.
     */
    internal fun updateNotification(reason: String) {
        mHostLogger.i { "updateNotification, reason: $reason" }
        mPlayerController?.runInPlayerThread {
            getPlayerService(mBid, IUpdateNotificationControllerService::class.java)?.updateNotification()
        }
    }

    override fun getCoverBitmap(): Bitmap? = mNotificationFactory.getCoverBitmap()

    override fun getNotification(queueItem: IQueueItem?): Observable<ValueWrapper<Notification?>> {
        // Clears the factory state and emits at once. The null notification is wrapped because an
        // RxJava Observable cannot emit null directly.
        return if (queueItem == null
            || queueItem.shouldRemoveNotification()
            || !canShowNotification(mBid)
        ) {
            mNotificationFactory.clear()
            Observable.just(ValueWrapper<Notification?>(null))
        } else {
            // RxJava's delay emits on its computation scheduler, so observeOn returns the emission
            // to the player scheduler before the controller is queried and the notification is
            // built. Example: a request emits about 150 ms later on the player thread.
            Observable.just(queueItem)
                .delay(150, TimeUnit.MILLISECONDS)
                .observeOn(mPlayerController?.scheduler)
                .map { ValueWrapper<Notification?>(getQueueItemNotification(it)) }
        }
    }

    override fun handleNotificationCommand(intent: Intent) {
        mNotificationCommandHandler.handleNotificationCommand(intent)
    }

    /**
     * Listeners are removed before the factory is cleared, so no callback can request another
     * notification after teardown.
     */
    override fun onDestroy() {
        mHostLogger.i { "NotificationController-> onDestroy()" }
        ActivityMonitor.removeOnVisibleStateChangeListener(mVisibleStateChangeListener)
        mPlayerController?.removePlayerListener(mPlayerListener)
        onRemoveNotification()
    }

    /**
     * Only clears the factory's state. The listeners stay registered, so a later event can request
     * a notification again.
     */
    override fun onRemoveNotification() {
        mNotificationFactory.clear()
    }
}
