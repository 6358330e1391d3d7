/*
 * Keeps a bound connection to a player Android service for a registered player controller, binding
 * either at registration when the config asks for it or after the first playable renders. Binding
 * goes through bindPlayerService, which does nothing while binding isn't allowed yet, while a bind
 * is pending or while the held binder is alive. Connect and disconnect callbacks are moved to the
 * player thread, where the binder and service are stored and a death recipient is linked, and a
 * binder death clears that state and rebinds. Foreground calls are forwarded to the connected
 * service and do nothing while none is connected.
 */
package com.talrabex.player.impl.playerservice

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.SystemClock

import androidx.annotation.RequiresApi

import com.talrabex.player.api.androidservice.IPlayerAndroidService
import com.talrabex.player.api.androidservice.IPlayerService
import com.talrabex.player.api.androidservice.MediaSessionConfigData
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.notification.update.IUpdateNotificationControllerService
import com.talrabex.player.impl.playerservice.event.PlayerServiceDisconnectEvent
import com.talrabex.player.impl.playerservice.event.RebindPlayerServiceEvent
import com.talrabex.player.impl.playerthread.PlayerThreadPool
import com.talrabex.player.impl.util.ContextUtil
import com.talrabex.player.impl.util.isTrue
import com.talrabex.player.impl.util.toInt

/**
 * A null config makes both enable flags below default to true, so MediaBrowserPlayerService is
 * chosen and the default media session extra is true.
 */
internal class PlayerAndroidService(private val mMediaSessionConfigData: MediaSessionConfigData?) : BasePlayerControllerService(), IPlayerAndroidService {
    private var mBindServiceTimeStamp: Long? = null
    private val mLogger = HostLogger("playerService","PlayerAndroidService")
    private var mIsFirstPlayableRendered: Boolean = false
    /**
     * Holds bindService's result, so it is true only from an accepted bind until a connect or
     * disconnect; while true, further binds are skipped and checkServiceAlive reports alive.
     */
    internal var mIsBindingPlayerService: Boolean = false
    @Volatile private var mPlayerService:IPlayerService? = null
    private var mLocalBinder:ILocalBinder? = null

    private val mDeathRecipient = object:IBinder.DeathRecipient{
        override fun binderDied() {
            // Binder, service and pending flag are cleared first so bindPlayerService is not
            // stopped early by the pending flag or by the dead binder.
            mLocalBinder?.unlinkToDeath(this,0)
            mLocalBinder = null
            mPlayerService = null
            mIsBindingPlayerService = false
            bindPlayerService(ContextUtil.context)
        }
    }

    /**
     * Both callbacks are posted to the player thread so the state they change is touched on the
     * same thread that checkServiceAlive asserts.
     */
    private val mConnection = object :ServiceConnection{
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            PlayerThreadPool.getPlayerThreadExecutor().runInPlayerThread{
                handleServiceConnected(binder)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            PlayerThreadPool.getPlayerThreadExecutor().runInPlayerThread{
                handleServiceDisconnected(name)
            }
        }
    }

    private val mPlayerListener = object :IPlayerListener{
        override fun onRenderStart(playable: IPlayable) {
            // Only the first render matters; the flag is set before checkServiceAlive so
            // canBindPlayerService now allows the bind it triggers.
            if(mIsFirstPlayableRendered){
                return
            }
            mLogger.i{"onRenderStart()"}
            mIsFirstPlayableRendered = true
            checkServiceAlive()
        }

    }

    private fun bindPlayerService(context: Context){
        try {
            if(!canBindPlayerService()){
                return
            }
            if(mIsBindingPlayerService){
                return
            }
            // Three cases: null means no binder was ever held, true means the service is still
            // connected and nothing is done, false means a held binder died and a rebind is logged
            // as such.
            val isBinderAlive = mLocalBinder?.isBinderAlive()
            // a binder that exists but is no longer alive means the service died and is rebound
            val isPlayerServiceDied = isBinderAlive == false
            if(isBinderAlive == true){
                return
            }
            val start = System.currentTimeMillis()
            mBindServiceTimeStamp = SystemClock.elapsedRealtime()
            val intent = Intent(context,getServiceClass())
            // The extra is true unless the config flag is exactly false.
            intent.putExtra("com.talrabex.player.extra.ENABLE_DEFAULT_MEDIA_SESSION",
                enableMediaSessionIfMediaBrowserServiceDisabled())
            mIsBindingPlayerService = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
            if(isPlayerServiceDied){
                RebindPlayerServiceEvent(mIsBindingPlayerService.toInt()).logEvent()
            }
            // Measures only the bindService call itself, because the connection arrives later
            // through mConnection.
            val duration = System.currentTimeMillis() - start
            mLogger.i{"bindPlayerService(),duration: $duration ms," +
                    "mIsBindingPlayerService: $mIsBindingPlayerService"}
        }catch (e:Exception){
            ensureNotReachHere(e)
        }
    }

