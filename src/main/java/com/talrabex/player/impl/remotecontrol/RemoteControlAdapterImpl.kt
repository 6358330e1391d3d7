/*
 * Gives the player controller one media session and forwards update and release calls to a
 * RemoteControlUpdater built at registration. The session is created lazily, the first time
 * onRegister hands it to the updater, and both the adapter and the updater share it. Until
 * onRegister runs, updateRemoteControl does nothing because the updater is still null.
 */
package com.talrabex.player.impl.remotecontrol

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.IRemoteControlUpdater

/**
 * 适配器里面，把 Session 做一些归拢
 */
class RemoteControlAdapterImpl(private val mContext: Context) : BasePlayerControllerService(), IRemoteControlAdapter{
    /**
     * Built on first access, so no MediaSessionCompat exists until registration or a getter asks
     * for it.
     */
    private val mSessionActual: RemoteControlSession by lazy { RemoteControlSession(mContext) }

    private var mRemoteControlUpdater: IRemoteControlUpdater? = null

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        mRemoteControlUpdater = RemoteControlUpdater(bid).apply {
            init(bid, this@RemoteControlAdapterImpl, mSessionActual)
        }
    }

    override fun onUnRegister() {
        release()
    }

    /**
     * The updater is released first, so its listeners and remotes are torn down before the session
     * they use is released.
     */
    override fun release() {
        mRemoteControlUpdater?.release()
        mSessionActual.release()
    }

    override fun getMediaSessionToken(): MediaSessionCompat.Token {
        return mSessionActual.getMediaSessionToken()
    }

    override fun getSession(): MediaSessionCompat {
        return mSessionActual.getSession()
    }

    override fun updateRemoteControl() {
        mRemoteControlUpdater?.updateRemoteControl()
    }

}
