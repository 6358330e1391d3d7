package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.servicecenter.BaseService

/**
 * Forwards all player handling to the wrapped provider while keeping its own service registration.
 */
class MediaPlayerProviderProxy(
    private val mMediaPlayerProvider: IMediaPlayerProvider
) : IMediaPlayerProvider by mMediaPlayerProvider {
    private val mBaseService = BaseService()

    /**
     * The bid comes from this proxy's own BaseService, so it is independent of the wrapped
     * provider's registration.
     */
    override val bid: String
        get() = mBaseService.bid

    override fun onRegister(bid: String) {
        mBaseService.onRegister(bid)
    }

    override fun onRegistered() {
        // An explicit override with super runs the interface's default body, not the wrapped
        // provider's onRegistered.
        super.onRegistered()
    }

    override fun onUnRegister() {
        mBaseService.onUnRegister()
        // Releases the default player kept under this proxy's bid when the proxy is unregistered.
        destroyDefaultMediaPlayer(bid)
    }
}
