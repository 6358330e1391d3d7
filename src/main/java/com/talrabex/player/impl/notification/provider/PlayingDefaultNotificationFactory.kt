/*
 * Builds the media-style notification for the player and keeps its cover image current. Each call
 * to getNotificationForPlayable makes a fresh builder, adds the button actions and picks which
 * three appear in compact view. It then shows the cached cover, if any, and starts an async cover
 * load whenever the cover is marked invalid. A successful load caches the bitmap, clears the
 * invalid flag and calls the listener, so the owner can ask for a new notification that shows the
 * cover. Call invalidCoverBitmap before building for a new item to force a reload, and call clear
 * to cancel a pending load.
 */
package com.talrabex.player.impl.notification.provider

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.talrabex.biz.playing.player.notification.strategy.NotificationStrategy
import com.talrabex.player.R.drawable.playing_ic_notification
import com.talrabex.player.R.drawable.playing_notification_collect
import com.talrabex.player.R.drawable.playing_notification_floating_lyrics
import com.talrabex.player.R.drawable.playing_notification_floating_lyrics_active
import com.talrabex.player.R.drawable.playing_notification_floating_lyrics_lock
import com.talrabex.player.R.drawable.playing_notification_next
import com.talrabex.player.R.drawable.playing_notification_next_disabled
import com.talrabex.player.R.drawable.playing_notification_pause
import com.talrabex.player.R.drawable.playing_notification_play
import com.talrabex.player.R.drawable.playing_notification_play_disabled
import com.talrabex.player.R.drawable.playing_notification_prev
import com.talrabex.player.R.drawable.playing_notification_prev_disabled
import com.talrabex.player.R.drawable.playing_notification_uncollect
import com.talrabex.player.api.notification.getNotificationConfigService
import com.talrabex.player.api.notification.loadBitmap
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.remotecontrol.getRemoteControlAdapter
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.util.isTrue

import io.reactivex.disposables.Disposable

/**
 * mBid picks the per-player services (notification config, remote control adapter, bitmap loader),
 * and mAndroidServiceClass is the service that every notification PendingIntent starts.
 */
