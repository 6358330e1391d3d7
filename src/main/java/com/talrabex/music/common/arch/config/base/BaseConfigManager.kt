/*
 * Loads one shared config storage asynchronously and hands it to every config registered with this
 * manager. init stores the loader and subscribes to its loadStorage stream. On success or failure,
 * handleStorageLoadComplete publishes the storage under mLock, pushes it to the registered
 * configs, marks loading complete, wakes any waiting threads, and then calls the completion
 * listeners. registerConfig blocks its caller on mLock for up to five seconds while the first load
 * is still pending, so init has to come first. Refreshes dispose the current subscription and
 * reload with isInit false.
 */
package com.talrabex.music.common.arch.config.base

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock

import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.storage.IStorageLoader
import com.talrabex.music.common.arch.util.ensureNotReachHere

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

abstract class BaseConfigManager(name: String) {
    val hostName: String = name


    companion object {
        private const val LOAD_CONFIG_TIMEOUT_MS = 5 * 1000L //配置加载默认超时时长
        /**
         * Optional hook shared by all managers, called with the config name and host name just
         * before a registering thread starts waiting.
         */
        var doBeforeWait: ((String, String) -> Unit)? = null
    }

    /**
     * Set true by the first finished load, even a failed one, and never reset, so later refreshes
     * never make registrations wait again.
     */
    @Volatile
    private var mIsLoadComplete = false //配置是否加载完毕
    /**
     * Once one wait has timed out this stays true, so every later registration skips waiting.
     */
    @Volatile
    private var mIsTimeout = false //配置加载是否超时
    private var mLoadConfigDisposable: Disposable? = null
    /**
     * Guards mConfigs and mStorage, and is the monitor that registerConfig waits on and
     * handleStorageLoadComplete notifies.
     */
    private val mLock = java.lang.Object()
    protected val mLogger = ConfigLogger(hostName)
    private var mStorage: ICommonStorage? = null
    private val mConfigs = HashMap<String, Config<*>>()
    private val mStorageLoader: AtomicReference<IStorageLoader> = AtomicReference()
    private val mOnCompleteListeners = CopyOnWriteArrayList<ConfigLoadCompleteListener>()

