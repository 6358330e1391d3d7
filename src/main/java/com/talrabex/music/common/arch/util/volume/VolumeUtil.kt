/*
 * Tracks the music stream volume and tells registered listeners about each change and its cause.
 * init registers a broadcast receiver, then reads the current and max volume in the background;
 * that first reading fills the cache without notifying anyone. Each later music-stream broadcast
 * reads the volume again. handleVolumeChange turns it into fractions of the max, notifies
 * listeners with the new and old fraction, then updates the cache. setVolume records a cause that
 * is reported with the next handled change if no more than 1000 ms have passed; otherwise the
 * cause falls back to USER.
 */
package com.talrabex.music.common.arch.util.volume

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.rxjava.io2Main
import com.talrabex.music.common.arch.rxjava.subscribeOnIo
import com.talrabex.music.common.arch.util.ensureNotReachHere

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList

object VolumeUtil {

    /**
     * The receiver's filter matches this action, and it acts only when this extra names the music
     * stream.
     */
    private const val EXTRA_VOLUME_STREAM_TYPE: String = "android.media.EXTRA_VOLUME_STREAM_TYPE"
    private const val VOLUME_CHANGE_ACTION: String = "android.media.VOLUME_CHANGED_ACTION"
    /**
     * After setVolume, the next handled change keeps the caller's cause only within this window of
     * server time.
     */
    private const val SET_VOLUME_TIMEOUT_MS = 1000L

    /**
     * Copy-on-write lets notifyVolumeChange iterate while listeners are added or removed.
     * addVolumeChangeListener skips duplicates.
     */
    private val mIVolumeChangeListeners: CopyOnWriteArrayList<IVolumeChangeListener> = CopyOnWriteArrayList()

    // 当前音量 pct
    @Volatile
    private var mCurrentVolumePct: Float = 0f

    // 最近一次的音量值
    private var mLastVolume: Int = 0

    // 最大音量值
    internal var mMaxVolume: Int = 0

    // 当前音量是否被初始化过
    @Volatile
    private var hasInitedCurrentVolume: Boolean = false

    /**
     * Resolved on first use. If the service is not an AudioManager, volume reads give -1 and
     * setVolume does nothing.
     */
    private val mAudioManager: AudioManager? by lazy {
        HostContext.appInfo.mContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    private var mVolumeChangeDisposable: Disposable? = null

    private val mVolumeChangeReceiver: VolumeBroadCastReceiver = VolumeBroadCastReceiver()

    /**
     * Set by setVolume, and cleared by the next handleVolumeChange or when it expires.
     */
    private var mVolumeChangedWay: VolumeChangedWay? = null

    private var mSetVolumeTimeMs: Long? = null

    internal val mLogger: HostLogger = HostLogger("VolumeUtil", "VolumeUtil")

    fun addVolumeChangeListener(listener: IVolumeChangeListener) {
        if (!mIVolumeChangeListeners.contains(listener)) {
            mIVolumeChangeListeners.add(listener)
        }
    }

    fun getAudioManager(): AudioManager? {
        return mAudioManager
    }

    /**
     * Before the first handled reading, this queries AudioManager each call without updating the
     * cache, and may emit -1.
     */
    fun getCurrentVolume(): Observable<Int> {
        return if (hasInitedCurrentVolume) {
            Observable.just(mLastVolume)
        } else {
            internalGetCurrentVolume().subscribeOnIo()
        }
    }

    fun getCurrentVolumeCache(): Int? {
        return if (hasInitedCurrentVolume) {
            mLastVolume
        } else {
            null
        }
    }

    /**
     * Without a fallback, this returns the cached fraction even before the first reading, when it
     * is still 0. With a fallback, the fallback is returned until then. Example: volume 7 of max
     * 15 gives about 0.467.
     */
    fun getCurrentVolumePct(fallbackResult: Float? = null): Float {
        return if (fallbackResult == null) {
            mCurrentVolumePct
        } else {
            if (hasInitedCurrentVolume) {
                mCurrentVolumePct
            } else {
                fallbackResult
            }
        }
    }

    fun getMaxVolume(): Observable<Int> {
        // Only a positive max is treated as cached. A -1 result is returned but never stored here.
        return if (mMaxVolume > 0) {
            Observable.just(mMaxVolume)
        } else {
            internalGetMaxVolume().subscribeOnIo()
        }
    }

    fun getMaxVolumeCache(): Int? {
        return if (mMaxVolume > 0) {
            mMaxVolume
        } else {
            null
        }
    }

    fun init() {
        // Registering first means a broadcast that arrives during the initial read replaces that
        // read, because the receiver disposes mVolumeChangeDisposable.
        initVolumeChangeReceiver()

        initData()
    }

    fun removeVolumeChangeListener(listener: IVolumeChangeListener) {
        mIVolumeChangeListeners.remove(listener)
    }

    fun setVolume(volume: Int, volumeChangedWay: VolumeChangedWay) {
        try {
            // If this throws, no cause or time is recorded and the error is only logged.
            getAudioManager()?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 1 shl 2)
            mVolumeChangedWay = volumeChangedWay
            mSetVolumeTimeMs = ServerTimeSynchronizer.getServerUTCMillis()
        } catch (e: Exception) {
            mLogger.e(e) { "setVolume error" }
        }
    }

