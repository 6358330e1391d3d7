/*
 * Wraps a per-user key-value store so that loaders can read, write, delete and clear values
 * through one shared handle, mStorage. setDataSource builds a storage name from mName and the user
 * id, then asks the ICommonStorageClient singleton for that store. Every accessor checks mStorage
 * first: when it is null, reads return the caller's default (or null) and writes return false
 * without touching anything. Each operation has a direct form that runs on the caller's thread and
 * an Observable form run through mJobScheduler, with reads scheduled as BackgroundJob and writes,
 * deletes and clears as IoJob.
 */
package com.talrabex.music.common.arch.kv

import com.aldenor.android.datamanager.BackgroundJob
import com.aldenor.android.datamanager.BaseDataLoader
import com.aldenor.android.datamanager.IoJob
import com.aldenor.android.datamanager.JobScheduler
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.api.storage.ICommonStorageClient
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.rxjava.ValueWrapper
import com.talrabex.player.api.util.CompositeDisposableSafe

import io.reactivex.Observable

import java.lang.reflect.Type
import java.util.concurrent.Callable

abstract class BaseKVDataLoader(scheduler: JobScheduler) : BaseDataLoader(scheduler) {

    protected val logger = HostLogger("KV", "BaseKVLoader")
    protected val mCompositeDisposable = CompositeDisposableSafe()
    /**
     * Subclasses supply this prefix for the storage name. It is put into a format string, so a
     * percent sign in it would be read as a format specifier.
     */
    protected abstract val mName: String
    /**
     * Stays null until setDataSource finds a store, and becomes null again if a later lookup
     * fails. Every accessor below returns its fallback while it is null.
     */
    protected var mStorage: ICommonStorage? = null

    /**
     * The result only says whether a store was present; it does not report whether the clear
     * itself succeeded.
     */
    protected fun clearStorage(): Boolean {
        val storage = mStorage ?: return false
        storage.clearStorage()
        return true
    }

