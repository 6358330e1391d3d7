/*
 * Generic base for a named setting stored in an ICommonStorage: subclasses supply typed reads and
 * writes, and this class adds caching, defaults, registration with its config manager and change
 * listeners. value() returns the cached value if present, otherwise it reads storage, falls back
 * to the default and caches the result. setValue writes storage, clears the cache and notifies
 * listeners when the value differs. Storage arrives through setConfigStorage; until then reads
 * give the default and writes are dropped. With keepInSession, a value once cached stays for the
 * session even when storage is replaced or copied into.
 */
package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.util.ensureNotReachHere

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseConfig<T>(
    key: String,
    defaultValue: T,
    keepInSession: Boolean = false,
    configManager: BaseConfigManager
) : Config<T> {
    val name: String = key
    private val mDefaultValue: T = defaultValue
    private val mKeepInSession: Boolean = keepInSession
    protected val mConfigManager: BaseConfigManager = configManager

    companion object {
        private val sLogger = ConfigLogger("BaseConfig")
    }

    /**
     * Null means not yet read; outside keepInSession, setValue and setConfigStorage reset it to
     * null so the next value() goes to storage. Volatile so a value cached on one thread is seen
     * on others.
     */
    @Volatile
    protected var mCachedValue: T? = null

    /**
     * Created on first add; these run through runInConfigThread, while the main-thread list runs
     * through runInMainThread.
     */
    private var mListeners: CopyOnWriteArrayList<((T) -> Unit)>? = null
    private var mMainThreadListeners: CopyOnWriteArrayList<((T) -> Unit)>? = null

    private var mStorage: ICommonStorage? = null
    /**
     * compareAndSet lets only the first of value, setValue, exist or copyFromStorage register this
     * config with the manager.
     */
    private val mIsSynchronized = AtomicBoolean()

    /**
     * Only complains when nothing was stored: in debug builds, reading before the manager finished
     * loading goes to ensureNotReachHere.
     */
    private fun ensureConfigAvailable(hasStorageValue: Boolean) {
        if (hasStorageValue) return
        if (HostContext.appInfo.isDebug
            && mConfigManager.isLoadComplete().not()
        ) {
            ensureNotReachHere(IllegalArgumentException("config is not ready, config name: $name"))
        }
    }

    private fun ensureIsRegisterToConfigManager() {
        if (mIsSynchronized.compareAndSet(false, true)) {
            mConfigManager.registerConfig(this)
        }
    }

    private fun log(message: () -> String) {
        when (getLogStrategy()) {
            LogStrategy.DEBUG -> {
                sLogger.d(message)
            }

            LogStrategy.INFO -> {
                sLogger.i(message)
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun notifyListener(newValue: T) {
        mConfigManager.runInConfigThread {
            mListeners?.forEach {
                it.invoke(newValue)
            }
        }
        mConfigManager.runInMainThread {
            mMainThreadListeners?.forEach {
                it.invoke(newValue)
            }
        }
    }

    /**
     * addIfAbsent keeps a listener from being added twice to one list; removeListener takes it out
     * of both.
     */
    override fun addOnValueChangeListener(mainThread: Boolean, listener: (T) -> Unit) {
        if (mainThread) {
            if (mMainThreadListeners == null) {
                mMainThreadListeners = CopyOnWriteArrayList()
            }
            mMainThreadListeners?.addIfAbsent(listener)
        } else {
            if (mListeners == null) {
                mListeners = CopyOnWriteArrayList()
            }
            mListeners?.addIfAbsent(listener)
        }
    }

    /**
     * Reads name from src, using the default if absent. With keepInSession the value goes straight
     * into the attached storage, so any cached value is kept and listeners hear nothing; otherwise
     * setValue writes it and notifies on change.
     */
    override fun copyFromStorage(src: ICommonStorage) {
        val value = readValueFromStorage(src, name, default()) ?: default()
        ensureIsRegisterToConfigManager()
        if (mKeepInSession) {
            val storage = mStorage
            if (storage == null) {
                ensureNotReachHere(IllegalStateException("storage is null, name: $name"))
            } else {
                writeValueToStorage(storage, name, value)
            }
        } else {
            setValue(value)
        }
    }

    /**
     * Returns defValue or null when the key has no usable value; callers treat null as the
     * default.
     */
    protected abstract fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        defValue: T
    ): T?

    protected open fun default(): T {
        return mDefaultValue
    }

    override fun description(): String {
        return super.description()
    }

    fun exist(): Boolean {
        // Registers as a side effect, and returns false while no storage is attached.
        ensureIsRegisterToConfigManager()
        return mStorage?.contains(name) ?: false
    }

    protected open fun getLogStrategy(): LogStrategy {
        return LogStrategy.DEBUG
    }

    /**
     * Null covers both no storage and no entry under name, which value() turns into the default.
     */
    protected fun getStorageValue(): T? {
        val storage = mStorage ?: return null
        if (storage.contains(name).not()) {
            return null
        }
        return readValueFromStorage(storage, name, default())
    }

    override fun key(): String {
        return name
    }

    protected fun maybeNotifyListener(oldValue: T?, newValue: T) {
        // Compared with equals, so a setValue with an equal value neither calls onValueChanged nor
        // notifies.
        if (oldValue == newValue) return

        onValueChanged(oldValue, newValue)
        notifyListener(newValue)
    }

    protected open fun onValueChanged(oldValue: T?, newValue: T?) {
    }

    override fun removeListener(listener: (T) -> Unit) {
        mListeners?.remove(listener)
        mMainThreadListeners?.remove(listener)
    }

    fun setConfigStorage(storage: ICommonStorage) {
        // The old effective value is captured before the swap, for example 5 from the old storage;
        // after clearing the cache, value() reads the new storage's 7 and listeners receive 7. No
        // notice goes out on the first attach or when the old value was null.
        val isOldStorageAvailable = mStorage != null
        var oldValue: T? = if (isOldStorageAvailable && mKeepInSession.not()) value() else null
        mStorage = storage
        // keepInSession returns right after the swap, keeping any cached value and notifying no
        // one.
        if (mKeepInSession) return

        mCachedValue = null

        if (isOldStorageAvailable && oldValue != null) {
            maybeNotifyListener(oldValue, value())
        }
    }

    override fun setValue(value: T, needNotifyChange: Boolean) {
        ensureIsRegisterToConfigManager()
        // Dropped when no storage is attached.
        val storage = mStorage ?: return
        // Read before the cache is cleared, so the comparison uses the previously effective value.
        val oldValue = value()
        mCachedValue = null
        writeValueToStorage(storage, name, value)
        if (needNotifyChange) {
            maybeNotifyListener(oldValue, value)
        }
    }

    override fun toString(): String {
        return "[key:$name, cache:$mCachedValue]"
    }

    override fun value(): T {
        ensureIsRegisterToConfigManager()
        // Fast path: it logs according to the subclass's strategy and returns without touching
        // storage.
        mCachedValue?.let {
            when (getLogStrategy()) {
                LogStrategy.DEBUG -> {
                    sLogger.d {
                        "value(), name:$name, host:${mConfigManager.hostName}, cachedValue:$it"
                    }
                }

                LogStrategy.INFO -> {
                    sLogger.i {
                        "value(), name:$name, host:${mConfigManager.hostName}, cachedValue:$it"
                    }
                }

                else -> {
                    // do nothing
                }
            }
            return it
        }
        var ret: T
        // Any exception while reading, including one from ensureConfigAvailable, goes to
        // ensureNotReachHere under config_failed:<name>, and the default is returned without being
        // cached.
        try {
            val storageValue = getStorageValue()
            ret = storageValue ?: default()
            ensureConfigAvailable(storageValue != null)
            log {
                "value(), name:$name, host:${mConfigManager.hostName}, value:$ret"
            }
            // The default is cached too when nothing was stored, so a write that bypasses setValue
            // is not seen until the cache is cleared.
            mCachedValue = ret
        } catch (e: Exception) {
            ensureNotReachHere(e, "config_failed:$name")
            ret = default()
        }
        return ret
    }

    protected abstract fun writeValueToStorage(storage: ICommonStorage, key: String, value: T)
}
