/*
 * Supplies the notification settings that the player asks for. Notifications are always allowed
 * and floating lyrics carry no data. The collect button toggles the current item's collected
 * state, and login state comes from the profile service. Cover images are fetched over the network
 * as a Single that does its blocking work on the RxJava io scheduler.
 */
package com.talrabex.biz.player.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.biz.common.api.collect.media.collectPlayable
import com.talrabex.music.biz.common.api.collect.media.unCollectPlayable
import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.player.api.notification.IDefaultNotificationConfigService
import com.talrabex.player.api.notification.NotificationFloatingLyricsData
import com.talrabex.player.api.playercontroller.service.IPlayerControllerService
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.servicecenter.BaseCompulsivePlayingPlayerConfigService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.URL

class NotificationConfigService : BaseCompulsivePlayingPlayerConfigService(),
    IDefaultNotificationConfigService {
    /**
     * The custom getter calls getService on every access rather than caching the result, and the
     * value may be null.
     */
    private val playerController get() = getService(IPlayerControllerService::class.java)

    override fun canShowNotification() = true

    override fun getFloatingLyricsData(): NotificationFloatingLyricsData {
        return NotificationFloatingLyricsData(null, null)
    }

    override fun handleClickFloatingLyricsCommand() {

    }

    override fun handleCollectOrUnCollectCommand() {
        // Does nothing when there is no controller, no current item, or asPlayable yields null.
        playerController?.currentQueueItem?.asPlayable()?.let {
            // A collected item is uncollected, and an uncollected one is collected. Both calls are
            // tagged CLICK_SYSTEM_NOTIFICATION.
            if (it.isCollected()) {
                listOf(it).unCollectPlayable(null, CollectType.CLICK_SYSTEM_NOTIFICATION)
            } else {
                listOf(it).collectPlayable(null, CollectType.CLICK_SYSTEM_NOTIFICATION, null, null)
            }
        }
    }

    override fun isLogin(): Boolean {
        // A missing profile service counts as not logged in.
        return getProfileService()?.isAuthorized() ?: false
    }

    override fun loadBitmap(urlString: String): Single<Bitmap> {
        return Single.fromCallable {
            // The URL is built and connected inside the callable, so a malformed URL or a failed
            // connection reaches the subscriber as onError instead of being thrown to the caller.
            val connection = URL(urlString).openConnection().apply {
                doInput = true
                connect()
            }
            // use closes the stream after decoding. A null from decodeStream, for example on a
            // non-image response, becomes an IllegalArgumentException so that the Single fails
            // instead of returning null, which RxJava 2 rejects.
            val decodeStream = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("Failed to decode bitmap from URL: $urlString")
            return@fromCallable decodeStream
        }.subscribeOn(Schedulers.io())
    }
}