    private fun initData() {
        // zip pairs one current reading with one max reading. The max is stored as a side effect
        // and only the current volume is passed on. It is handled on the main thread with isInit
        // true, so listeners are not notified.
        Observable.zip(
            internalGetCurrentVolume(),
            internalGetMaxVolume(),
            BiFunction<Int, Int, Int> { currentVolume, maxVolume ->
                mMaxVolume = maxVolume
                currentVolume
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).run {
            mVolumeChangeDisposable = subscribe({
                mLogger.d { "init data success: currentVolume: $it" }
                handleVolumeChange(it, isInit = true)
            }, {
                mLogger.e(it.toLunaError()) { "init data error" }
            })
        }
    }

    private fun initVolumeChangeReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(VOLUME_CHANGE_ACTION)
        }
        HostContext.appInfo.mContext.registerReceiver(mVolumeChangeReceiver, intentFilter)
    }

    private fun internalGetCurrentVolume(): Observable<Int> {
        return Observable.fromCallable {
            // -1 means there is no AudioManager. handleVolumeChange ignores a negative volume.
            mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1
        }
    }

    private fun internalGetMaxVolume(): Observable<Int> {
        return Observable.fromCallable {
            mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: -1
        }
    }

    private fun notifyVolumeChange(pct: Float, lastPct: Float) {
        mIVolumeChangeListeners.forEach {
            // When no cause was recorded, USER is reported.
            it.onVolumeChange(pct, lastPct, mVolumeChangedWay ?: VolumeChangedWay.USER)
        }
    }

    private fun handleVolumeChange(currentVolume: Int, isInit: Boolean) {
        // This guards the divisions below. A non-positive max drops the reading and leaves the
        // cache untouched.
        if (mMaxVolume <= 0) {
            mLogger.e { "Max volume less than 0. MaxVolume: $mMaxVolume" }
            return
        }

        if (currentVolume < 0) {
            return
        }
        // Example: last 5, new 10, max 15 gives lastPct 0.333 and curPct 0.667. If the initial
        // read failed, mLastVolume is still 0, so lastPct is 0.
        val lastPct = mLastVolume.toFloat() / mMaxVolume
        val curPct = currentVolume.toFloat() / mMaxVolume

        // Example: setVolume at time t and a change handled at t+1200 is more than 1000 ms later,
        // so the change reports USER.
        mSetVolumeTimeMs?.let {
            if (ServerTimeSynchronizer.getServerUTCMillis() - it > SET_VOLUME_TIMEOUT_MS) {
                mSetVolumeTimeMs = null
                mVolumeChangedWay = null
            }
        }

        if (!isInit) {
            notifyVolumeChange(curPct, lastPct)
        }
        // Also cleared on the init pass, so a recorded cause applies to one handled change at
        // most.
        mVolumeChangedWay = null

        // The cache is updated after notifying, so listeners that read getCurrentVolumeCache
        // during the callback still see the previous volume.
        mLastVolume = currentVolume
        mCurrentVolumePct = curPct
        hasInitedCurrentVolume = true
    }

    internal class VolumeBroadCastReceiver : BroadcastReceiver() {
        private fun handleVolumeReceive(intent: Intent?) {
            if (intent?.action == VOLUME_CHANGE_ACTION) {
                // Broadcasts without the extra get -1 and are ignored, like those for other
                // streams.
                val streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1)
                if (streamType == AudioManager.STREAM_MUSIC) {
                    // 获取当前音量
                    mVolumeChangeDisposable?.dispose()
                    // Any read still in flight is disposed first, so only the newest broadcast's
                    // reading reaches handleVolumeChange. getMaxVolume reuses a positive cached
                    // max.
                    mVolumeChangeDisposable = Observable.zip(
                        internalGetCurrentVolume(),
                        getMaxVolume(),
                        BiFunction<Int, Int, Int> { currentVolume, maxVolume ->
                            mMaxVolume = maxVolume
                            currentVolume
                        }
                    )
                        .io2Main()
                        .subscribe({
                            handleVolumeChange(it, isInit = false)
                        }, {
                            mLogger.e(it.toLunaError()) { "can not handle volume change" }
                        })
                }
            }
        }

        /**
         * Exceptions go to ensureNotReachHere instead of leaving onReceive.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                handleVolumeReceive(intent)
            } catch (e: Exception) {
                ensureNotReachHere(e.toLunaError())
            }
        }
    }

}