    private fun canBindPlayerService(): Boolean{
        // Binding is allowed from registration when the config asks for it, otherwise only after
        // the first render.
        if(mMediaSessionConfigData?.bindServiceWhenInit.isTrue()){
            return true
        }
        return mIsFirstPlayableRendered
    }

    private fun enableMediaBrowserService(): Boolean{
        // Returns true unless the flag is false: null or true give true, false gives false.
        return mMediaSessionConfigData?.enableMediaBrowserService?.not() != true
    }

    private fun enableMediaSessionIfMediaBrowserServiceDisabled():Boolean{
        return mMediaSessionConfigData?.enableMediaSessionIfMediaBrowserServiceDisabled?.not() != true
    }

    internal fun handleServiceConnected(binder:IBinder?){
        // Binders of any other type, or none, are ignored.
        if(binder !is ILocalBinder){
            return
        }
        mLogger.i("handleServiceConnected, p1: $binder")
        // The pending flag is cleared before storing the binder, so later liveness checks rest on
        // the binder itself.
        mIsBindingPlayerService = false
        mLocalBinder = binder
        val service = binder.getService()
        mPlayerService = service
        service.handleServiceConnected(bid)
        // Linked only after the binder is stored, so the recipient can unlink it before rebinding.
        mLocalBinder?.linkToDeath(mDeathRecipient,0)
        // Notified last, once mPlayerService is set, so foreground calls it triggers reach the
        // service.
        getService(IUpdateNotificationControllerService::class.java)?.handleServiceConnected()
    }

    internal fun handleServiceDisconnected(name:ComponentName?){
        mIsBindingPlayerService = false
        // mLocalBinder is kept, so a later checkServiceAlive finds it not alive and
        // bindPlayerService logs the rebind event.
        mLocalBinder?.unlinkToDeath(mDeathRecipient,0)
        mPlayerService = null
        val msg = "PlayerService disconnected, componentName: $name"
        mLogger.e(IllegalStateException(msg)){msg}
        PlayerServiceDisconnectEvent().logEvent()
    }

    /**
     * While a bind is pending this returns true even though no service is connected yet.
     */
    override fun checkServiceAlive(): Boolean{
        val isPlayerServiceAlive = mPlayerService != null
                && mLocalBinder != null
                && mLocalBinder?.isBinderAlive() == true

        PlayerThreadPool.getPlayerThreadExecutor().checkIsPlayerThread()
        if(mIsBindingPlayerService){
            return true
        }
        if(isPlayerServiceAlive){
            return true
        }
        // Before binding is allowed, a missing service is expected and no error is logged; the
        // bind attempt below then returns early.
        if(canBindPlayerService()){
            mLogger.e(IllegalStateException()){"checkServiceAlive(), PlayerService died"}
        }
        bindPlayerService(ContextUtil.context)
        return false

    }

    override fun getServiceClass(): Class<*> {
        // MediaBrowserPlayerService is returned unless the config's enableMediaBrowserService flag
        // is false.
        if(enableMediaBrowserService()){
            return MediaBrowserPlayerService::class.java
        }else{
            return PlayerService::class.java
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        getPlayerController()?.addPlayerListener(mPlayerListener)
        if(mMediaSessionConfigData?.bindServiceWhenInit.isTrue()){
            mLogger.i{"bindPlayerService() when init"}
            bindPlayerService(ContextUtil.context)
        }
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerListener(mPlayerListener)
        unbindPlayerService(ContextUtil.context)
    }

    private fun unbindPlayerService(context: Context){
        // Unlinked first so the death recipient cannot start a rebind during this teardown.
        mLocalBinder?.unlinkToDeath(mDeathRecipient,0)
        mLocalBinder = null
        mPlayerService = null
        mIsBindingPlayerService = false
        try {
            context.unbindService(mConnection)
        }catch (e: IllegalArgumentException){
            // The connection was never bound, so there is nothing to release.
        }
    }

    /**
     * This overload needs API 29 because it passes a foreground service type.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun overrideStartForeground(id: Int, notification: Notification, foregroundServiceType: Int) {
        mPlayerService?.overrideStartForeground(id,notification,foregroundServiceType)
    }

    override fun overrideStopForeground(removeNotification: Boolean) {
        mPlayerService?.overrideStopForeground(removeNotification)
    }

    override fun overrideStartForeground(id: Int, notification: Notification) {
        mPlayerService?.overrideStartForeground(id, notification)
    }
}