    /**
     * Created on first use; the thread is started once and is never quit.
     */
    private val mConfigHandler by lazy {
        val handlerThread = HandlerThread("config_thread")
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    private val mMainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Duplicate listeners are ignored; the copy-on-write list lets listeners change while
     * completion callbacks iterate over it.
     */
    fun addLoadCompleteListener(listener: ConfigLoadCompleteListener) {
        if (!mOnCompleteListeners.contains(listener)) {
            mOnCompleteListeners.add(listener)
        }
    }

    fun getAllConfig(): Map<String, Any?> {
        // Returns an empty map until a load has delivered a non-null storage.
        return mStorage?.getAll() ?: emptyMap()
    }

    fun getStorage(): ICommonStorage? {
        return mStorage
    }

    fun init(loader: IStorageLoader) {
        mLogger.i { "init()" }
        // The loader is stored before loading starts so that registerConfig's init check passes;
        // onInit runs after subscribing, whether or not the load has finished.
        mStorageLoader.set(loader)
        loadConfig(loader, true)
        onInit()
    }

    fun isLoadComplete() = mIsLoadComplete

    protected open fun needObserveOnNewThread() = true

    protected open fun onInit() {
    }

    /**
     * 全量刷新配置
     */
    fun refreshConfig() {
        mLogger.i { "refreshConfig(), mIsLoadComplete: $mIsLoadComplete, mIsTimeout: $mIsTimeout," }
        val storageLoader = mStorageLoader.get()
        storageLoader ?: throw IllegalStateException("please invoke init() first")
        // Dropping the previous subscription stops its result from arriving after the new load has
        // started.
        mLoadConfigDisposable?.dispose()
        loadConfig(storageLoader, false)
    }

    /**
     * 全量刷新配置
     */
    fun refreshConfigNew(): Observable<*> {
        mLogger.i { "refreshConfigNew(), mIsLoadComplete: $mIsLoadComplete, mIsTimeout: $mIsTimeout," }
        val storageLoader = mStorageLoader.get() ?: throw IllegalStateException("please invoke init() first")
        mLoadConfigDisposable?.dispose()
        // The returned stream is not tracked, and nothing loads until the caller subscribes.
        return loadConfigNew(storageLoader, false)
    }

    fun registerConfig(config: BaseConfig<*>) {
        synchronized(mLock) {
            if (mStorageLoader.get() == null) {
                ensureNotReachHere(IllegalStateException("init() method must be invoked before invoke Config.value()"))
            }

            if (!mIsLoadComplete && !mIsTimeout) {
                //配置没加载完成&&加载未超时，等待锁
                doBeforeWait?.invoke(config.name, hostName)
                // wait releases mLock so handleStorageLoadComplete can take it and call notifyAll;
                // it returns on that notify or after 5000 ms.
                mLock.wait(LOAD_CONFIG_TIMEOUT_MS)
            }
            // Being still incomplete here means the wait ran out: a load taking 7 s leaves the
            // first registration blocked for 5 s, after which it continues without storage.
            if (!mIsLoadComplete && !mIsTimeout) {
                //等待锁超时
                mIsTimeout = true
                ensureNotReachHere(IllegalStateException("registerConfig() timeout"))
            }

            // A config with the same name replaces the earlier entry.
            mConfigs[config.name] = config
            val storage = mStorage
            // If no storage has been loaded yet, handleStorageLoadComplete hands it over later.
            if (storage != null) {
                config.setConfigStorage(storage)
            }

        }
    }

    fun removeLoadCompleteListener(listener: ConfigLoadCompleteListener) {
        mOnCompleteListeners.remove(listener)
    }

    fun runInConfigThread(action: Runnable) {
        mConfigHandler.post(action)
    }

    fun runInMainThread(action: Runnable) {
        mMainHandler.post(action)
    }

    /**
     * Listeners run after the lock is released, on whichever thread delivered the load result.
     */
    private fun handleStorageLoadComplete(storage: ICommonStorage?, isInit: Boolean, loadStartTime: Long) {
        mLogger.i { "handleStorageLoadComplete(), isInit: $isInit, duration: ${SystemClock.elapsedRealtime() - loadStartTime}ms" }
        synchronized(mLock) {
            // A null storage from a failed load keeps the previous storage but still marks loading
            // complete and releases the waiters.
            storage?.let {
                mStorage = it
                mConfigs.values.forEach { config ->
                    (config as? BaseConfig<*>)?.setConfigStorage(it)
                }
            }
            mIsLoadComplete = true
            mLock.notifyAll() //唤醒所有在等待锁的线程
        }

        //通知完成监听器
        mOnCompleteListeners.forEach { listener ->
            listener.onComplete(isInit)
        }

    }

    private fun loadConfig(storageLoader: IStorageLoader, isInit: Boolean) {
        val loadStartTime = SystemClock.elapsedRealtime()
        // By default results are delivered on a fresh thread rather than on the loader's emitting
        // thread.
        val observable = storageLoader.loadStorage(isInit)
            .observeOnIf(needObserveOnNewThread()) {
                newThreadScheduler()
            }

        mLoadConfigDisposable = observable.subscribe(
            { storage ->
                mLogger.i {
                    "loadConfig(), success"
                }
                handleStorageLoadComplete(storage, isInit, loadStartTime)
            },
            { throwable ->
                mLogger.e(throwable) {
                    "loadConfig(), failed"
                }
                // A failure also counts as completion, so blocked registrations are released.
                handleStorageLoadComplete(null, isInit, loadStartTime)
            }
        )
    }


    /**
     * The side effects run once per subscription, only when the caller subscribes; errors still
     * reach the subscriber after doOnError.
     */
    private fun loadConfigNew(storageLoader: IStorageLoader, isInit: Boolean): Observable<*> {
        val loadStartTime = SystemClock.elapsedRealtime()
        return storageLoader.loadStorage(isInit)
            .observeOnIf(needObserveOnNewThread()) {
                newThreadScheduler()
            }.doOnNext { storage ->
                mLogger.i {
                    "loadConfigNew(), success"
                }
                handleStorageLoadComplete(storage, isInit, loadStartTime)
            }.doOnError {
                mLogger.e(it) {
                    "loadConfigNew(), failed"
                }
                handleStorageLoadComplete(null, isInit, loadStartTime)
            }
    }

    private fun newThreadScheduler(): Scheduler {
        return Schedulers.newThread()
    }

    /**
     * Applies observeOn only when asked, and creates the scheduler lazily through target.
     */
    private fun <T> Observable<T>.observeOnIf(needObserveOn: Boolean, target: () -> Scheduler): Observable<T> {
        return if (needObserveOn) {
            observeOn(target())
        } else {
            this
        }
    }

}
