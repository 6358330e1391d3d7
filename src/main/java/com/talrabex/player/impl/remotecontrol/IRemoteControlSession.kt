/*
 * Abstracts a media session that hands out its session and token and can be released.
 */
package com.talrabex.player.impl.remotecontrol

import android.support.v4.media.session.MediaSessionCompat

interface IRemoteControlSession {
    fun getMediaSessionToken(): MediaSessionCompat.Token

    val mediaSessionToken: MediaSessionCompat.Token
        /**
         * JvmName avoids a JVM signature clash with getMediaSessionToken(); Java sees
         * mediaSessionToken().
         */
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("mediaSessionToken") get() = getMediaSessionToken()

    fun getSession(): MediaSessionCompat

    val session: MediaSessionCompat
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("session") get() = getSession()

    fun release()

}
