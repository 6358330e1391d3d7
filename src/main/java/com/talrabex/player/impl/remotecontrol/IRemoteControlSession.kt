package com.talrabex.player.impl.remotecontrol

import android.support.v4.media.session.MediaSessionCompat

/**
 * Holds a MediaSessionCompat together with its token, which media controllers use to connect to
 * the session.
 */
interface IRemoteControlSession {
    val mediaSessionToken: MediaSessionCompat.Token

    val session: MediaSessionCompat

    fun release()

}
