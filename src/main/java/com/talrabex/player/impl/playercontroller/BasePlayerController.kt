/*
 * Base for player controllers that owns the listener, interceptor and disposable holders and a
 * delegating executor for subclasses, plus a shadow controller bound to this instance.
 */
package com.talrabex.player.impl.playercontroller

import androidx.annotation.CallSuper
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IShadowPlayerController
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.impl.playerthread.DelegateExecutor

abstract class BasePlayerController : IPlayerController {
    protected val mCompositeListener = CompositePlayerListener()
    protected val mCompositeInterceptor = CompositePlayerInterceptor()
    protected val mCompositeDisposable = CompositeDisposableSafe()
    protected val mExecutor = DelegateExecutor()
    /**
     * attachPlayer runs during base field initialization, before any subclass constructor body, so
     * the shadow receives a controller whose subclass fields are not yet set.
     */
    protected val mShadowPlayerController = ShadowPlayerController().apply {
        this.attachPlayer(this@BasePlayerController)
    }

    override fun getShadowPlayerController(): IShadowPlayerController = mShadowPlayerController
    
    @CallSuper
    open fun setExecutor(executor: IPlayerThreadExecutor?) {
        mExecutor.setExecutor(executor)
    }
    
}