class PlayingDefaultNotificationFactory(
  private val mBid: String,
  private val mContext: Context,
  private val mOnBitmapUpdatedListener: OnBitmapUpdatedListener,
  private val mStrategy: NotificationStrategy,
  private val mAndroidServiceClass: Class<out Any>
) {
  /**
   * The objects are used as map keys in actionIndexOf, so each button is matched by identity, not
   * by its string.
   */
  sealed class NotificationAction(val value: String) {
    object Collect : NotificationAction("collect")
    object SkipPrev : NotificationAction("skip_pre")
    object PlayOrPause : NotificationAction("play_or_pause")
    object SkipNext : NotificationAction("skip_next")
    object FloatLyric: NotificationAction("float_lyric")
  }

  /**
   * A null isCollected shows the uncollected icon. visibility goes straight to the builder, and
   * enableLyricIcon decides both whether the lyrics button exists and which buttons go to compact
   * view.
   */
  data class GetNotificationParams(
      val queueItem: IQueueItem,
      val playing: Boolean,
      val canSkipPrevious: Boolean,
      val canSkipNext: Boolean,
      val canPlayOrPause: Boolean,
      val isCollected: Boolean?,
      val isLogin: Boolean,
      val visibility: Int,
      val enableLyricIcon: Boolean = true,
  )

  /**
   * Called after the cached cover is set or cleared, on whatever thread the loader delivers its
   * result.
   */
  interface OnBitmapUpdatedListener {
    fun onBitmapUpdated(queueItem: IQueueItem)
  }

  private val mHostLogger = HostLogger(TAG, "PlayingNotificationFactory")

  /**
   * Disposed before each new load, so a slower result for an older URL cannot overwrite a newer
   * cover.
   */
  private var mPrefetchCoverDisposable: Disposable? = null

  private var mCoverBitmap: Bitmap? = null
  /**
   * Starts true so the first build loads a cover. It becomes false only after a successful load,
   * so failed or empty-URL loads are retried on later builds.
   */
  private var mCoverBitmapInvalid = true

  /**
   * All these intents target the same service and differ only in the extra. Each matching
   * PendingIntent uses that same number as its request code, which keeps the PendingIntents
   * separate, because PendingIntent matching ignores extras.
   */
  private val mPrevIntent = Intent(mContext, mAndroidServiceClass).apply {
    putExtra("command_from_notification", 1)
  }
  private val mNextIntent = Intent(mContext, mAndroidServiceClass).apply {
    putExtra("command_from_notification", 2)
  }
  private val mPlayOrPauseIntent = Intent(mContext, mAndroidServiceClass).apply {
    putExtra("command_from_notification", 3)
  }
  private val mCollectOrUnIntent = Intent(mContext, mAndroidServiceClass).apply {
    putExtra("command_from_notification", 5)
  }
  private val mFloatingLyricsIntent = Intent(mContext, mAndroidServiceClass).apply {
    putExtra("command_from_notification", 8)
  }

  private val mClearNotificationIntent = Intent(mContext, mAndroidServiceClass).apply {
    putExtra("command_from_notification", 6)
  }

  private val mClickNotificationIntent = Intent(mContext, mAndroidServiceClass).apply {
    putExtra("command_from_notification", 7)
  }


  /**
   * 生成空的NotificationBuilder实例
   */
  init {
    val builder = NotificationCompat.Builder(mContext, CHANNEL_ID).apply {
      setAutoCancel(false)
      setSmallIcon(playing_ic_notification)
      setSound(null)
      setShowWhen(false)
      setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }
    setContentIntent(builder)
  }


  /**
   * 给通知栏添加"收藏/取消收藏"操作
   */
  private fun NotificationCompat.Builder.addCollectAction(isCollected: Boolean?)
      : NotificationAction {
    // The title stays "Collect" in both states; only the icon changes with isCollected.
    addAction(
        getCollectIconRes(isCollected ?: false),
        "Collect",
        getMPendingCollectOrUnIntent()
    )
    return NotificationAction.Collect
  }

  /**
   * 给通知栏添加"上一首"操作
   */
  private fun NotificationCompat.Builder.addSkipPrevAction(canSkipPrevious: Boolean)
      : NotificationAction {
    // The disabled icon is still wired to the same PendingIntent; only the image signals that
    // skipping is unavailable.
    addAction(
        if (canSkipPrevious) playing_notification_prev else playing_notification_prev_disabled,
        "Previous",
        getMPendingPrevIntent()
    )
    return NotificationAction.SkipPrev
  }

  /**
   * 给通知栏添加"暂停/播放"操作
   */
  private fun NotificationCompat.Builder.addPlayOrPauseAction(canPlayOrPause: Boolean,
      isPlaying: Boolean): NotificationAction {
    // Playing shows the pause icon and paused shows the play icon. When play/pause is unavailable,
    // the disabled play icon is used whatever the playing state.
    addAction(
        if (canPlayOrPause) {
          if (!isPlaying) playing_notification_play else playing_notification_pause
        } else {
          playing_notification_play_disabled
        },
        "Pause",
        getMPendingPlayOrPauseIntent()
    )
    return NotificationAction.PlayOrPause
  }

  /**
   * 给通知栏添加"下一首"操作
   */
  private fun NotificationCompat.Builder.addSkipNextAction(canSkipNext: Boolean)
      : NotificationAction {
    addAction(
        if (canSkipNext) playing_notification_next else playing_notification_next_disabled,
        "Next",
        getMPendingNextIntent()
    )
    return NotificationAction.SkipNext
  }

  /**
   * 给通知栏添加"歌词"操作
   */
  private fun NotificationCompat.Builder.addFloatingLyricsAction(enableLyricIcon: Boolean): NotificationAction? {
    // Returning null lets listOfNotNull drop the button, which shifts no earlier indices because
    // it is added last.
    if(!enableLyricIcon) return null
    val floatingLyricsData= getNotificationConfigService(mBid)?.getFloatingLyricsData()

    // Open and locked gives the lock icon, open and unlocked gives the active icon, and closed or
    // missing config data gives the plain icon.
    addAction(
        when{
          floatingLyricsData?.isFloatingLyricsOpen.isTrue() -> {
            if(floatingLyricsData?.isFloatingLyricsLock.isTrue()){
              playing_notification_floating_lyrics_lock
            }else{
              playing_notification_floating_lyrics_active

            }
          }
          else -> {
            playing_notification_floating_lyrics
          }
        },
        "FloatingLyrics",
        getMPendingFloatingLyricsIntent()
    )
    return NotificationAction.FloatLyric
  }


  /**
   * 构建通知栏Action
   */
  private fun addNotificationActions(builder: NotificationCompat.Builder,
      params: GetNotificationParams): List<NotificationAction> {
    // The evaluation order is the order addAction is called, so list positions equal button
    // indices: Collect 0, SkipPrev 1, PlayOrPause 2, SkipNext 3, FloatLyric 4 (when present).
    return listOfNotNull(
        builder.addCollectAction(params.isCollected),
        builder.addSkipPrevAction(params.canSkipPrevious),
        builder.addPlayOrPauseAction(params.canPlayOrPause,params.playing),
        builder.addSkipNextAction(params.canSkipNext),
        builder.addFloatingLyricsAction(params.enableLyricIcon),
    )
  }

  /**
   * MediaStyle summaries display three action buttons, which indices correspond to the order they were added.
   */
  private fun actionIndexOf(actionList: List<NotificationAction>, vararg actions: NotificationAction)
      : IntArray {
    // Maps each action to its position, e.g. a five-button list gives PlayOrPause to 2 and
    // FloatLyric to 4.
    val pos = actionList.withIndex().associate { (idx, it) -> it to idx }
    // Actions that were not added are skipped, so the array can be shorter than the requested
    // actions.
    val validIndices = actions.mapNotNull { pos[it] }
    return validIndices.toIntArray()
  }

  /**
   * 更新bitmap
   */
  private fun onCoverLoadSuccess(queueItem: IQueueItem, bitmap: Bitmap) {
    try {
      mHostLogger.i {
        "PlayingNotificationFactory-> onCoverLoadSuccess(), fresco bitmap info: " +
            " isRecycled: ${bitmap.isRecycled}" +
            ", size: ${bitmap.width} x ${bitmap.height}"
      }
      mCoverBitmap = bitmap
      mHostLogger.i {
        "PlayingNotificationFactory-> onCoverLoadSuccess(), mBitmap info: " +
            "cover size:  ${mCoverBitmap?.width} x ${mCoverBitmap?.height}"
      }
      if (mCoverBitmap != null) {
        mCoverBitmapInvalid = false
        mOnBitmapUpdatedListener.onBitmapUpdated(queueItem)
      }
    } catch (e: Exception) {
      // The invalid flag is left unchanged here, so the next build tries the load again.
      e.ensureNotReachHere()
      mHostLogger.e(e) {
        "PlayingNotificationFactory-> onCoverLoadSuccess(), update bitmap failed, playable: $queueItem"
      }
    }
  }

  private fun needAddLyricAction(params: GetNotificationParams):Boolean{
    return (params.enableLyricIcon)
  }

  private fun getNotificationStyle(params: GetNotificationParams,
      actions: List<NotificationAction>): NotificationCompat.Style {
    // The token is null when no remote control adapter or session exists for mBid.
    val mediaSessionCompatToken = getRemoteControlAdapter(mBid)?.session?.sessionToken
    return MediaStyle()
        .setMediaSession(mediaSessionCompatToken)
        .setShowActionsInCompactView(
           *if(needAddLyricAction(params)){
             actionIndexOf(
                 actions,
                 NotificationAction.PlayOrPause,
                 NotificationAction.SkipNext,
                 NotificationAction.FloatLyric
             )
           }else{
             actionIndexOf(
                 actions,
                 NotificationAction.SkipPrev,
                 NotificationAction.PlayOrPause,
                 NotificationAction.SkipNext
             )
           }
        )
  }

  /**
   * 设置点击通知时的Intent
   */
  private fun setContentIntent(builder: NotificationCompat.Builder?) {
    builder ?: return
    builder.setContentIntent(getMPendingClickNotificationIntent())
  }

  /**
   * 下载bitmap
   */
  private fun maybeLoadAndUpdateCover(queueItem: IQueueItem) {
    // Each build while the flag is still true disposes the previous load and starts another, so a
    // load can restart on every rebuild until one succeeds.
    if (!mCoverBitmapInvalid) return

    val coverUrl = queueItem.notificationCoverUrl
    // With no URL, any pending load is cancelled and a cached cover is dropped. The listener fires
    // only if a bitmap was actually removed, so repeated builds do not keep triggering rebuilds.
    if (coverUrl.isNullOrEmpty()) {
      mPrefetchCoverDisposable?.dispose()
      if (mCoverBitmap != null) {
        mCoverBitmap = null
        mOnBitmapUpdatedListener.onBitmapUpdated(queueItem)
      }
      return
    }

    mPrefetchCoverDisposable?.dispose()
    mHostLogger.i { "PlayingNotificationFactory-> maybeLoadAndUpdateCover(), prefetchImage, url $coverUrl, playable: $queueItem" }
    // loadBitmap may return null, leaving no disposable. Errors are only logged, so the flag stays
    // true.
    mPrefetchCoverDisposable = loadBitmap(mBid, coverUrl)
        ?.subscribe({
          onCoverLoadSuccess(queueItem, it)
        }, {
          mHostLogger.e(it) { "PlayingNotificationFactory-> maybeLoadAndUpdateCover(), prefetch cover failed, url: $coverUrl, playable: $queueItem" }
        })
  }

  /**
   * 取消下载
   */
  fun clear() {
    // Cancels only the load; the cached bitmap and the invalid flag are kept.
    mPrefetchCoverDisposable?.dispose()
    mPrefetchCoverDisposable = null
  }

  /**
   * 获取Bitmap
   */
  fun getCoverBitmap(): Bitmap? {
    // Returns the last successfully loaded cover, or null if none loaded or the item had no cover
    // URL.
    return mCoverBitmap
  }

  /**
   * 获取Notification
   */
  fun getNotificationForPlayable(params: GetNotificationParams): Notification? {
    mHostLogger.i { "PlayingNotificationFactory-> getNotificationForTrack(), params: $params" }
    return try {
      val visibility = params.visibility
      // A new builder per call, so no actions or style carry over from the previous notification.
      val builder = NotificationCompat.Builder(mContext, CHANNEL_ID).apply {
        setAutoCancel(false)
        setSmallIcon(playing_ic_notification)
        setSound(null)
        setShowWhen(false)
        setVisibility(visibility)
      }
      val notificationActions = addNotificationActions(builder, params)
      builder.setContentTitle(params.queueItem.title?.toString().orEmpty())
          .setContentText(params.queueItem.notificationContent)
          .setSubText(params.queueItem.mediaSessionSubTitle)
          .setDeleteIntent(getMPendingClearNotificationIntent())
          .setStyle(getNotificationStyle(params, notificationActions))
          .apply {
            // A recycled bitmap would fail when drawn, so it is skipped and the notification has
            // no large icon.
            mCoverBitmap?.takeIf { !it.isRecycled }?.let { setLargeIcon(it) }
          }.setGroup("player_service")

      // The load starts after the large icon is chosen, so this notification shows the old cover
      // and the new one arrives through the listener's rebuild.
      maybeLoadAndUpdateCover(params.queueItem)
      setContentIntent(builder)
      builder.build()
    } catch (e: Exception) {
      // Any failure while building cancels the pending cover load and returns null instead of a
      // notification.
      e.ensureNotReachHere("getNotification")
      clear()
      null
    }
  }

  /**
   * Invalidate cover bitmap.
   */
  fun invalidCoverBitmap() {
    // The cached bitmap stays in use until a new load succeeds.
    mCoverBitmapInvalid = true
  }

  private fun getCollectIconRes(isCollected: Boolean): Int {
    return if (isCollected) playing_notification_collect
    else playing_notification_uncollect
  }

  private fun getMPendingPrevIntent(): PendingIntent {
    // The request code equals the intent's command extra, and FLAG_UPDATE_CURRENT refreshes the
    // extras of an existing PendingIntent with that code.
    return PendingIntent.getService(
        mContext, 1, mPrevIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  private fun getMPendingNextIntent(): PendingIntent {
    return PendingIntent.getService(
        mContext, 2, mNextIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  private fun getMPendingPlayOrPauseIntent(): PendingIntent {
    return PendingIntent.getService(
        mContext, 3, mPlayOrPauseIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  private fun getMPendingCollectOrUnIntent(): PendingIntent {
    return PendingIntent.getService(
        mContext, 5, mCollectOrUnIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  private fun getMPendingFloatingLyricsIntent(): PendingIntent {
    return PendingIntent.getService(
        mContext, 8, mFloatingLyricsIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  private fun getMPendingClearNotificationIntent(): PendingIntent {
    return PendingIntent.getService(
        mContext, 6, mClearNotificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  private fun getMPendingClickNotificationIntent(): PendingIntent {
    return PendingIntent.getService(
        mContext, 7, mClickNotificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  /**
   * CHANNEL_ID must name an existing channel. CHANNEL_NAME and CHANNEL_DESC are public for
   * whatever code registers it, and NOTIFICATION_ID is public for code that posts the
   * notification.
   */
  companion object {
    private const val TAG = "playerNotification"
    const val NOTIFICATION_ID = 0x6C756E61
    const val CHANNEL_ID = "PLAY_SERVICE"
    const val CHANNEL_NAME = "PLAY_SERVICE_CHANNEL"
    const val CHANNEL_DESC = "PLAY_SERVICE"
  }
}
