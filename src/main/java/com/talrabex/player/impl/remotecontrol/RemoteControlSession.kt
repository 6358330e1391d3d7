/*
 * Creates and owns the MediaSessionCompat that reports playback state and receives media buttons
 * for the player. The session is built in the constructor, so the getters and release can be
 * called at any time afterwards. Button and transport events reach whichever RemoteControlListener
 * was last set as its callback.
 */
package com.talrabex.player.impl.remotecontrol

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat

import com.talrabex.player.api.remotecontrol.RemoteControlListener
import com.talrabex.player.impl.logger.exception.ensureNotReachHere

class RemoteControlSession(private val mContext: Context) : IRemoteControlSession {

    /**
     * 真正更新状态的 Session
     */
    lateinit var mMediaSessionCompat: MediaSessionCompat
        private set

    init {
        initMediaSession()
    }

    private fun initMediaSession() {
        val componentName = ComponentName(mContext, BachMediaButtonReceiver::class.java)

        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
        intent.component = componentName

        // From Android 12 (API 31), a PendingIntent must state its mutability, so FLAG_IMMUTABLE
        // is added only there. FLAG_UPDATE_CURRENT updates an existing matching intent instead of
        // creating a new one.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT

        val mediaButtonIntent =
            PendingIntent.getBroadcast(mContext, 0, intent, flags)

        // On NullPointerException, the error is reported through ensureNotReachHere and
        // construction is tried once more. A failure on that second attempt is not caught.
        mMediaSessionCompat = try {
            MediaSessionCompat(mContext, "Tag", componentName, mediaButtonIntent)
        } catch (e: NullPointerException) {
            ensureNotReachHere(e, TAG)
            MediaSessionCompat(mContext, "Tag", componentName, mediaButtonIntent)
        }

        mMediaSessionCompat.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                    or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )
        mMediaSessionCompat.setRatingType(RatingCompat.RATING_HEART)
    }

    override fun getMediaSessionToken(): MediaSessionCompat.Token {
        return mMediaSessionCompat.sessionToken
    }

    override fun getSession(): MediaSessionCompat {
        return mMediaSessionCompat
    }

    override fun release() {
        mMediaSessionCompat.release()
    }

    /**
     * 更新 session 绑定的按键事件
     *
     * @param listener Session 注册按键事件的类
     */
    fun setRemoteControlListener(listener: RemoteControlListener) {
        mMediaSessionCompat.setCallback(listener)
    }

    companion object {
        private const val TAG = "RemoteControlSession"
    }
}