    protected fun clearStorageObservable(): Observable<Boolean> {
        // The scheduled callable reads mStorage when it runs, not when this method is called, so a
        // setDataSource call in between changes which store gets cleared.
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable false
            storage.clearStorage()
            true
        }, IoJob::class.java)
    }

    /**
     * Returns null when there is no store, so callers can tell "no store yet" apart from a key
     * that is simply absent (false).
     */
    protected fun contains(key: String): Boolean? {
        val storage = mStorage ?: return null
        return storage.contains(key)
    }

    protected fun containsObservable(key: String): Observable<ValueWrapper<Boolean?>> {
        // RxJava 2 observables cannot emit null, so the possibly null answer is wrapped in
        // ValueWrapper rather than emitted directly.
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable ValueWrapper<Boolean?>(null)
            ValueWrapper(storage.contains(key))
        }, BackgroundJob::class.java)
    }

    protected fun delete(key: String): Boolean {
        val storage = mStorage ?: return false
        storage.delete(key)
        return true
    }

    protected fun deleteObservable(key: String): Observable<Boolean> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable false
            storage.delete(key)
            true
        }, IoJob::class.java)
    }

    /**
     * Returns null both when no store is set and when the store itself returns null.
     */
    protected fun getAll(): Map<String, Any>? {
        return mStorage?.getAll()
    }

    protected fun getAllObservable(): Observable<ValueWrapper<Map<String, Any?>?>> {
        return mJobScheduler.schedule(Callable {
            // With no store, this emits a wrapper holding null rather than an empty map.
            val storage = mStorage ?: return@Callable ValueWrapper<Map<String, Any?>?>(null)
            ValueWrapper(storage.getAll())
        }, BackgroundJob::class.java)
    }

    /**
     * The typed getters share this shape: with no store the caller's default comes back unchanged,
     * and otherwise the store decides what to return for a missing key.
     */
    protected fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val storage = mStorage ?: return defaultValue
        return storage.getBoolean(key, defaultValue)
    }

    protected fun getBooleanObservable(key: String, defaultValue: Boolean): Observable<Boolean> {
        // The Observable getters run as BackgroundJob, while the write-side Observables run as
        // IoJob.
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable defaultValue
            storage.getBoolean(key, defaultValue)
        }, BackgroundJob::class.java)
    }

    protected fun getDouble(key: String, defaultValue: Double): Double {
        val storage = mStorage ?: return defaultValue
        return storage.getDouble(key, defaultValue)
    }

    protected fun getDoubleObservable(key: String, defaultValue: Double): Observable<Double> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable defaultValue
            storage.getDouble(key, defaultValue)
        }, BackgroundJob::class.java)
    }

    protected fun getFloat(key: String, defaultValue: Float): Float {
        val storage = mStorage ?: return defaultValue
        return storage.getFloat(key, defaultValue)
    }

    protected fun getFloatObservable(key: String, defaultValue: Float): Observable<Float> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable defaultValue
            storage.getFloat(key, defaultValue)
        }, BackgroundJob::class.java)
    }

    protected fun getInt(key: String, defaultValue: Int): Int {
        val storage = mStorage ?: return defaultValue
        return storage.getInt(key, defaultValue)
    }

    protected fun getIntObservable(key: String, defaultValue: Int): Observable<Int> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable defaultValue
            storage.getInt(key, defaultValue)
        }, BackgroundJob::class.java)
    }

    /**
     * Passed unchanged to getStorage as its mode argument when setDataSource opens the store.
     * Subclasses override it to open the store in a different mode.
     */
    protected open fun getKevaMode(): Int = 0

    protected fun getLong(key: String, defaultValue: Long): Long {
        val storage = mStorage ?: return defaultValue
        return storage.getLong(key, defaultValue)
    }

    protected fun getLongObservable(key: String, defaultValue: Long): Observable<Long> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable defaultValue
            storage.getLong(key, defaultValue)
        }, BackgroundJob::class.java)
    }

    /**
     * This overload reads by Class. The overload taking a Type further down handles generic types
     * that a Class cannot describe.
     */
    protected fun <T> getObject(key: String, clazz: Class<T>, defaultValue: T? = null): T? {
        val storage = mStorage ?: return defaultValue
        return storage.getObject(key, clazz, defaultValue)
    }

    protected fun <T> getObjectObservable(key: String, clazz: Class<T>, defaultValue: T? = null): Observable<ValueWrapper<T?>> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable ValueWrapper<T?>(defaultValue)
            ValueWrapper(storage.getObject(key, clazz, defaultValue))
        }, BackgroundJob::class.java)
    }

    /**
     * Resolves by Type like the later getObject overload, but calls the store's
     * getObjectWithoutEnsure instead of getObject. It has no Observable counterpart.
     */
    protected fun <T> getObjectWithoutEnsure(key: String, type: Type, defaultValue: T? = null): T? {
        val storage = mStorage ?: return defaultValue
        return storage.getObjectWithoutEnsure(key, type, defaultValue)
    }

    /**
     * For example, mName "song" and uid "42" give "song_user_42_preference". A null uid is
     * formatted as the text "null", giving "song_user_null_preference", so all users without an id
     * share one store.
     */
    protected open fun getStorageName(uid: String?): String {
        return String.format("${mName}_user_%s_preference", uid)
    }

    protected fun getString(key: String, default: String): String {
        val storage = mStorage ?: return default
        return storage.getString(key, default)
    }

    protected fun getStringObservable(key: String, default: String): Observable<String> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable default
            storage.getString(key, default)
        }, BackgroundJob::class.java)
    }

    /**
     * The put methods return true once the call has been handed to the store, and false only when
     * there is no store. They do not report whether the write itself succeeded.
     */
    protected fun putBoolean(key: String, value: Boolean): Boolean {
        val storage = mStorage ?: return false
        storage.putBoolean(key, value)
        return true
    }

    protected fun putBooleanObservable(key: String, value: Boolean): Observable<Boolean> {
        // The no-store check runs inside the job, so this emits false if no store is set when the
        // job executes.
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable false
            storage.putBoolean(key, value)
            true
        }, IoJob::class.java)
    }

    protected fun putDouble(key: String, value: Double): Boolean {
        val storage = mStorage ?: return false
        storage.putDouble(key, value)
        return true
    }

    protected fun putDoubleObservable(key: String, value: Double): Observable<Boolean> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable false
            storage.putDouble(key, value)
            true
        }, IoJob::class.java)
    }

    protected fun putFloat(key: String, value: Float): Boolean {
        val storage = mStorage ?: return false
        storage.putFloat(key, value)
        return true
    }

    protected fun putFloatObservable(key: String, value: Float): Observable<Boolean> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable false
            storage.putFloat(key, value)
            true
        }, IoJob::class.java)
    }

    protected fun putInt(key: String, value: Int): Boolean {
        val storage = mStorage ?: return false
        storage.putInt(key, value)
        return true
    }

    protected fun putIntObservable(key: String, value: Int): Observable<Boolean> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable false
            storage.putInt(key, value)
            true
        }, IoJob::class.java)
    }

    protected fun putLong(key: String, value: Long): Boolean {
        val storage = mStorage ?: return false
        storage.putLong(key, value)
        return true
    }

    protected fun putLongObservable(key: String, value: Long): Observable<Boolean> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable false
            storage.putLong(key, value)
            true
        }, IoJob::class.java)
    }

    /**
     * obj is non-null by type. How it is serialised is left to the store's putObject.
     */
    protected fun putObject(key: String, obj: Any): Boolean {
        val storage = mStorage ?: return false
        storage.putObject(key, obj)
        return true
    }

    /**
     * The object is captured by the callable, so changes made to it before the job runs may end up
     * in what gets stored.
     */
    protected fun putObjectObservable(key: String, obj: Any): Observable<Boolean> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable false
            storage.putObject(key, obj)
            true
        }, IoJob::class.java)
    }

    protected fun putString(key: String, value: String): Boolean {
        val storage = mStorage ?: return false
        storage.putString(key, value)
        return true
    }

    protected fun putStringObservable(key: String, value: String): Observable<Boolean> {
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable false
            storage.putString(key, value)
            true
        }, IoJob::class.java)
    }

    /**
     * The superclass is updated first, then the store for the new uid replaces the old one. The
     * replacement happens even when the lookup fails, because a missing or mistyped client leaves
     * mStorage null.
     */
    override fun setDataSource(uid: String?) {
        super.setDataSource(uid)
        val storageName = getStorageName(uid)
        logger.d { "storageName:$storageName" }
        // The safe cast turns a missing singleton, or one of another type, into null instead of
        // throwing.
        mStorage = (getAllSingleton().get(ICommonStorageClient::class.java) as? ICommonStorageClient)?.getStorage(storageName, getKevaMode())
    }

    /**
     * Overload that takes a java.lang.reflect.Type, so generic targets such as parameterised lists
     * can be read. The default comes back only when no store is set.
     */
    protected fun <T> getObject(key: String, type: Type, defaultValue: T? = null): T? {
        val storage = mStorage ?: return defaultValue
        return storage.getObject(key, type, defaultValue)
    }

    protected fun <T> getObjectObservable(key: String, type: Type, defaultValue: T? = null): Observable<ValueWrapper<T?>> {
        // The wrapped result may still be null when the store returns null, even if defaultValue
        // is non-null only when no store is set.
        return mJobScheduler.schedule(Callable {
            val storage = mStorage ?: return@Callable ValueWrapper<T?>(defaultValue)
            ValueWrapper(storage.getObject(key, type, defaultValue))
        }, BackgroundJob::class.java)
    }

    companion object {
        private const val STORAGE_KEY = "user_%s_preference"
    }
}
